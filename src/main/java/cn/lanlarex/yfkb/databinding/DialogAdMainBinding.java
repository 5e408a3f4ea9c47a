/*
 * Holds the five views of R.layout.dialog_ad_main that have ids, as final fields set once in the
 * constructor. Every inflate and bind variant ends in ViewDataBinding.inflateInternal or bind with
 * that layout id. DataBindingUtil.getDefaultComponent() is filled in when no component is given.
 * The class declares no binding variables, so callers set text, images and listeners on the fields
 * directly.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_ad_main: the user alert.
 */
public abstract class DialogAdMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass can create one; the views arrive in field-name order, not layout
   * order.
   */
  protected DialogAdMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOk, ImageButton ibClose, ImageView ivImage, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ibClose = ibClose;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root, attaching when attachToRoot is true, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_ad_main and returns the binding created for that
    // layout.
    return ViewDataBinding.<DialogAdMainBinding>inflateInternal(inflater, R.layout.dialog_ad_main, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the root's layout params are not resolved against a parent.
    return ViewDataBinding.<DialogAdMainBinding>inflateInternal(inflater, R.layout.dialog_ad_main, null, false, component);
  }

  public static DialogAdMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.dialog_ad_main.
    return (DialogAdMainBinding)bind(component, view, R.layout.dialog_ad_main);
  }
}
