/*
 * Gives a typed binding over the item_new_merchant_details layout. It has no view fields, so
 * everything in it is reached through getRoot(). Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component supply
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
 * Binding for R.layout.item_new_merchant_details: the merchant page head, not inflated by the screens.
 */
public abstract class ItemNewMerchantDetailsBinding extends ViewDataBinding {
  protected ItemNewMerchantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed through from the implementation, which uses 0 because
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the parent; either way the parent
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMerchantDetailsBinding>inflateInternal(inflater, R.layout.item_new_merchant_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMerchantDetailsBinding>inflateInternal(inflater, R.layout.item_new_merchant_details, null, false, component);
  }

  public static ItemNewMerchantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMerchantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from item_new_merchant_details.
    return (ItemNewMerchantDetailsBinding)bind(component, view, R.layout.item_new_merchant_details);
  }
}
