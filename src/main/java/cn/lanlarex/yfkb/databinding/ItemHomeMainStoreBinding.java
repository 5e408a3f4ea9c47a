/*
 * Declares the binding type for one store image cell, item_home_main_store, exposing its ImageView
 * and the static factories that create or attach it. The component-less overloads pass
 * DataBindingUtil's default component, and each inflate overload reaches inflateInternal with the
 * same layout id. bind wraps a view already inflated.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_home_main_store, one recommended store image of the home store row.
 */
public abstract class ItemHomeMainStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImg;

  /**
   * Unlike the sibling bindings this constructor is public; itemImg must be the ImageView of the
   * same inflated tree as _root.
   */
  public ItemHomeMainStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
  }

  @NonNull
  public static ItemHomeMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainStoreBinding>inflateInternal(inflater, R.layout.item_home_main_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainStoreBinding>inflateInternal(inflater, R.layout.item_home_main_store, null, false, component);
  }

  public static ItemHomeMainStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's binding for this layout id to this type.
    return (ItemHomeMainStoreBinding)bind(component, view, R.layout.item_home_main_store);
  }
}
