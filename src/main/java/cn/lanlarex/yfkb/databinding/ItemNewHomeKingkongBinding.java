/*
 * Supplies typed inflate and bind factories for the item_new_home_kingkong layout, each ending at
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_new_home_kingkong.
 * Overloads that omit the component use DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones pass theirs on unchanged. There are no child view fields.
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
 * Binding for R.layout.item_new_home_kingkong: the home icon row, not inflated by the screens.
 */
public abstract class ItemNewHomeKingkongBinding extends ViewDataBinding {
  /**
   * Local field count from the subclass, 0 here, so nothing is observed.
   */
  protected ItemNewHomeKingkongBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewHomeKingkongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the component-taking overload so both paths inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeKingkongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewHomeKingkongBinding>inflateInternal(inflater, R.layout.item_new_home_kingkong, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomeKingkongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewHomeKingkongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a root not added to any view group.
    return ViewDataBinding.<ItemNewHomeKingkongBinding>inflateInternal(inflater, R.layout.item_new_home_kingkong, null, false, component);
  }

  public static ItemNewHomeKingkongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomeKingkongBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this class's layout id, not one read from the view.
    return (ItemNewHomeKingkongBinding)bind(component, view, R.layout.item_new_home_kingkong);
  }
}
