/*
 * Gives callers typed access to the CardView and ImageView of item_discovery_picture as public
 * final fields, so no id lookups are needed. The static inflate overloads build a new view tree
 * and its binding together, and bind wraps a tree that is already inflated. Both routes hand this
 * layout id to ViewDataBinding, and a subclass supplies the two views through the protected
 * constructor.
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
 * Binding for R.layout.item_discovery_picture: a channel picture.
 */
public abstract class ItemDiscoveryPictureBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  /**
   * Only a subclass can call this, passing views it has already found in the tree, so each final
   * field is set once and never reassigned.
   */
  protected ItemDiscoveryPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
  }

  @NonNull
  public static ItemDiscoveryPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default binding component. With attachToRoot false, root only lends
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoveryPictureBinding>inflateInternal(inflater, R.layout.item_discovery_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no layout parameters from
    // a container.
    return ViewDataBinding.<ItemDiscoveryPictureBinding>inflateInternal(inflater, R.layout.item_discovery_picture, null, false, component);
  }

  public static ItemDiscoveryPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_discovery_picture tree, because the lookup is made
    // with that layout id and the result is cast to this type.
    return (ItemDiscoveryPictureBinding)bind(component, view, R.layout.item_discovery_picture);
  }
}
