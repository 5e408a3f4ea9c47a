/*
 * Declares the views of the refund result header and the ways to obtain a binding for them. Each
 * inflate overload either passes the default DataBindingComponent on or calls inflateInternal with
 * the refund header layout, and bind wraps a view that is already inflated. The four view fields
 * are final and are filled once by the constructor, which a concrete subclass calls with views it
 * has looked up.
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
 * Binding for R.layout.item_pay_success_header_refund, the result header of a card refund.
 */
public abstract class ItemPaySuccessHeaderRefundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in name order, not layout order, so a subclass must pass each view in the
   * matching position; the local field count goes to ViewDataBinding unchanged.
   */
  public ItemPaySuccessHeaderRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      TextView tvAmount,
      TextView tvHint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvAmount = tvAmount;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPaySuccessHeaderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessHeaderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPaySuccessHeaderRefundBinding>inflateInternal(inflater, R.layout.item_pay_success_header_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaySuccessHeaderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessHeaderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemPaySuccessHeaderRefundBinding>inflateInternal(inflater, R.layout.item_pay_success_header_refund, null, false, component);
  }

  public static ItemPaySuccessHeaderRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessHeaderRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaySuccessHeaderRefundBinding)bind(component, view, R.layout.item_pay_success_header_refund);
  }
}
