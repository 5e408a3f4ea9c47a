/*
 * Provides typed inflate and bind entry points for R.layout.dialog_refund_rule. The binding
 * exposes no view fields, so callers reach the layout only through getRoot(). Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, and those call
 * inflateInternal or the inherited bind with this layout id.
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
 * Binding for R.layout.dialog_refund_rule: the refund rules dialog, not inflated by the screens.
 */
public abstract class DialogRefundRuleBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can build this binding; _localFieldCount is passed to
   * ViewDataBinding as it is.
   */
  protected DialogRefundRuleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRefundRuleBinding>inflateInternal(inflater, R.layout.dialog_refund_rule, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so attachToRoot is false and the layout_ attributes of the root element
    // are not applied.
    return ViewDataBinding.<DialogRefundRuleBinding>inflateInternal(inflater, R.layout.dialog_refund_rule, null, false, component);
  }

  public static DialogRefundRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRefundRuleBinding)bind(component, view, R.layout.dialog_refund_rule);
  }
}
