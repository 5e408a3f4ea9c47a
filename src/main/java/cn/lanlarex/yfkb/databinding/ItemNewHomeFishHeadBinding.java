/*
 * Provides typed factories for the item_new_home_fish_head layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, all with
 * R.layout.item_new_home_fish_head. The shorter overloads fill in the component with
 * DataBindingUtil.getDefaultComponent(). No child views are exposed, so the binding reaches only
 * its root.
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
 * Binding for R.layout.item_new_home_fish_head: a home section head, not inflated by the screens.
 */
public abstract class ItemNewHomeFishHeadBinding extends ViewDataBinding {
  /**
   * ItemNewHomeFishHeadBindingImpl calls this with 0, leaving no observed-field slots.
   */
  protected ItemNewHomeFishHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewHomeFishHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeFishHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeFishHeadBinding>inflateInternal(inflater, R.layout.item_new_home_fish_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomeFishHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the detached path: null parent, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeFishHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeFishHeadBinding>inflateInternal(inflater, R.layout.item_new_home_fish_head, null, false, component);
  }

  public static ItemNewHomeFishHeadBinding bind(@NonNull View view) {
    // The layout id is fixed here, so the view passed in should come from an
    // item_new_home_fish_head inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomeFishHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewHomeFishHeadBinding)bind(component, view, R.layout.item_new_home_fish_head);
  }
}
