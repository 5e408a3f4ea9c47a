/*
 * Abstract binding for R.layout.dialog_window_ad that exposes a close button and an ad image. Both
 * inflate paths go through ViewDataBinding.inflateInternal with that layout id. The forms without
 * a parent return a detached root for the caller to attach. bind wraps an existing view of this
 * layout, and the component-free overloads use DataBindingUtil.getDefaultComponent().
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_window_ad: a window ad.
 */
public abstract class DialogWindowAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivAd;

  /**
   * Protected, so only subclasses can build it, passing in views they have already located.
   */
  protected DialogWindowAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibClose, ImageView ivAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.ivAd = ivAd;
  }

  @NonNull
  public static DialogWindowAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and otherwise forwards the arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWindowAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params; when it is true, the new view
    // is also added to it.
    return ViewDataBinding.<DialogWindowAdBinding>inflateInternal(inflater, R.layout.dialog_window_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWindowAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWindowAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the returned root is unattached.
    return ViewDataBinding.<DialogWindowAdBinding>inflateInternal(inflater, R.layout.dialog_window_ad, null, false, component);
  }

  public static DialogWindowAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWindowAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.dialog_window_ad is this type.
    return (DialogWindowAdBinding)bind(component, view, R.layout.dialog_window_ad);
  }
}
