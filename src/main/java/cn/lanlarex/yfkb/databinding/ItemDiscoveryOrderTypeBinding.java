/*
 * Exposes the one view with an id in an inflated layout, a StoreOrderView. Static factories either
 * inflate that layout or bind a view built from it. The subclass supplies the view from slot 1 of
 * its mapped array. The factories forward to ViewDataBinding with the layout id, using the default
 * component unless given one.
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
import cn.lanlarex.yfkb.widget.StoreOrderView;

/**
 * Binding for R.layout.item_discovery_order_type: the sort bar of a channel page.
 */
public abstract class ItemDiscoveryOrderTypeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final StoreOrderView storeOrderView;

  protected ItemDiscoveryOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, StoreOrderView storeOrderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeOrderView = storeOrderView;
  }

  @NonNull
  public static ItemDiscoveryOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends layout parameters and the view stays detached.
    return ViewDataBinding.<ItemDiscoveryOrderTypeBinding>inflateInternal(inflater, R.layout.item_discovery_order_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned view.
    return ViewDataBinding.<ItemDiscoveryOrderTypeBinding>inflateInternal(inflater, R.layout.item_discovery_order_type, null, false, component);
  }

  public static ItemDiscoveryOrderTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryOrderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the mapper builds; the result is cast to this type.
    return (ItemDiscoveryOrderTypeBinding)bind(component, view, R.layout.item_discovery_order_type);
  }
}
