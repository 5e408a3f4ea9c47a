/*
 * Wraps R.layout.layout_flow_sticky_head. No view in that layout is mapped to an id, so the
 * binding carries no view fields and callers reach the tree only through getRoot. The inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach ViewDataBinding.bind with it, so either path yields a binding for this layout.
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
 * Binding for R.layout.layout_flow_sticky_head: the sticky head of a card flow list, not inflated by the screens.
 */
public abstract class LayoutFlowStickyHeadBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass builds it; there are no views to pass.
   */
  protected LayoutFlowStickyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Default component; attachToRoot true adds the head to root, false lets root only set layout
   * params.
   */
  @NonNull
  public static LayoutFlowStickyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlowStickyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlowStickyHeadBinding>inflateInternal(inflater, R.layout.layout_flow_sticky_head, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the root's parent-dependent attributes are ignored.
   */
  @NonNull
  public static LayoutFlowStickyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlowStickyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFlowStickyHeadBinding>inflateInternal(inflater, R.layout.layout_flow_sticky_head, null, false, component);
  }

  /**
   * Returns a binding already stored on the view if one exists.
   */
  public static LayoutFlowStickyHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlowStickyHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFlowStickyHeadBinding)bind(component, view, R.layout.layout_flow_sticky_head);
  }
}
