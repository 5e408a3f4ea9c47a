/*
 * Exposes the four views of item_experience_card_store_select as public final fields: a
 * RelativeLayout, a LinearLayout and two TextViews for the store name and address. A caller either
 * inflates a new row through the inflate overloads or wraps an existing row with bind. Both paths
 * pass this layout id to ViewDataBinding, and the views reach the fields only through the
 * constructor, so the fields never change after that.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_experience_card_store_select, one store in the store list.
 */
public abstract class ItemExperienceCardStoreSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order.
   * ItemExperienceCardStoreSelectBindingImpl therefore passes slot 2 (llContent) before slot 1
   * (rlContent). Swapping two TextView arguments would still compile but would put the name and
   * the address in the wrong views.
   */
  public ItemExperienceCardStoreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent,
      RelativeLayout rlContent,
      TextView tvStoreAddress,
      TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ItemExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component, so a caller only chooses the parent and
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root at once. With false, root only supplies
    // layout parameters and the caller adds the row itself.
    return ViewDataBinding.<ItemExperienceCardStoreSelectBinding>inflateInternal(inflater, R.layout.item_experience_card_store_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the row is built with no parent and no container layout
    // parameters.
    return ViewDataBinding.<ItemExperienceCardStoreSelectBinding>inflateInternal(inflater, R.layout.item_experience_card_store_select, null, false, component);
  }

  public static ItemExperienceCardStoreSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceCardStoreSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout's tree. The lookup uses
    // R.layout.item_experience_card_store_select, and the result is cast to this type.
    return (ItemExperienceCardStoreSelectBinding)bind(component, view, R.layout.item_experience_card_store_select);
  }
}
