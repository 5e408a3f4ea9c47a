/*
 * Declares the views of the pay-way card row, a RelativeLayout content area with a logo and three
 * text lines, and the ways to create or attach a binding for that layout. The inflate overloads
 * without a component fill in DataBindingUtil's default one and delegate. The others call
 * inflateInternal with the card layout id, and bind wraps a view already inflated from it. The
 * five view fields are final and set only by the constructor.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_pay_way_card, a count or experience card that can pay the store.
 */
public abstract class ItemPayWayCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvEquityName;

  @NonNull
  public final TextView tvInfo;

  /**
   * Views arrive in name order, so a subclass must line its layout slots up with these positions.
   */
  public ItemPayWayCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo,
      RelativeLayout rlContent,
      TextView tvCardName,
      TextView tvEquityName,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.rlContent = rlContent;
    this.tvCardName = tvCardName;
    this.tvEquityName = tvEquityName;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ItemPayWayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayWayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters, which is what a list row
    // normally needs; with true, the row is added to root at once.
    return ViewDataBinding.<ItemPayWayCardBinding>inflateInternal(inflater, R.layout.item_pay_way_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayWayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayWayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayWayCardBinding>inflateInternal(inflater, R.layout.item_pay_way_card, null, false, component);
  }

  /**
   * Used when the view already exists, such as a recycled row; the default component is filled in.
   */
  public static ItemPayWayCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayWayCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayWayCardBinding)bind(component, view, R.layout.item_pay_way_card);
  }
}
