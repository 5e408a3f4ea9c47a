/*
 * Declares the four view fields of a refund record row and the static ways to create a binding for
 * that layout. The inflate overloads without a component pass DataBindingUtil's default component
 * to those with one, which call inflateInternal with the refund record layout id. bind wraps a
 * view already inflated from it. The fields are final and are filled once by the constructor,
 * which a concrete subclass calls with views taken from its layout map.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_refund_record, one refund record: card logo, card and equity names, and the refund state.
 */
public abstract class ItemRefundRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvEquityName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Views come in name order, which here matches layout order, so a subclass can pass slots 1 to 4
   * straight through.
   */
  public ItemRefundRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardLogo,
      TextView tvCardName,
      TextView tvEquityName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardLogo = ivCardLogo;
    this.tvCardName = tvCardName;
    this.tvEquityName = tvEquityName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, it only takes root's layout
    // parameters, as a list row needs.
    return ViewDataBinding.<ItemRefundRecordBinding>inflateInternal(inflater, R.layout.item_refund_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRefundRecordBinding>inflateInternal(inflater, R.layout.item_refund_record, null, false, component);
  }

  public static ItemRefundRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefundRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRefundRecordBinding)bind(component, view, R.layout.item_refund_record);
  }
}
