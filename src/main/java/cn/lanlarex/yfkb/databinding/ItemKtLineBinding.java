/*
 * Exposes the eight views of the item_kt_line layout (an image, five AppCompatTextViews and two
 * price fields typed as plain TextView) as public final fields, along with static bind and inflate
 * overloads that create the binding. Overloads without a component ask DataBindingUtil for the
 * default component and forward to deprecated ones. Those pass R.layout.item_kt_line to the
 * base-class helpers and cast the result.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemKtLineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvCut;

  @NonNull
  public final AppCompatTextView tvFireTheHole;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvInfo2;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout, and the subclass maps each one from its slot.
   */
  public ItemKtLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView tvCut, AppCompatTextView tvFireTheHole,
      AppCompatTextView tvInfo, AppCompatTextView tvInfo2, TextView tvMarketPrice,
      AppCompatTextView tvName, TextView tvSalePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvCut = tvCut;
    this.tvFireTheHole = tvFireTheHole;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvMarketPrice = tvMarketPrice;
    this.tvName = tvName;
    this.tvSalePrice = tvSalePrice;
  }

  public static ItemKtLineBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
    // which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKtLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKtLineBinding)bind(component, view, R.layout.item_kt_line);
  }

  @NonNull
  public static ItemKtLineBinding inflate(@NonNull LayoutInflater inflater) {
    // This path ends at inflateInternal with no parent and attachToRoot false, so the caller must
    // attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKtLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKtLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemKtLineBinding)inflateInternal(inflater, R.layout.item_kt_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemKtLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemKtLineBinding)inflateInternal(inflater, R.layout.item_kt_line, null, false, component);
  }
}
