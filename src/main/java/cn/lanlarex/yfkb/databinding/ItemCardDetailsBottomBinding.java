/*
 * Gives typed access to the item_card_details_bottom layout's card, description container, root
 * RelativeLayout, title text and the project's RichWebView, and offers the static ways to obtain a
 * binding for that layout. bind wraps a view that is already inflated, while inflate builds the
 * tree first. Every overload ends in ViewDataBinding's bind or inflateInternal with the
 * item_card_details_bottom id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the constructor just stores the views the subclass
 * passes, in parameter order.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.widget.RichWebView;

public abstract class ItemCardDetailsBottomBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitlePrivilege;

  @NonNull
  public final RichWebView webView;

  /**
   * rlContent is the layout's root view here, because the subclass passes slot 0 for it. Every
   * other argument is stored by position without checks.
   */
  public ItemCardDetailsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout llDescription, RelativeLayout rlContent,
      TextView tvTitlePrivilege, RichWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llDescription = llDescription;
    this.rlContent = rlContent;
    this.tvTitlePrivilege = tvTitlePrivilege;
    this.webView = webView;
  }

  /**
   * The view must be the root of an item_card_details_bottom layout, since that layout id selects
   * the binding class.
   */
  public static ItemCardDetailsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardDetailsBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is an ItemCardDetailsBottomBinding.
    return (ItemCardDetailsBottomBinding)bind(component, view, cn.lanlarex.yfkb.R.layout.item_card_details_bottom);
  }

  @NonNull
  public static ItemCardDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether root becomes the parent of the tree or only supplies layout
    // parameters.
    return (ItemCardDetailsBottomBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_details_bottom, root, attachToParent, component);
  }

  @NonNull
  public static ItemCardDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached and gets no layout parameters
    // from a container.
    return (ItemCardDetailsBottomBinding)inflateInternal(inflater, cn.lanlarex.yfkb.R.layout.item_card_details_bottom, null, false, component);
  }
}
