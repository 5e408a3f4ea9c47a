/*
 * Abstract binding for R.layout.dialog_toast that exposes the header image, the content container
 * and the message text as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The forms without a parent pass null and
 * false, so the caller must attach the returned root itself. bind wraps a view already inflated
 * from the same layout, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_toast. tvMessage sits in the LinearLayout llContent, so its layout
 * params are LinearLayout.LayoutParams.
 */
public abstract class DialogToastBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Called by the concrete subclass with views it has already found in the tree; _localFieldCount
   * is how many observable fields that subclass watches.
   */
  public DialogToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHeader,
      LinearLayout llContent,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<DialogToastBinding>inflateInternal(inflater, R.layout.dialog_toast, root, attachToRoot, component);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have no container to resolve against until the
    // caller adds the view somewhere.
    return ViewDataBinding.<DialogToastBinding>inflateInternal(inflater, R.layout.dialog_toast, null, false, component);
  }

  public static DialogToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.dialog_toast is this type.
    return (DialogToastBinding)bind(component, view, R.layout.dialog_toast);
  }
}
