/*
 * Holds the one TextView with an id in an inflated layout. Static factories either inflate that
 * layout or bind an existing view built from it. The subclass fills the field from its mapped view
 * array. Each factory forwards to ViewDataBinding with the layout id, using DataBindingUtil's
 * default component unless one is given.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_dialog_price_select, one recharge plan in RechargePriceSelectDialog.
 */
public abstract class ItemDialogPriceSelectBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it stays the same view for the binding's whole
   * life.
   */
  @NonNull
  public final TextView tvEquity;

  /**
   * Public rather than protected, so it can be called from any package; it stores the view the
   * subclass takes from slot 1.
   */
  public ItemDialogPriceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEquity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEquity = tvEquity;
  }

  @NonNull
  public static ItemDialogPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root; when false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<ItemDialogPriceSelectBinding>inflateInternal(inflater, R.layout.item_dialog_price_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogPriceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root view with no parent and no layout parameters from a container.
    return ViewDataBinding.<ItemDialogPriceSelectBinding>inflateInternal(inflater, R.layout.item_dialog_price_select, null, false, component);
  }

  public static ItemDialogPriceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogPriceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Has the mapper build the binding for this layout id and casts the result to this type.
    return (ItemDialogPriceSelectBinding)bind(component, view, R.layout.item_dialog_price_select);
  }
}
