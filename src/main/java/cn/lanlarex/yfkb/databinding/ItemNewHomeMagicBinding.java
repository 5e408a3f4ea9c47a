/*
 * Gives typed access to views inflated from the item_new_home_magic layout. It has no view fields
 * of its own, so callers reach the content through getRoot(). Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_new_home_magic: the home channel slots, not inflated by the screens.
 */
public abstract class ItemNewHomeMagicBinding extends ViewDataBinding {
  protected ItemNewHomeMagicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // ItemNewHomeMagicBindingImpl passes 0 here because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewHomeMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attachToRoot flag are passed through unchanged; with attachToRoot false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeMagicBinding>inflateInternal(inflater, R.layout.item_new_home_magic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomeMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeMagicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeMagicBinding>inflateInternal(inflater, R.layout.item_new_home_magic, null, false, component);
  }

  public static ItemNewHomeMagicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomeMagicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_new_home_magic.
    return (ItemNewHomeMagicBinding)bind(component, view, R.layout.item_new_home_magic);
  }
}
