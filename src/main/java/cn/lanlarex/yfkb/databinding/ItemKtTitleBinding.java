/*
 * Supplies typed entry points to the item_kt_title layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, all with
 * R.layout.item_kt_title. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). No child view fields exist, so the binding reaches only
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
 * Binding for R.layout.item_kt_title: a title row of the shop, not inflated by the screens.
 */
public abstract class ItemKtTitleBinding extends ViewDataBinding {
  /**
   * The local field count sizes the base class's table of observed fields; ItemKtTitleBindingImpl
   * passes 0.
   */
  protected ItemKtTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemKtTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKtTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKtTitleBinding>inflateInternal(inflater, R.layout.item_kt_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKtTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKtTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and the
    // XML root's layout_ attributes have no parent to build params from.
    return ViewDataBinding.<ItemKtTitleBinding>inflateInternal(inflater, R.layout.item_kt_title, null, false, component);
  }

  public static ItemKtTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKtTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKtTitleBinding)bind(component, view, R.layout.item_kt_title);
  }
}
