/*
 * Gives typed access to the one TextView that carries an id in an inflated layout. Static
 * factories either inflate that layout or attach to a view already built from it. The subclass
 * does the view wiring and rebinding; this type only holds the view reference and sends every
 * factory to ViewDataBinding with the layout id.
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
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_city_recommend: a recommended or visited city.
 */
public abstract class ItemCityRecommendBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view tree and never reassigned.
   */
  @NonNull
  public final TextView tvCityRecommend;

  protected ItemCityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCityRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCityRecommend = tvCityRecommend;
  }

  @NonNull
  public static ItemCityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ItemCityRecommendBinding>inflateInternal(inflater, R.layout.item_city_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and must be
    // attached by the caller.
    return ViewDataBinding.<ItemCityRecommendBinding>inflateInternal(inflater, R.layout.item_city_recommend, null, false, component);
  }

  public static ItemCityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the mapper builds the binding for this layout, then casts the
    // result to this type.
    return (ItemCityRecommendBinding)bind(component, view, R.layout.item_city_recommend);
  }
}
