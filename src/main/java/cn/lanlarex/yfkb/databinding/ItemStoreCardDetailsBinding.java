/*
 * Entry points for R.layout.item_store_card_details. Each inflate overload funnels into
 * inflateInternal with that layout id, and each bind overload looks up the binding of an existing
 * view under the same id. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(). The class keeps no view fields, so callers get only the
 * root and the base binding behaviour.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_store_card_details: a store card detail row, not inflated by the screens.
 */
public abstract class ItemStoreCardDetailsBinding extends ViewDataBinding {
  /**
   * ItemStoreCardDetailsBindingImpl passes 0 here, so no observable fields are tracked.
   */
  protected ItemStoreCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemStoreCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, and the returned binding
    // still wraps the inflated layout rather than root.
    return ViewDataBinding.<ItemStoreCardDetailsBinding>inflateInternal(inflater, R.layout.item_store_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreCardDetailsBinding>inflateInternal(inflater, R.layout.item_store_card_details, null, false, component);
  }

  public static ItemStoreCardDetailsBinding bind(@NonNull View view) {
    // Uses the default component; the view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoreCardDetailsBinding)bind(component, view, R.layout.item_store_card_details);
  }
}
