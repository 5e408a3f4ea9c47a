/*
 * Holds typed references to the four views of item_card_details_price, one ImageView and three
 * TextViews, and provides the static ways to bind or inflate that layout. Every factory finishes
 * in ViewDataBinding's bind or inflateInternal with the item_card_details_price id. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent(). The constructor simply
 * stores the views its subclass passes, in parameter order.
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

public abstract class ItemCardDetailsPriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the views in the order ivCircle, tvContent, tvPrice, tvTitle, because
   * each is assigned by position and nothing checks that they match.
   */
  public ItemCardDetailsPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCircle, TextView tvContent, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle = ivCircle;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must be the root of item_card_details_price, since that layout id picks the binding
   * class.
   */
  public static ItemCardDetailsPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardDetailsPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an ItemCardDetailsPriceBinding.
    return (ItemCardDetailsPriceBinding)bind(component, view, cn.lanlarex.yfkb.R.layout.item_card_details_price);
  }

  @NonNull
  public static ItemCardDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the tree to root; false uses root only for layout parameters.
    return (ItemCardDetailsPriceBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_details_price, root, attachToParent, component);
  }

  @NonNull
  public static ItemCardDetailsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached, with no layout parameters
    // from a container.
    return (ItemCardDetailsPriceBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_details_price, null, false, component);
  }
}
