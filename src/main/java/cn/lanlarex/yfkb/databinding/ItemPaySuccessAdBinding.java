/*
 * Holds the BGABanner view of the item_pay_success_ad layout as a final field and builds the
 * binding from that layout. The constructor takes the banner from the implementation's mapped
 * slots and stores it. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads end in ViewDataBinding.bind. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_pay_success_ad, the ads under a payment result.
 */
public abstract class ItemPaySuccessAdBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  public ItemPaySuccessAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemPaySuccessAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaySuccessAdBinding>inflateInternal(inflater, R.layout.item_pay_success_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaySuccessAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaySuccessAdBinding>inflateInternal(inflater, R.layout.item_pay_success_ad, null, false, component);
  }

  public static ItemPaySuccessAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_pay_success_ad.
    return (ItemPaySuccessAdBinding)bind(component, view, R.layout.item_pay_success_ad);
  }
}
