/*
 * Abstract binding for R.layout.item_bank_card with five final views: two logo images and three
 * texts for the bank name, the card type and the card number. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The forms without a parent return a
 * detached root, which suits a list adapter that adds the view itself. bind wraps a view already
 * inflated from this layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_bank_card, one bound bank card.
 */
public abstract class ItemBankCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBankCardNumber;

  @NonNull
  public final TextView tvBankCardType;

  @NonNull
  public final TextView tvBankName;

  /**
   * Fields are taken in alphabetical order; the subclass maps its slot array onto this order.
   */
  public ItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgLogo,
      ImageView ivLogo,
      TextView tvBankCardNumber,
      TextView tvBankCardType,
      TextView tvBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgLogo = ivBgLogo;
    this.ivLogo = ivLogo;
    this.tvBankCardNumber = tvBankCardNumber;
    this.tvBankCardType = tvBankCardType;
    this.tvBankName = tvBankName;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A list adapter would normally pass its parent with attachToRoot false so that the row gets
    // correct layout params without being added twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemBankCardBinding>inflateInternal(inflater, R.layout.item_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row's layout_ attributes are not resolved until it is attached.
    return ViewDataBinding.<ItemBankCardBinding>inflateInternal(inflater, R.layout.item_bank_card, null, false, component);
  }

  public static ItemBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.item_bank_card is this type.
    return (ItemBankCardBinding)bind(component, view, R.layout.item_bank_card);
  }
}
