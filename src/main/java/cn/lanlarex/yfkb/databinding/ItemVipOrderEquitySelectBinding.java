/*
 * Holds typed references to the four views with ids in one plan row, so callers reach rlContent,
 * llContent, tvAmount and tvGift without findViewById. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_vip_order_equity_select, and each bind
 * overload ends in ViewDataBinding.bind with that same id. The binding therefore always wraps this
 * layout. The fields are final and set once by the constructor. The layout declares no variables,
 * so anything the row shows is written by callers straight to these fields.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_vip_order_equity_select, one recharge plan of VipOrderActivity; the root
 * is rlContent.
 */
public abstract class ItemVipOrderEquitySelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGift;

  /**
   * Views arrive in name order after the base arguments, already cast by the subclass from its
   * slot array; the subclass passes 0 as _localFieldCount.
   */
  public ItemVipOrderEquitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent,
      RelativeLayout rlContent,
      TextView tvAmount,
      TextView tvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvAmount = tvAmount;
    this.tvGift = tvGift;
  }

  /**
   * Uses the default component. With attachToRoot false, a non-null root only supplies layout
   * params; with true, the row is also added to root.
   */
  @NonNull
  public static ItemVipOrderEquitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipOrderEquitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipOrderEquitySelectBinding>inflateInternal(inflater, R.layout.item_vip_order_equity_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent are ignored.
   */
  @NonNull
  public static ItemVipOrderEquitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipOrderEquitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipOrderEquitySelectBinding>inflateInternal(inflater, R.layout.item_vip_order_equity_select, null, false, component);
  }

  /**
   * Returns the binding already stored on the view when there is one; otherwise it binds the view
   * as this layout.
   */
  public static ItemVipOrderEquitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipOrderEquitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipOrderEquitySelectBinding)bind(component, view, R.layout.item_vip_order_equity_select);
  }
}
