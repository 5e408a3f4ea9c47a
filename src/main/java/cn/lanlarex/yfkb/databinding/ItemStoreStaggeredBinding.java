/*
 * Binding type for the item_store_staggered layout, exposing eleven of its views as final,
 * non-null fields: a CardView, the app's FlowLayout, image views, two gift containers and text
 * views. A concrete subclass must resolve these views and pass them to the constructor, which
 * stores them after base setup. The inflate and bind overloads work with item_store_staggered. The
 * short ones fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take it explicitly.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.widget.FlowLayout;

public abstract class ItemStoreStaggeredBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Declared as the app's FlowLayout, so the layout's view with this id must be that class for the
   * cast to succeed.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Typed AppCompatImageView rather than ImageView, so the view with this id must be that class or
   * a subclass.
   */
  @NonNull
  public final AppCompatImageView ivStore;

  /**
   * llGift is a LinearLayout and rlGift a RelativeLayout, so their layout parameter types differ
   * when adding or moving children.
   */
  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStandards;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Parameters follow the fields' alphabetical order. A subclass must pass its views in this exact
   * order, because swapping two of the same type, such as the TextViews, would compile but bind
   * the wrong views.
   */
  public ItemStoreStaggeredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FlowLayout flowLayout, ImageView ivCardType, ImageView ivLabel,
      AppCompatImageView ivStore, LinearLayout llGift, RelativeLayout rlGift, TextView tvCardType,
      TextView tvDistance, TextView tvStandards, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flowLayout = flowLayout;
    this.ivCardType = ivCardType;
    this.ivLabel = ivLabel;
    this.ivStore = ivStore;
    this.llGift = llGift;
    this.rlGift = rlGift;
    this.tvCardType = tvCardType;
    this.tvDistance = tvDistance;
    this.tvStandards = tvStandards;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ItemStoreStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, which a staggered grid
    // adapter usually relies on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the card detached, without parent layout parameters.
    return ViewDataBinding.<ItemStoreStaggeredBinding>inflateInternal(inflater, R.layout.item_store_staggered, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreStaggeredBinding>inflateInternal(inflater, R.layout.item_store_staggered, root, attachToRoot, component);
  }

  public static ItemStoreStaggeredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreStaggeredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving an item_store_staggered binding for this view.
    return (ItemStoreStaggeredBinding)bind(component, view, R.layout.item_store_staggered);
  }
}
