/*
 * Declares typed handles for the views of the invalid-card item layout, plus static entry points
 * that create them by inflating item_invalid_card or by binding a view already inflated from it.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload calls the ViewDataBinding helper with the
 * layout id and casts the result, while the concrete subclass fills the fields.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemInvalidCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView ivCardLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvRemain;

  public ItemInvalidCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView ivCardLogo, LinearLayout llContent, TextView tvCardName,
      TextView tvCardStatus, TextView tvCardType, TextView tvRemain) {
    // _localFieldCount tells the base class how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivCardLogo = ivCardLogo;
    this.llContent = llContent;
    this.tvCardName = tvCardName;
    this.tvCardStatus = tvCardStatus;
    this.tvCardType = tvCardType;
    this.tvRemain = tvRemain;
  }

  public static ItemInvalidCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvalidCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_invalid_card inflation.
    return (ItemInvalidCardBinding)bind(component, view, R.layout.item_invalid_card);
  }

  @NonNull
  public static ItemInvalidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvalidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvalidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself; with true, the view is added to root.
    return (ItemInvalidCardBinding)inflateInternal(inflater, R.layout.item_invalid_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInvalidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view takes no layout parameters from a parent and is not
    // attached anywhere.
    return (ItemInvalidCardBinding)inflateInternal(inflater, R.layout.item_invalid_card, null, false, component);
  }
}
