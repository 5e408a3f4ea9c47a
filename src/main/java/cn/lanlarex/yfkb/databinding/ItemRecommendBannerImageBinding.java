/*
 * Declares a binding for the recommend banner image layout that exposes only its root, plus static
 * factory methods. Overloads without a component fill in DataBindingUtil's default one and
 * delegate to those with a component. Those call inflateInternal or bind with the banner image
 * layout id and cast the result to this type.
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
 * Binding for R.layout.item_recommend_banner_image: an image of the recommend banner, not inflated by the screens.
 */
public abstract class ItemRecommendBannerImageBinding extends ViewDataBinding {
  /**
   * Protected: a subclass supplies the root and the local field count, which are passed unchanged
   * to ViewDataBinding.
   */
  protected ItemRecommendBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecommendBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the parent; with false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ItemRecommendBannerImageBinding>inflateInternal(inflater, R.layout.item_recommend_banner_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is detached and has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemRecommendBannerImageBinding>inflateInternal(inflater, R.layout.item_recommend_banner_image, null, false, component);
  }

  public static ItemRecommendBannerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBannerImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendBannerImageBinding)bind(component, view, R.layout.item_recommend_banner_image);
  }
}
