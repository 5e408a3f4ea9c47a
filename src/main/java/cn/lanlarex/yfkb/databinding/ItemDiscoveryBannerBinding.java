/*
 * Wraps an inflated layout whose one view with an id is a BGABanner and exposes that view as a
 * field. Static factories either inflate the layout or bind a view already built from it. Each
 * factory forwards to ViewDataBinding with this layout's id, and the overloads without a component
 * use DataBindingUtil's default.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_discovery_banner: the channel banner.
 */
public abstract class ItemDiscoveryBannerBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the subclass's mapped array and never reassigned.
   */
  @NonNull
  public final BGABanner banner;

  protected ItemDiscoveryBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemDiscoveryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ItemDiscoveryBannerBinding>inflateInternal(inflater, R.layout.item_discovery_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemDiscoveryBannerBinding>inflateInternal(inflater, R.layout.item_discovery_banner, null, false, component);
  }

  public static ItemDiscoveryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to create for the view; the result is cast to
    // this type.
    return (ItemDiscoveryBannerBinding)bind(component, view, R.layout.item_discovery_banner);
  }
}
