/*
 * Exposes a close button, a store logo, a store name and a RecyclerView of
 * R.layout.dialog_store_scan as public final fields. Static methods inflate or bind the layout and
 * return this type. Component-free overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call inflateInternal or the inherited bind with this layout id.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_store_scan: the scan panel of a store.
 */
public abstract class DialogStoreScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Protected, so only a subclass can fill the four final fields; the arguments come in field-name
   * order.
   */
  protected DialogStoreScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibClose, ImageView ivStoreLogo, RecyclerView recyclerView, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.ivStoreLogo = ivStoreLogo;
    this.recyclerView = recyclerView;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static DialogStoreScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil.inflate returns the binding for the new root; with attachToRoot true and a
    // non-null root, the layout is also added to root.
    return ViewDataBinding.<DialogStoreScanBinding>inflateInternal(inflater, R.layout.dialog_store_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreScanBinding>inflateInternal(inflater, R.layout.dialog_store_scan, null, false, component);
  }

  /**
   * Binds an existing root of dialog_store_scan instead of inflating a new one.
   */
  public static DialogStoreScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStoreScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStoreScanBinding)bind(component, view, R.layout.dialog_store_scan);
  }
}
