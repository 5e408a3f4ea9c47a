/*
 * Holds the views of the item_kt_header layout (a banner, a card, an image and a RecyclerView) as
 * public final fields, and offers static bind and inflate overloads that produce this binding. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, and only those call the base-class helpers with R.layout.item_kt_header.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.lanlarex.yfkb.R;

public abstract class ItemKtHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivZeroHeader;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemKtHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, CardView cardView, AppCompatImageView ivZeroHeader,
      RecyclerView recyclerView) {
    // The fields are assigned after super returns and are final, so the views found at
    // construction stay for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cardView = cardView;
    this.ivZeroHeader = ivZeroHeader;
    this.recyclerView = recyclerView;
  }

  public static ItemKtHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKtHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate anything, and the cast to this type holds only when view is the root
    // of an item_kt_header layout.
    return (ItemKtHeaderBinding)bind(component, view, R.layout.item_kt_header);
  }

  @NonNull
  public static ItemKtHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKtHeaderBinding)inflateInternal(inflater, R.layout.item_kt_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemKtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemKtHeaderBinding)inflateInternal(inflater, R.layout.item_kt_header, null, false, component);
  }
}
