/*
 * Base binding type for the item_store_list row layout, exposing seventeen of its views as final,
 * non-null fields so row code can reach them without id lookups. A concrete subclass resolves the
 * views and passes them to the constructor, which stores them once the base ViewDataBinding is set
 * up. The static inflate and bind overloads work with item_store_list. The short ones fill in
 * DataBindingUtil's default component and delegate to the ones that take a component explicitly.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.widget.FlowLayout;

public abstract class ItemStoreListBinding extends ViewDataBinding {
  /**
   * Typed as the app's own FlowLayout widget, so the view with this id in the layout must be that
   * class for the cast to succeed.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Typed as plain View, so any view class may carry this id.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final ImageView ivCardType1;

  @NonNull
  public final ImageView ivCardType2;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivStore;

  /**
   * llCard1 and llCard2 are RelativeLayouts, not LinearLayouts, so code reaching them must use
   * RelativeLayout types and layout parameters.
   */
  @NonNull
  public final RelativeLayout llCard1;

  @NonNull
  public final RelativeLayout llCard2;

  @NonNull
  public final TextView tvCardDescription1;

  @NonNull
  public final TextView tvCardDescription2;

  @NonNull
  public final TextView tvCardGift1;

  @NonNull
  public final TextView tvCardGift2;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The parameters follow the fields' alphabetical order, not the order in the layout. The
   * subclass passes its array slots in exactly this order, so adding or renaming a view means
   * changing both sides together.
   */
  public ItemStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, View gap, ImageView ivCardType1, ImageView ivCardType2,
      ImageView ivLabel, ImageView ivStore, RelativeLayout llCard1, RelativeLayout llCard2,
      TextView tvCardDescription1, TextView tvCardDescription2, TextView tvCardGift1,
      TextView tvCardGift2, TextView tvCut, TextView tvDistance, TextView tvScore,
      TextView tvStoreAddress, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.gap = gap;
    this.ivCardType1 = ivCardType1;
    this.ivCardType2 = ivCardType2;
    this.ivLabel = ivLabel;
    this.ivStore = ivStore;
    this.llCard1 = llCard1;
    this.llCard2 = llCard2;
    this.tvCardDescription1 = tvCardDescription1;
    this.tvCardDescription2 = tvCardDescription2;
    this.tvCardGift1 = tvCardGift1;
    this.tvCardGift2 = tvCardGift2;
    this.tvCut = tvCut;
    this.tvDistance = tvDistance;
    this.tvScore = tvScore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the row is added to root depends on attachToRoot. When false, root only supplies
    // layout parameters, which is usual for list adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached row with no parent layout parameters
    // applied.
    return ViewDataBinding.<ItemStoreListBinding>inflateInternal(inflater, R.layout.item_store_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreListBinding>inflateInternal(inflater, R.layout.item_store_list, root, attachToRoot, component);
  }

  public static ItemStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving an item_store_list binding for this view.
    return (ItemStoreListBinding)bind(component, view, R.layout.item_store_list);
  }
}
