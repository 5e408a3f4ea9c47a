/*
 * Exposes nine typed views of the item_store_collection layout, among them a store image, a label
 * image, a select icon, name, score, distance and address texts, a cut text and a FlowLayout. The
 * static factories either inflate that layout or attach to an already inflated root. All of them
 * route through the base class with R.layout.item_store_collection, so the subclass mapped to that
 * layout constructs the result and supplies each field.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.widget.FlowLayout;

public abstract class ItemStoreCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Parameters arrive in alphabetical order of field name, and each is stored unchanged in its
   * final field.
   */
  public ItemStoreCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, ImageView ivLabel, AppCompatImageView ivSelect, ImageView ivStore,
      TextView tvCut, TextView tvDistance, TextView tvScore, TextView tvStoreAddress,
      TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.ivLabel = ivLabel;
    this.ivSelect = ivSelect;
    this.ivStore = ivStore;
    this.tvCut = tvCut;
    this.tvDistance = tvDistance;
    this.tvScore = tvScore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  public static ItemStoreCollectionBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component, which is the one used when no component
    // is passed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's generic binding to this type. It holds because the lookup is
    // keyed on this layout's id.
    return (ItemStoreCollectionBinding)bind(component, view, R.layout.item_store_collection);
  }

  @NonNull
  public static ItemStoreCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one step. root may be null, and attachToRoot decides whether the new
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreCollectionBinding)inflateInternal(inflater, R.layout.item_store_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStoreCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the caller adds the
    // returned root to a container itself.
    return (ItemStoreCollectionBinding)inflateInternal(inflater, R.layout.item_store_collection, null, false, component);
  }
}
