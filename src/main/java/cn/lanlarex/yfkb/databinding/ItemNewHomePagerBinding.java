/*
 * Creates and looks up bindings for the item_new_home_pager layout. Apart from the root returned
 * by getRoot(), it exposes no views. The inflate overloads go to ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads go to ViewDataBinding.bind. The variants without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_new_home_pager: the home store pages, not inflated by the screens.
 */
public abstract class ItemNewHomePagerBinding extends ViewDataBinding {
  protected ItemNewHomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the implementation, which passes 0 because nothing in the
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewHomePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false still lets the given parent supply layout params to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomePagerBinding>inflateInternal(inflater, R.layout.item_new_home_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomePagerBinding>inflateInternal(inflater, R.layout.item_new_home_pager, null, false, component);
  }

  public static ItemNewHomePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_new_home_pager.
    return (ItemNewHomePagerBinding)bind(component, view, R.layout.item_new_home_pager);
  }
}
