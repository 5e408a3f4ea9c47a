/*
 * Gives typed access to the eighteen views of item_home_card_vip as public final fields, so code
 * filling a card reaches them without id lookups. Names without the suffix 2 and names with it
 * form two parallel sets: logo, title, balance, address and distance, each paired with a cover
 * view. The inflate overloads build a new view tree and binding together, and bind wraps one
 * already inflated. Both hand this layout id to ViewDataBinding, and a subclass passes every view
 * through the constructor once.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_home_card_vip: a stored-value card (cardView) or a count or experience
 * card (cardView2), each with a cover shown once it is used up.
 */
public abstract class ItemHomeCardVipBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * Both covers are typed as plain View, so only View methods such as setVisibility apply to them
   * without a cast.
   */
  @NonNull
  public final View coverFrequency;

  @NonNull
  public final View coverValue;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivLocation2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance2;

  /**
   * tvEquityName and tvType have no counterpart in the other set, so only one card variant has
   * each of them.
   */
  @NonNull
  public final TextView tvEquityName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvType;

  /**
   * After the three base arguments, the eighteen views come in alphabetical order of the field
   * names. ItemHomeCardVipBindingImpl therefore passes slot 1 for cardView, then slot 9 for
   * cardView2, then slot 18 for coverFrequency. Several arguments share the TextView type, so a
   * wrong order would compile and fill the wrong views.
   */
  public ItemHomeCardVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      CardView cardView2,
      View coverFrequency,
      View coverValue,
      ImageView ivBg2,
      ImageView ivLocation2,
      ImageView ivLogo,
      ImageView ivLogo2,
      TextView tvAddress,
      TextView tvAddress2,
      TextView tvBalance,
      TextView tvBalance2,
      TextView tvDistance,
      TextView tvDistance2,
      TextView tvEquityName,
      TextView tvTitle,
      TextView tvTitle2,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.coverFrequency = coverFrequency;
    this.coverValue = coverValue;
    this.ivBg2 = ivBg2;
    this.ivLocation2 = ivLocation2;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.tvAddress = tvAddress;
    this.tvAddress2 = tvAddress2;
    this.tvBalance = tvBalance;
    this.tvBalance2 = tvBalance2;
    this.tvDistance = tvDistance;
    this.tvDistance2 = tvDistance2;
    this.tvEquityName = tvEquityName;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemHomeCardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // card itself.
    return ViewDataBinding.<ItemHomeCardVipBinding>inflateInternal(inflater, R.layout.item_home_card_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCardVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card has no container layout parameters until something adds
    // it.
    return ViewDataBinding.<ItemHomeCardVipBinding>inflateInternal(inflater, R.layout.item_home_card_vip, null, false, component);
  }

  public static ItemHomeCardVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCardVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_home_card_vip tree. The lookup uses that layout id,
    // and the result is cast to this type.
    return (ItemHomeCardVipBinding)bind(component, view, R.layout.item_home_card_vip);
  }
}
