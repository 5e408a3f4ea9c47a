/*
 * Wraps the item_merchant_vip_card layout in a typed binding with no child view fields. Each
 * inflate overload reaches ViewDataBinding.inflateInternal and each bind overload reaches
 * ViewDataBinding.bind, passing R.layout.item_merchant_vip_card. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and the deprecated ones forward the
 * component they are given, which may be null.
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
 * Binding for R.layout.item_merchant_vip_card: a store card of the merchant page, not inflated by the screens.
 */
public abstract class ItemMerchantVipCardBinding extends ViewDataBinding {
  /**
   * Receives the observed-field count from the subclass, which is 0 for this layout.
   */
  protected ItemMerchantVipCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMerchantVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, so inflation runs along a single path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchantVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMerchantVipCardBinding>inflateInternal(inflater, R.layout.item_merchant_vip_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMerchantVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchantVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMerchantVipCardBinding>inflateInternal(inflater, R.layout.item_merchant_vip_card, null, false, component);
  }

  public static ItemMerchantVipCardBinding bind(@NonNull View view) {
    // The layout id comes from this class, not from the view, so the view should be the root of an
    // item_merchant_vip_card inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMerchantVipCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMerchantVipCardBinding)bind(component, view, R.layout.item_merchant_vip_card);
  }
}
