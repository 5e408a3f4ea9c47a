/*
 * Exposes the five views of a member-account card item, one image and four text views, and the
 * static factories that create or attach them. Factories without a component argument supply
 * DataBindingUtil's default component and call their deprecated twins. Those pass the layout id to
 * ViewDataBinding, and the concrete subclass made for that id calls the constructor here with the
 * views it found.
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

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_card_member_account, one card of the member assets: logo, name and store, with the balance and what remains.
 */
public abstract class ItemCardMemberAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, assigned once by the constructor below.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvResidualTimes;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are taken in field-name order: ivHead, tvBalance, tvResidualTimes, tvShopName, tvTitle.
   * Four of them share the TextView type, so a subclass that passed them in layout order would
   * still compile but fill the wrong fields.
   */
  public ItemCardMemberAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TextView tvBalance,
      TextView tvResidualTimes,
      TextView tvShopName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvBalance = tvBalance;
    this.tvResidualTimes = tvResidualTimes;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCardMemberAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardMemberAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardMemberAccountBinding>inflateInternal(inflater, R.layout.item_card_member_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardMemberAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardMemberAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach return the tree detached.
    return ViewDataBinding.<ItemCardMemberAccountBinding>inflateInternal(inflater, R.layout.item_card_member_account, null, false, component);
  }

  public static ItemCardMemberAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardMemberAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type.
    return (ItemCardMemberAccountBinding)bind(component, view, R.layout.item_card_member_account);
  }
}
