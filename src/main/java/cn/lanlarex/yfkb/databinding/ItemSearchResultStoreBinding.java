/*
 * Opens the store search result layout as a binding. Each inflate overload ends in inflateInternal
 * with R.layout.item_search_result_store, and each bind overload asks ViewDataBinding for the
 * binding of a view under that same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). No view fields are held, and the constructor only
 * forwards to ViewDataBinding.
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
 * Binding for R.layout.item_search_result_store: a store search result, not inflated by the screens.
 */
public abstract class ItemSearchResultStoreBinding extends ViewDataBinding {
  /**
   * The count is how many observable fields the subclass tracks; ItemSearchResultStoreBindingImpl
   * passes 0.
   */
  protected ItemSearchResultStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchResultStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultStoreBinding>inflateInternal(inflater, R.layout.item_search_result_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and its layout
    // params from the XML are not applied.
    return ViewDataBinding.<ItemSearchResultStoreBinding>inflateInternal(inflater, R.layout.item_search_result_store, null, false, component);
  }

  public static ItemSearchResultStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast targets this type, and the lookup is keyed by the layout id.
    return (ItemSearchResultStoreBinding)bind(component, view, R.layout.item_search_result_store);
  }
}
