/*
 * Binding type for a privilege item layout that exposes no views of its own, so its only state is
 * what ViewDataBinding keeps for the root. Its static inflate and bind overloads pick
 * DataBindingUtil's default component and forward to the deprecated variants. Those variants hand
 * the layout id to ViewDataBinding, and the object that comes back is cast to this type.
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
 * Binding for R.layout.item_card_details_privilege: a privilege row of the card details, not inflated by the screens.
 */
public abstract class ItemCardDetailsPrivilegeBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass builds it; the component, root and observed-field count pass
   * straight to ViewDataBinding.
   */
  protected ItemCardDetailsPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardDetailsPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; unless attachToRoot is true it only supplies layout params for the
    // inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardDetailsPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardDetailsPrivilegeBinding>inflateInternal(inflater, R.layout.item_card_details_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardDetailsPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardDetailsPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach give a detached tree that the caller must add to a view
    // group.
    return ViewDataBinding.<ItemCardDetailsPrivilegeBinding>inflateInternal(inflater, R.layout.item_card_details_privilege, null, false, component);
  }

  public static ItemCardDetailsPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardDetailsPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first and the layout id last in the base bind; the result is narrowed to
    // this type.
    return (ItemCardDetailsPrivilegeBinding)bind(component, view, R.layout.item_card_details_privilege);
  }
}
