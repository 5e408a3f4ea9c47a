/*
 * Binding type for the item_store_recommend_title layout, exposing its single TextView, tvTitle,
 * as a non-null field. A concrete subclass resolves the view and passes it to the constructor,
 * which stores it after the base binding is set up. Inflate overloads without a component fill in
 * DataBindingUtil's default and forward to overloads that call inflateInternal with this layout
 * id. The bind overloads do the same for a view that is already inflated.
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

public abstract class ItemStoreRecommendTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the base tracks; the concrete subclass
   * passes 0.
   */
  public ItemStoreRecommendTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStoreRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the title view detached and without parent layout parameters.
    return ViewDataBinding.<ItemStoreRecommendTitleBinding>inflateInternal(inflater, R.layout.item_store_recommend_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreRecommendTitleBinding>inflateInternal(inflater, R.layout.item_store_recommend_title, root, attachToRoot, component);
  }

  public static ItemStoreRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving an item_store_recommend_title binding for this
    // view.
    return (ItemStoreRecommendTitleBinding)bind(component, view, R.layout.item_store_recommend_title);
  }
}
