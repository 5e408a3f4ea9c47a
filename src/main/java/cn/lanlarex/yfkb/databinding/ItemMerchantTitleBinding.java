/*
 * Gives typed access to the item_merchant_title layout and its three children with ids, a
 * BGABanner and two TextViews. They are exposed as final fields that the constructor sets once.
 * Inflate overloads route to ViewDataBinding.inflateInternal and bind overloads route to
 * ViewDataBinding.bind, all with R.layout.item_merchant_title; the shorter overloads use
 * DataBindingUtil's default component.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_merchant_title: the store photos, name and category.
 */
public abstract class ItemMerchantTitleBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The arguments arrive in field-name order, not slot order: ItemMerchantTitleBindingImpl passes
   * slot 1 as banner, slot 3 as tvCategory and slot 2 as tvStoreName. A change to either order
   * must keep this pairing.
   */
  protected ItemMerchantTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner, TextView tvCategory, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvCategory = tvCategory;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMerchantTitleBinding>inflateInternal(inflater, R.layout.item_merchant_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchantTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached from any parent, so the returned root is not in a view group until the
    // caller adds it.
    return ViewDataBinding.<ItemMerchantTitleBinding>inflateInternal(inflater, R.layout.item_merchant_title, null, false, component);
  }

  public static ItemMerchantTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMerchantTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMerchantTitleBinding)bind(component, view, R.layout.item_merchant_title);
  }
}
