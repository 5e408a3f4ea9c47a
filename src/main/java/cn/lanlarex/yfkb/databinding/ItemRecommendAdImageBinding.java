/*
 * Declares a binding for the recommend ad image layout that exposes no view fields, only the root,
 * along with the static ways to create one. The inflate overloads without a component pass
 * DataBindingUtil's default component on, and those with one call inflateInternal with the ad
 * image layout id. bind wraps a view already inflated from that layout and casts the result.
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
 * Binding for R.layout.item_recommend_ad_image: an ad image of the recommend list, not inflated by the screens.
 */
public abstract class ItemRecommendAdImageBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from a subclass such as the Impl class; the count goes to
   * ViewDataBinding unchanged.
   */
  protected ItemRecommendAdImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendAdImageBinding>inflateInternal(inflater, R.layout.item_recommend_ad_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no container layout parameters.
    return ViewDataBinding.<ItemRecommendAdImageBinding>inflateInternal(inflater, R.layout.item_recommend_ad_image, null, false, component);
  }

  public static ItemRecommendAdImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendAdImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendAdImageBinding)bind(component, view, R.layout.item_recommend_ad_image);
  }
}
