/*
 * Gives a single typed handle, tvTime, to the text view of this row layout. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.item_wallet_record_time. The bind
 * overloads reach ViewDataBinding.bind with the same id. The field is final and set once, and
 * callers write the text to it directly because the layout binds nothing.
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
 * Binding for R.layout.item_wallet_record_time, the month over wallet records.
 */
public abstract class ItemWalletRecordTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * Takes the one view after the base arguments; the subclass casts it from slot 1.
   */
  public ItemWalletRecordTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  /**
   * Uses the default component; attachToRoot decides whether the row is added to root or root only
   * provides layout params.
   */
  @NonNull
  public static ItemWalletRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletRecordTimeBinding>inflateInternal(inflater, R.layout.item_wallet_record_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root loses parent-dependent layout attributes.
   */
  @NonNull
  public static ItemWalletRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletRecordTimeBinding>inflateInternal(inflater, R.layout.item_wallet_record_time, null, false, component);
  }

  /**
   * Returns the binding already on the view when present; otherwise it binds the view as this
   * layout.
   */
  public static ItemWalletRecordTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletRecordTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletRecordTimeBinding)bind(component, view, R.layout.item_wallet_record_time);
  }
}
