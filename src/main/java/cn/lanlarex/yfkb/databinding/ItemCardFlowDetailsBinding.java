/*
 * Exposes the six views of a flow-detail item, an image and five text views, and the static ways
 * to get them by inflating the layout or binding an existing view. Overloads without a component
 * fetch DataBindingUtil's default and call the deprecated ones, which give the layout id to
 * ViewDataBinding. The concrete subclass built for that id casts the found views and passes them
 * to the constructor here, which sets each final field once.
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
 * Binding for R.layout.item_card_flow_details, one row of a balance or card flow.
 */
public abstract class ItemCardFlowDetailsBinding extends ViewDataBinding {
  /**
   * All six view fields are final and marked non-null; the constructor assigns each exactly once
   * from its arguments.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in field-name order (ivHead, tvAmount, tvDate, tvDes, tvShopName, tvTitle),
   * not layout order. A subclass must follow this order; since the last five share the TextView
   * type, a swap among them compiles and silently fills the wrong fields.
   */
  public ItemCardFlowDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TextView tvAmount,
      TextView tvDate,
      TextView tvDes,
      TextView tvShopName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCardFlowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardFlowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardFlowDetailsBinding>inflateInternal(inflater, R.layout.item_card_flow_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardFlowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardFlowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<ItemCardFlowDetailsBinding>inflateInternal(inflater, R.layout.item_card_flow_details, null, false, component);
  }

  public static ItemCardFlowDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardFlowDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (ItemCardFlowDetailsBinding)bind(component, view, R.layout.item_card_flow_details);
  }
}
