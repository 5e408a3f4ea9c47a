/*
 * Offers typed factories for the item_kt_zero layout, each routing to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_kt_zero. The
 * overloads lacking a component pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones forward whatever component they are handed. The binding holds no child view fields.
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
 * Binding for R.layout.item_kt_zero: the zero-price row of the shop, not inflated by the screens.
 */
public abstract class ItemKtZeroBinding extends ViewDataBinding {
  /**
   * The subclass gives 0 here, so the base class keeps no observed-field slots.
   */
  protected ItemKtZeroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemKtZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKtZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKtZeroBinding>inflateInternal(inflater, R.layout.item_kt_zero, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKtZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as the four-argument form with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKtZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemKtZeroBinding>inflateInternal(inflater, R.layout.item_kt_zero, null, false, component);
  }

  public static ItemKtZeroBinding bind(@NonNull View view) {
    // Expects a view inflated from item_kt_zero, because the lookup uses R.layout.item_kt_zero
    // supplied here rather than anything read from the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKtZeroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKtZeroBinding)bind(component, view, R.layout.item_kt_zero);
  }
}
