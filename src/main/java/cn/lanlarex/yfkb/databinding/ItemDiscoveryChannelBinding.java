/*
 * Gives typed access to three views of an inflated layout: a CardView, an ImageView and a
 * TextView. Static factories either inflate the layout or bind a view already built from it. The
 * subclass takes the three views from slots 1 to 3 of its mapped array. Every factory forwards to
 * ViewDataBinding with the same layout id, using DataBindingUtil's default component unless one is
 * passed.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_discovery_channel: an industry category of a channel.
 */
public abstract class ItemDiscoveryChannelBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped array.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Comes from slot 2 of the mapped array.
   */
  @NonNull
  public final ImageView image;

  /**
   * Comes from slot 3 of the mapped array.
   */
  @NonNull
  public final TextView textView;

  /**
   * The parameter order must match the slot order the subclass passes: card, then image, then
   * text.
   */
  protected ItemDiscoveryChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView image, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.textView = textView;
  }

  @NonNull
  public static ItemDiscoveryChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<ItemDiscoveryChannelBinding>inflateInternal(inflater, R.layout.item_discovery_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemDiscoveryChannelBinding>inflateInternal(inflater, R.layout.item_discovery_channel, null, false, component);
  }

  public static ItemDiscoveryChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the mapper builds; the result is cast to this type.
    return (ItemDiscoveryChannelBinding)bind(component, view, R.layout.item_discovery_channel);
  }
}
