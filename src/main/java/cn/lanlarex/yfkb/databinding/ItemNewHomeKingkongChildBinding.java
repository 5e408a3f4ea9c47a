/*
 * Gives typed access to the item_new_home_kingkong_child layout, exposing its CardView and
 * ImageView as final fields that the constructor sets once. The static inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, all with
 * R.layout.item_new_home_kingkong_child. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_new_home_kingkong_child: an icon of the home king-kong row.
 */
public abstract class ItemNewHomeKingkongChildBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivKingkong;

  /**
   * A subclass supplies the two views it took from the mapped view array, plus the local field
   * count the base class uses for observed fields.
   */
  protected ItemNewHomeKingkongChildBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView ivKingkong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivKingkong = ivKingkong;
  }

  @NonNull
  public static ItemNewHomeKingkongChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeKingkongChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeKingkongChildBinding>inflateInternal(inflater, R.layout.item_new_home_kingkong_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomeKingkongChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeKingkongChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root is returned on its own.
    return ViewDataBinding.<ItemNewHomeKingkongChildBinding>inflateInternal(inflater, R.layout.item_new_home_kingkong_child, null, false, component);
  }

  public static ItemNewHomeKingkongChildBinding bind(@NonNull View view) {
    // The view given should be the root of an item_new_home_kingkong_child inflation, since the
    // lookup uses this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomeKingkongChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewHomeKingkongChildBinding)bind(component, view, R.layout.item_new_home_kingkong_child);
  }
}
