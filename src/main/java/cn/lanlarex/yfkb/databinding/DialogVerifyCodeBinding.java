/*
 * Abstract binding for R.layout.dialog_verify_code with six final view fields: the retry button,
 * the close button, a progress bar, an error text, a phone text and a VerificationCodeInput. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id. The ones
 * without a parent inflate detached, so the caller attaches the root. The bind overloads attach a
 * binding to a view that is already inflated, and the component-free variants of both supply
 * DataBindingUtil.getDefaultComponent(). A subclass must pass every view to the constructor, since
 * the fields are final and marked non-null.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.widget.VerificationCodeInput;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_verify_code (VerifyCodeDialogFactory): the six-digit SMS code, with resend and close.
 */
public abstract class DialogVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VerificationCodeInput verificationCodeInput;

  /**
   * Arguments arrive in alphabetical field order, so the subclass must map its slot array into
   * this order.
   */
  public DialogVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry,
      ImageButton ibClose,
      ProgressBar progressBar,
      TextView tvCodeError,
      TextView tvPhone,
      VerificationCodeInput verificationCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.ibClose = ibClose;
    this.progressBar = progressBar;
    this.tvCodeError = tvCodeError;
    this.tvPhone = tvPhone;
    this.verificationCodeInput = verificationCodeInput;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent and attachToRoot are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params when attachToRoot is false, and it also receives the view
    // when attachToRoot is true.
    return ViewDataBinding.<DialogVerifyCodeBinding>inflateInternal(inflater, R.layout.dialog_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns an unattached root whose layout_ attributes are not resolved
    // until it is added to a parent.
    return ViewDataBinding.<DialogVerifyCodeBinding>inflateInternal(inflater, R.layout.dialog_verify_code, null, false, component);
  }

  public static DialogVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.dialog_verify_code is this type.
    return (DialogVerifyCodeBinding)bind(component, view, R.layout.dialog_verify_code);
  }
}
