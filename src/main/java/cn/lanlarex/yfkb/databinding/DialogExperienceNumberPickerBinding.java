/*
 * Exposes the seven views of R.layout.dialog_experience_number_picker as public final fields: add,
 * subtract and commit buttons, a close button, and three text views for the limit, the new-buyer
 * note and the number. Static inflate and bind methods return the typed binding. The
 * component-free overloads forward DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * and those call inflateInternal or the inherited bind with this layout id.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_experience_number_picker, the count picker of
 * DialogExperienceCardNumberPickerFactory.
 */
public abstract class DialogExperienceNumberPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNewBuyer;

  @NonNull
  public final TextView tvNumber;

  /**
   * The parameters follow field-name order; each one is stored once into a final field, so the
   * view references never change during the binding's life.
   */
  public DialogExperienceNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd,
      Button btnCommit,
      Button btnSub,
      ImageButton ibClose,
      TextView tvLimit,
      TextView tvNewBuyer,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCommit = btnCommit;
    this.btnSub = btnSub;
    this.ibClose = ibClose;
    this.tvLimit = tvLimit;
    this.tvNewBuyer = tvNewBuyer;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static DialogExperienceNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExperienceNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to DataBindingUtil.inflate with this layout id; with a non-null root and
    // attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<DialogExperienceNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_experience_number_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExperienceNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExperienceNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExperienceNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_experience_number_picker, null, false, component);
  }

  /**
   * Wraps a root of this layout that is already inflated, instead of inflating a new copy.
   */
  public static DialogExperienceNumberPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExperienceNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExperienceNumberPickerBinding)bind(component, view, R.layout.dialog_experience_number_picker);
  }
}
