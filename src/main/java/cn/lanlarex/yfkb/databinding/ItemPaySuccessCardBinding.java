/*
 * Exposes the card and the three text views of the item_pay_success_card layout as final fields
 * and creates the binding from that layout. The constructor takes its parameters in name order,
 * cardView, tvCardTitle, tvStoreAddress and tvStoreName, which differs from the order of the slots
 * in the layout, so the implementation must pass the matching slot to each parameter. The inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout id, and the bind overloads end
 * in ViewDataBinding.bind. Overloads without a component use the default component.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_pay_success_card, the bought card offered for use at its store.
 */
public abstract class ItemPaySuccessCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Parameter order is by name, not by layout position; a caller that passes the slots in layout
   * order would put the store name into tvStoreAddress.
   */
  public ItemPaySuccessCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      TextView tvCardTitle,
      TextView tvStoreAddress,
      TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvCardTitle = tvCardTitle;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ItemPaySuccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag are passed on unchanged, together with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaySuccessCardBinding>inflateInternal(inflater, R.layout.item_pay_success_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaySuccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaySuccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaySuccessCardBinding>inflateInternal(inflater, R.layout.item_pay_success_card, null, false, component);
  }

  public static ItemPaySuccessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaySuccessCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_pay_success_card.
    return (ItemPaySuccessCardBinding)bind(component, view, R.layout.item_pay_success_card);
  }
}
