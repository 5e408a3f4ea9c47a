/*
 * Exposes the sixteen named views of item_card_details_header, among them a flow layout, a
 * circular image, two RecyclerViews, several cards and a set of text views, along with static
 * factories for the layout. The factories either bind a view that is already inflated or inflate
 * the layout, ending in ViewDataBinding's bind or inflateInternal with the
 * item_card_details_header id. The component-free overloads use
 * DataBindingUtil.getDefaultComponent(). The constructor takes the views in its parameter order,
 * which the subclass has to follow exactly because the assignments are positional and unchecked.
 * The root RelativeLayout and an id-less LinearLayout have no field here; only the subclass holds
 * them.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import dog.abcd.lib.views.AstiFlowLayout;

public abstract class ItemCardDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AstiFlowLayout astiFlowLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewBuyNeedKnow;

  @NonNull
  public final CardView cardViewMenu;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llOtherStore;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so callers must supply
   * them before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewBuyNeedKnow;

  /**
   * Like recyclerViewBuyNeedKnow, this list gets no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvTitleBuyNeedKnow;

  @NonNull
  public final TextView tvTitleUseDesc;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount goes straight to the base class, and the subclass passes 0 because it has no
   * observable fields. Each view is stored by position, so the order of arguments decides which
   * field gets which view.
   */
  public ItemCardDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AstiFlowLayout astiFlowLayout, CardView cardView,
      CardView cardViewBuyNeedKnow, CardView cardViewMenu, CircleImageView ivHeader,
      LinearLayout llCard, LinearLayout llOtherStore, RecyclerView recyclerViewBuyNeedKnow,
      RecyclerView recyclerViewMenu, AppCompatTextView tvName, TextView tvNameTitle,
      TextView tvSalesVolume, TextView tvStoreTitle, TextView tvTitleBuyNeedKnow,
      TextView tvTitleUseDesc, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astiFlowLayout = astiFlowLayout;
    this.cardView = cardView;
    this.cardViewBuyNeedKnow = cardViewBuyNeedKnow;
    this.cardViewMenu = cardViewMenu;
    this.ivHeader = ivHeader;
    this.llCard = llCard;
    this.llOtherStore = llOtherStore;
    this.recyclerViewBuyNeedKnow = recyclerViewBuyNeedKnow;
    this.recyclerViewMenu = recyclerViewMenu;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvSalesVolume = tvSalesVolume;
    this.tvStoreTitle = tvStoreTitle;
    this.tvTitleBuyNeedKnow = tvTitleBuyNeedKnow;
    this.tvTitleUseDesc = tvTitleUseDesc;
    this.tvType = tvType;
  }

  /**
   * The view must be the root of item_card_details_header, because that layout id decides which
   * binding class is built.
   */
  public static ItemCardDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an ItemCardDetailsHeaderBinding.
    return (ItemCardDetailsHeaderBinding)bind(component, view, cn.lanlarex.yfkb.R.layout.item_card_details_header);
  }

  /**
   * With attachToParent true, the inflated tree is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemCardDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (ItemCardDetailsHeaderBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_details_header, root, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemCardDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCardDetailsHeaderBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_details_header, null, false, component);
  }
}
