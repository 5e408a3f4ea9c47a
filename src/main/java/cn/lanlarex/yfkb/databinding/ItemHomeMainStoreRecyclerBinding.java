/*
 * Declares the binding type for the store row layout, item_home_main_store_recycler, exposing its
 * RecyclerView and the static factories for it. The component-less overloads fill in
 * DataBindingUtil's default component. Every inflate overload reaches inflateInternal with the
 * same layout id, while bind attaches a binding to a view already inflated.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_home_main_store_recycler: the recommended stores row of the older home page.
 */
public abstract class ItemHomeMainStoreRecyclerBinding extends ViewDataBinding {
  /**
   * The row's list, fixed at construction; nothing in the binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemHomeMainStoreRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view is left
   * for the caller to add.
   */
  @NonNull
  public static ItemHomeMainStoreRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainStoreRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainStoreRecyclerBinding>inflateInternal(inflater, R.layout.item_home_main_store_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainStoreRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainStoreRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemHomeMainStoreRecyclerBinding>inflateInternal(inflater, R.layout.item_home_main_store_recycler, null, false, component);
  }

  public static ItemHomeMainStoreRecyclerBinding bind(@NonNull View view) {
    // The default component is looked up on each call rather than stored.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainStoreRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMainStoreRecyclerBinding)bind(component, view, R.layout.item_home_main_store_recycler);
  }
}
