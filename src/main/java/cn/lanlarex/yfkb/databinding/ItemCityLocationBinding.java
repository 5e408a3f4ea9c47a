/*
 * Exposes three text views of the city-location item and the static factories that inflate its
 * layout or bind an existing view. Overloads without a component use DataBindingUtil's default and
 * call the deprecated forms, which pass the layout id to ViewDataBinding. The concrete subclass
 * built for that id sets the three final fields through the protected constructor.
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
 * Binding for R.layout.item_city_location: the located city, relocation and the history label.
 */
public abstract class ItemCityLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvRelocation;

  /**
   * Argument order is tvCity, tvHistory, tvRelocation, alphabetical rather than layout order. All
   * three are TextView, so a subclass that swapped two would still compile and fill the wrong
   * fields.
   */
  protected ItemCityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCity, TextView tvHistory, TextView tvRelocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
    this.tvHistory = tvHistory;
    this.tvRelocation = tvRelocation;
  }

  @NonNull
  public static ItemCityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityLocationBinding>inflateInternal(inflater, R.layout.item_city_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCityLocationBinding>inflateInternal(inflater, R.layout.item_city_location, null, false, component);
  }

  public static ItemCityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (ItemCityLocationBinding)bind(component, view, R.layout.item_city_location);
  }
}
