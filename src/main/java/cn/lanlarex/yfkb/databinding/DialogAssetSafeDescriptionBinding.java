/*
 * Holds the OK button and content image of R.layout.dialog_asset_safe_description as final fields
 * set once in the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_asset_safe_description (DialogAssetSafeDescriptionFactory).
 */
public abstract class DialogAssetSafeDescriptionBinding extends ViewDataBinding {
  /**
   * The class declares no variables, so callers set the click listener and the image on these
   * fields directly.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivContent;

  /**
   * The views arrive in field-name order: the button first, the image second.
   */
  public DialogAssetSafeDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivContent = ivContent;
  }

  @NonNull
  public static DialogAssetSafeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching when asked, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAssetSafeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it.
    return ViewDataBinding.<DialogAssetSafeDescriptionBinding>inflateInternal(inflater, R.layout.dialog_asset_safe_description, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAssetSafeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAssetSafeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false, so the caller places the view.
    return ViewDataBinding.<DialogAssetSafeDescriptionBinding>inflateInternal(inflater, R.layout.dialog_asset_safe_description, null, false, component);
  }

  public static DialogAssetSafeDescriptionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAssetSafeDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.dialog_asset_safe_description.
    return (DialogAssetSafeDescriptionBinding)bind(component, view, R.layout.dialog_asset_safe_description);
  }
}
