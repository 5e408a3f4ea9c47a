/*
 * Gives typed access to the four id-bearing views of the item_store_card_title layout: a title
 * text and an expand row made of a container, a label and an icon. Every static factory ends in
 * the base class's bind or inflateInternal with R.layout.item_store_card_title. The concrete
 * subclass that the library picks for that layout then finds the views and fills these final
 * fields.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemStoreCardTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already located. _localFieldCount sets how many
   * observed-field slots the base class keeps, and the subclass passes zero.
   */
  public ItemStoreCardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivExpand, LinearLayout llExpand, TextView tvExpand, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
  }

  public static ItemStoreCardTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreCardTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated item_store_card_title layout, because the library
    // picks the binding class by that layout id.
    return (ItemStoreCardTitleBinding)bind(component, view, R.layout.item_store_card_title);
  }

  @NonNull
  public static ItemStoreCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreCardTitleBinding)inflateInternal(inflater, R.layout.item_store_card_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStoreCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root element's layout_ attributes from the XML are not
    // resolved against any container.
    return (ItemStoreCardTitleBinding)inflateInternal(inflater, R.layout.item_store_card_title, null, false, component);
  }
}
