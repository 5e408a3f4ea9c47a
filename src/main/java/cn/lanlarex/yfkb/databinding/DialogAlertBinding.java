/*
 * Holds the title, message and OK button views of R.layout.dialog_alert as final fields set in the
 * constructor. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout, using DataBindingUtil.getDefaultComponent() when no component is given. The
 * deprecated overloads take the component explicitly.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_alert, the one-button dialog of DialogAlertFactory. dialogMessage
 * holds the text given to the factory.
 */
public abstract class DialogAlertBinding extends ViewDataBinding {
  /**
   * These fields are final and set once. The class declares no variables, so callers set text and
   * listeners on the fields directly.
   */
  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatButton dialogOk;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * The views arrive in field-name order: message, then button, then title.
   */
  public DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogMessage,
      AppCompatButton dialogOk,
      AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching if asked, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_alert and returns the binding created for it.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false, so the caller places the view.
    return ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, null, false, component);
  }

  public static DialogAlertBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.dialog_alert.
    return (DialogAlertBinding)bind(component, view, R.layout.dialog_alert);
  }
}
