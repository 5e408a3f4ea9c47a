/*
 * Declares the binding type for item_kt_preview_children, a layout that exposes no views with ids,
 * together with static factories. Overloads without a component fill in DataBindingUtil's default
 * one. Each inflate overload ends in inflateInternal with this layout id, and bind wraps a view
 * inflated earlier.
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
 * Binding for R.layout.item_kt_preview_children: a pre-sale product of the shop, not inflated by the screens.
 */
public abstract class ItemKtPreviewChildrenBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed on, as there are no view fields.
   */
  protected ItemKtPreviewChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemKtPreviewChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether root keeps the new view as a child or only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKtPreviewChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKtPreviewChildrenBinding>inflateInternal(inflater, R.layout.item_kt_preview_children, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKtPreviewChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKtPreviewChildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemKtPreviewChildrenBinding>inflateInternal(inflater, R.layout.item_kt_preview_children, null, false, component);
  }

  public static ItemKtPreviewChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKtPreviewChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's binding for this layout id to this type.
    return (ItemKtPreviewChildrenBinding)bind(component, view, R.layout.item_kt_preview_children);
  }
}
