/*
 * Exposes the item_message layout through a typed binding whose five final fields name the header
 * image, a circle view, and the date, title and message texts. The constructor stores the views
 * that the subclass pulls out of the mapped array. The static inflate and bind overloads all pass
 * R.layout.item_message to ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_message, a module row of the message centre.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  /**
   * Typed as plain View, so the layout may use any widget here and callers get no widget-specific
   * methods.
   */
  @NonNull
  public final View ivCircle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters line up, in the same order, with slots 1 to 5 of ItemMessageBindingImpl's mapped
   * array.
   */
  public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      View ivCircle,
      TextView tvDateTime,
      TextView tvTitle,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.ivCircle = ivCircle;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the root comes back standalone.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
