/*
 * Holds typed references to the eleven id-bearing views of
 * R.layout.item_select_bank_card_for_experience, so callers reach them without findViewById. A
 * concrete subclass resolves the views and passes them to the constructor, which only stores them.
 * The static inflate and bind methods reach that subclass through ViewDataBinding with the layout
 * id. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_select_bank_card_for_experience: one pay channel or bank card, with the add-card and expand rows under the last one.
 */
public abstract class ItemSelectBankCardForExperienceBinding extends ViewDataBinding {
  /**
   * Nothing here sets or reads its checked state; callers own it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBankHeader;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout rlAddBankCard;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAddBankRecommend;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvVipLabel;

  /**
   * Parameters run in alphabetical order of the field names, not layout order, and a subclass must
   * pass views in exactly this order. Swapping two of one type, such as tvBankTitle and tvEnable,
   * would still compile but put each view in the other's field.
   */
  public ItemSelectBankCardForExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ImageView ivBankHeader,
      ImageView ivExpand,
      LinearLayout llExpand,
      LinearLayout rlAddBankCard,
      RelativeLayout rlContent,
      TextView tvAddBankRecommend,
      TextView tvBankTitle,
      TextView tvEnable,
      TextView tvExpand,
      TextView tvVipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivBankHeader = ivBankHeader;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.rlAddBankCard = rlAddBankCard;
    this.rlContent = rlContent;
    this.tvAddBankRecommend = tvAddBankRecommend;
    this.tvBankTitle = tvBankTitle;
    this.tvEnable = tvEnable;
    this.tvExpand = tvExpand;
    this.tvVipLabel = tvVipLabel;
  }

  /**
   * A non-null parent with attachToRoot false lets the root take layout params from that parent
   * without being added to it.
   */
  @NonNull
  public static ItemSelectBankCardForExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectBankCardForExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding class is built for the inflated view.
    return ViewDataBinding.<ItemSelectBankCardForExperienceBinding>inflateInternal(inflater, R.layout.item_select_bank_card_for_experience, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectBankCardForExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectBankCardForExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBankCardForExperienceBinding>inflateInternal(inflater, R.layout.item_select_bank_card_for_experience, null, false, component);
  }

  /**
   * Uses the default component; the view passed should be the root of this layout.
   */
  public static ItemSelectBankCardForExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBankCardForExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectBankCardForExperienceBinding)bind(component, view, R.layout.item_select_bank_card_for_experience);
  }
}
