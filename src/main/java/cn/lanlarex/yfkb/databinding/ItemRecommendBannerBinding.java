/*
 * Declares a binding for the recommend banner layout with no view fields beyond the root, plus the
 * static ways to create one. The inflate overloads without a component pass DataBindingUtil's
 * default component to those with one, which call inflateInternal with the banner layout id. bind
 * does the same for a view already inflated, and its result is cast to this type.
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
 * Binding for R.layout.item_recommend_banner: the banner of the recommend list, not inflated by the screens.
 */
public abstract class ItemRecommendBannerBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from a subclass; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected ItemRecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false, the parent is used
    // only for layout parameters.
    return ViewDataBinding.<ItemRecommendBannerBinding>inflateInternal(inflater, R.layout.item_recommend_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBannerBinding>inflateInternal(inflater, R.layout.item_recommend_banner, null, false, component);
  }

  public static ItemRecommendBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendBannerBinding)bind(component, view, R.layout.item_recommend_banner);
  }
}
