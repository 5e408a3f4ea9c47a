/*
 * Exposes the five views with ids in one wallet record row: a gap view, an ImageView and three
 * text views for name, time and price. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.item_wallet_record. Every bind overload funnels
 * into ViewDataBinding.bind with the same id, so the binding always matches this layout. The
 * fields are final and set once by the constructor. Callers fill the row by writing to them, since
 * the layout binds nothing itself.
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
 * Binding for R.layout.item_wallet_record, one wallet record.
 */
public abstract class ItemWalletRecordBinding extends ViewDataBinding {
  @NonNull
  public final View gap;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * The five views come in name order, not layout order; matching slots to fields is left to the
   * subclass.
   */
  public ItemWalletRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gap,
      ImageView ivHeader,
      TextView tvName,
      TextView tvPrice,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gap = gap;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  /**
   * Delegates with the default component. With attachToRoot true the row is added to root at once;
   * with false, root only lends layout params.
   */
  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletRecordBinding>inflateInternal(inflater, R.layout.item_wallet_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout attributes tied to a parent are dropped.
   */
  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalletRecordBinding>inflateInternal(inflater, R.layout.item_wallet_record, null, false, component);
  }

  /**
   * Hands back a binding already stored on the view if present, else creates one for this layout.
   */
  public static ItemWalletRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletRecordBinding)bind(component, view, R.layout.item_wallet_record);
  }
}
