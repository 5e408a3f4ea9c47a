/*
 * Binding type for the item_store_scan_title layout, exposing its one TextView as the non-null
 * field tvTitle. The constructor stores the view handed in by a concrete subclass after base
 * setup. The static inflate and bind overloads locate item_store_scan_title. The short ones supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take the
 * component explicitly.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemStoreScanTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes tvTitle from its slot array, and 0 as the local field count because
   * nothing is observed.
   */
  public ItemStoreScanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStoreScanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreScanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreScanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemStoreScanTitleBinding>inflateInternal(inflater, R.layout.item_store_scan_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreScanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreScanTitleBinding>inflateInternal(inflater, R.layout.item_store_scan_title, root, attachToRoot, component);
  }

  public static ItemStoreScanTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreScanTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving an item_store_scan_title binding for this view.
    return (ItemStoreScanTitleBinding)bind(component, view, R.layout.item_store_scan_title);
  }
}
