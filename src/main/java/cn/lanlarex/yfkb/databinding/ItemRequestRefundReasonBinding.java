/*
 * Declares the two views of a refund reason row, a check mark image and the reason text, and the
 * static ways to create a binding for that layout. The inflate overloads without a component pass
 * DataBindingUtil's default one to those with a component, which call inflateInternal with the
 * refund reason layout id. bind wraps a view already inflated from it and casts the result. Both
 * fields are final and set once by the constructor.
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
 * Binding for R.layout.item_request_refund_reason, one refund reason to pick, with its check mark.
 */
public abstract class ItemRequestRefundReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvReason;

  /**
   * A subclass passes the image first and the text second; the local field count goes to
   * ViewDataBinding unchanged.
   */
  public ItemRequestRefundReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect,
      TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvReason = tvReason;
  }

  @NonNull
  public static ItemRequestRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRequestRefundReasonBinding>inflateInternal(inflater, R.layout.item_request_refund_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is detached and gets no container layout parameters until it is added.
    return ViewDataBinding.<ItemRequestRefundReasonBinding>inflateInternal(inflater, R.layout.item_request_refund_reason, null, false, component);
  }

  public static ItemRequestRefundReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestRefundReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRequestRefundReasonBinding)bind(component, view, R.layout.item_request_refund_reason);
  }
}
