/*
 * Inflates or attaches the item_store_flow_child layout and returns it as a typed ViewDataBinding.
 * Each short inflate and bind overload supplies DataBindingUtil's default component and forwards
 * to the overload that takes an explicit component. That overload calls
 * ViewDataBinding.inflateInternal or the base bind with the layout id. The class declares no view
 * fields, so callers reach the layout's content only through the base binding's root.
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

public abstract class ItemStoreFlowChildBinding extends ViewDataBinding {
  public ItemStoreFlowChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStoreFlowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rules: when true the row is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreFlowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreFlowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<ItemStoreFlowChildBinding>inflateInternal(inflater, R.layout.item_store_flow_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreFlowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreFlowChildBinding>inflateInternal(inflater, R.layout.item_store_flow_child, root, attachToRoot, component);
  }

  public static ItemStoreFlowChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreFlowChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for item_store_flow_child from this
    // view.
    return (ItemStoreFlowChildBinding)bind(component, view, R.layout.item_store_flow_child);
  }
}
