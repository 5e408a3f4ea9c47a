/*
 * Gives typed access to the item_kt_preview layout's background image, banner and two title texts.
 * It also supplies static factories that either inflate that layout or wrap a view already
 * inflated from it. Each factory that is not deprecated adds DataBindingUtil's default component
 * and defers to a deprecated overload that names R.layout.item_kt_preview.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.lanlarex.yfkb.R;

public abstract class ItemKtPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView tvH2;

  @NonNull
  public final TextView tvTitle;

  public ItemKtPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView background, BGABanner banner, TextView tvH2, TextView tvTitle) {
    // Component, root and local field count go to the base class first, and the four views are
    // then fixed in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.banner = banner;
    this.tvH2 = tvH2;
    this.tvTitle = tvTitle;
  }

  public static ItemKtPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKtPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view instead of inflating one, and the cast holds only for the root of
    // item_kt_preview.
    return (ItemKtPreviewBinding)bind(component, view, R.layout.item_kt_preview);
  }

  @NonNull
  public static ItemKtPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKtPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKtPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKtPreviewBinding)inflateInternal(inflater, R.layout.item_kt_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemKtPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ItemKtPreviewBinding)inflateInternal(inflater, R.layout.item_kt_preview, null, false, component);
  }
}
