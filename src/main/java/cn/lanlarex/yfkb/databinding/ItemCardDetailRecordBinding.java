/*
 * Exposes typed references to the fourteen named views of the item_card_detail_record layout,
 * together with the static entry points that produce a binding for it. Callers either inflate the
 * layout through inflateInternal or attach to an already inflated view through bind. Both paths
 * pass the layout resource id, so the data binding library can choose the concrete subclass. The
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so
 * which view lands in which field depends on the argument order the subclass uses.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardDetailRecordBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewHead;

  @NonNull
  public final View gap;

  @NonNull
  public final View gap2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTradeName;

  /**
   * _localFieldCount is handed straight to the base class as the number of observable fields to
   * track; the record subclass passes 0. Every view argument is assigned by position with no
   * check, so the caller must follow this parameter order exactly.
   */
  public ItemCardDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewHead, View gap, View gap2, ImageView ivHead,
      RelativeLayout rlContent, AppCompatTextView tvContent, AppCompatTextView tvDate,
      AppCompatTextView tvNumber, AppCompatTextView tvPrice, AppCompatTextView tvShopName,
      AppCompatTextView tvState, AppCompatTextView tvTotalPrice, AppCompatTextView tvTradeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewHead = cardViewHead;
    this.gap = gap;
    this.gap2 = gap2;
    this.ivHead = ivHead;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTradeName = tvTradeName;
  }

  /**
   * The view must be the root of an item_card_detail_record layout, because the layout id passed
   * further down decides which binding class is built for it.
   */
  public static ItemCardDetailRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an ItemCardDetailRecordBinding.
    return (ItemCardDetailRecordBinding)bind(component, view, cn.lanlarex.yfkb.R.layout.item_card_detail_record);
  }

  /**
   * With attachToParent true, the inflated tree is added to root; with false, root only supplies
   * layout parameters, as in the usual LayoutInflater contract.
   */
  @NonNull
  public static ItemCardDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (ItemCardDetailRecordBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_detail_record, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container until
   * someone adds it to one.
   */
  @NonNull
  public static ItemCardDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCardDetailRecordBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_detail_record, null, false, component);
  }
}
