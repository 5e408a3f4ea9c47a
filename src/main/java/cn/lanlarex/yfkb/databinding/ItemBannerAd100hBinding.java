/*
 * Abstract binding for R.layout.item_banner_ad_100h that declares no view fields, so callers reach
 * its content only through getRoot(). Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The forms without a parent return a
 * detached root. bind wraps an existing view of this layout, and the component-free overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_banner_ad_100h: an ad banner row, not inflated by the screens.
 */
public abstract class ItemBannerAd100hBinding extends ViewDataBinding {
  /**
   * Only the root and the count of observable fields are passed, because there are no view fields
   * to set.
   */
  protected ItemBannerAd100hBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBannerAd100hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component and leaves the other arguments as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerAd100hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params when attachToRoot is false and also receives the view when it is
    // true.
    return ViewDataBinding.<ItemBannerAd100hBinding>inflateInternal(inflater, R.layout.item_banner_ad_100h, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerAd100hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerAd100hBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root.
    return ViewDataBinding.<ItemBannerAd100hBinding>inflateInternal(inflater, R.layout.item_banner_ad_100h, null, false, component);
  }

  public static ItemBannerAd100hBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerAd100hBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.item_banner_ad_100h is this type.
    return (ItemBannerAd100hBinding)bind(component, view, R.layout.item_banner_ad_100h);
  }
}
