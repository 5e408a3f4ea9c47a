/*
 * Inflates or binds the item_new_home_type_tab layout and hands back a typed binding. It declares
 * no view fields, so the root from getRoot() is the only access point. The inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads call
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_new_home_type_tab: a home store tab, not inflated by the screens.
 */
public abstract class ItemNewHomeTypeTabBinding extends ViewDataBinding {
  protected ItemNewHomeTypeTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The implementation passes 0 local fields, since no observable values are bound.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewHomeTypeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag go through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeTypeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeTypeTabBinding>inflateInternal(inflater, R.layout.item_new_home_type_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomeTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it is neither attached nor given parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeTypeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeTypeTabBinding>inflateInternal(inflater, R.layout.item_new_home_type_tab, null, false, component);
  }

  public static ItemNewHomeTypeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomeTypeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_new_home_type_tab.
    return (ItemNewHomeTypeTabBinding)bind(component, view, R.layout.item_new_home_type_tab);
  }
}
