/*
 * Gives typed access to the header image and the amount and title text views of the
 * item_pay_success_header layout, stored as final fields by the constructor. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal with its id, and the bind overloads
 * wrap an already inflated view through ViewDataBinding.bind. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). The constructor takes its views in name order, so
 * the implementation must pass each view to the matching parameter.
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
 * Binding for R.layout.item_pay_success_header, the result and amount at the top of PaySuccessActivity.
 */
public abstract class ItemPaySuccessHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are in name order, ivHeader, tvAmount, tvTitle, so the caller must pass each
   * cast view in that position.
   */
  public ItemPaySuccessHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      TextView tvAmount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPaySuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot flag pass through unchanged to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaySuccessHeaderBinding>inflateInternal(inflater, R.layout.item_pay_success_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaySuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is left for the caller to attach.
    return ViewDataBinding.<ItemPaySuccessHeaderBinding>inflateInternal(inflater, R.layout.item_pay_success_header, null, false, component);
  }

  public static ItemPaySuccessHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_pay_success_header.
    return (ItemPaySuccessHeaderBinding)bind(component, view, R.layout.item_pay_success_header);
  }
}
