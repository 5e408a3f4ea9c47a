/*
 * Exposes the single TextView with an id in an inflated layout. Static factories either inflate
 * that layout or attach to an existing view built from it. The subclass fills the field from its
 * mapped array. The factories forward to ViewDataBinding with the layout id and DataBindingUtil's
 * default component unless one is passed.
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

/**
 * Binding for R.layout.item_discovery_channel_pop: a channel in the all-channels popup.
 */
public abstract class ItemDiscoveryChannelPopBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from slot 1 of the mapped array.
   */
  @NonNull
  public final TextView textView;

  /**
   * Called by the subclass with the TextView taken from slot 1.
   */
  protected ItemDiscoveryChannelPopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemDiscoveryChannelPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryChannelPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root is used for layout
    // parameters only.
    return ViewDataBinding.<ItemDiscoveryChannelPopBinding>inflateInternal(inflater, R.layout.item_discovery_channel_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoveryChannelPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoveryChannelPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root view with no parent and no layout parameters from a container.
    return ViewDataBinding.<ItemDiscoveryChannelPopBinding>inflateInternal(inflater, R.layout.item_discovery_channel_pop, null, false, component);
  }

  public static ItemDiscoveryChannelPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoveryChannelPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding for this layout id, and the result is cast to this type.
    return (ItemDiscoveryChannelPopBinding)bind(component, view, R.layout.item_discovery_channel_pop);
  }
}
