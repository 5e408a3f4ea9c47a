/*
 * Exposes the two text views of a buy-instruction item layout, and gives the static ways to get
 * them: inflate a new view tree or bind one already inflated. Each overload without a component
 * argument fetches DataBindingUtil's default component and calls its deprecated twin. That twin
 * passes the layout id to ViewDataBinding, and the concrete subclass built there fills tvContent
 * and tvTitle through the constructor below.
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
 * Binding for R.layout.item_card_buy_need_know, one buy instruction of the card details: a title over its text.
 */
public abstract class ItemCardBuyNeedKnowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast, in field-name order (content before title) whatever their layout
   * order; _localFieldCount is the number of observed fields the base class tracks.
   */
  public ItemCardBuyNeedKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCardBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardBuyNeedKnowBinding>inflateInternal(inflater, R.layout.item_card_buy_need_know, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied and
   * the caller must add the returned root itself.
   */
  @NonNull
  public static ItemCardBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardBuyNeedKnowBinding>inflateInternal(inflater, R.layout.item_card_buy_need_know, null, false, component);
  }

  public static ItemCardBuyNeedKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBuyNeedKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call gets the component first and the layout id last; the cast narrows its
    // ViewDataBinding result to this type.
    return (ItemCardBuyNeedKnowBinding)bind(component, view, R.layout.item_card_buy_need_know);
  }
}
