/*
 * Abstract binding for R.layout.item_card with eight final views: a CardView, a RelativeLayout
 * content area, a label image, three texts and two TextViews used as buttons. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The forms without a parent
 * inflate detached, for callers such as list adapters that attach the row themselves. bind wraps a
 * view already inflated from this layout, and the component-free overloads use
 * DataBindingUtil.getDefaultComponent(). The fields are non-null, so a subclass must supply every
 * view.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_card, one membership card row: name, content and hint over the coloured card, with a use and an open (renew) button.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so click handling is set on it directly rather than relying on Button
   * styling.
   */
  @NonNull
  public final TextView btnOpenCard;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCardLabel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final TextView tvCardName;

  /**
   * Views arrive in alphabetical field order; the subclass must map its slot array into this
   * order.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpenCard,
      TextView btnUse,
      CardView cardView,
      ImageView ivCardLabel,
      RelativeLayout rlContent,
      TextView tvCardContent,
      TextView tvCardHint,
      TextView tvCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenCard = btnOpenCard;
    this.btnUse = btnUse;
    this.cardView = cardView;
    this.ivCardLabel = ivCardLabel;
    this.rlContent = rlContent;
    this.tvCardContent = tvCardContent;
    this.tvCardHint = tvCardHint;
    this.tvCardName = tvCardName;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; pass the list parent with attachToRoot false to get
    // correct row params without attaching twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row's layout_ attributes are not resolved until it is attached.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for R.layout.item_card is this type.
    return (ItemCardBinding)bind(component, view, R.layout.item_card);
  }
}
