/*
 * Gives typed access to the three id-bearing views of R.layout.item_user_address_add:
 * llAddUserAddress, ivAdd and tvAdd. A subclass finds the views and passes them to the
 * constructor, which stores them. The static inflate and bind methods reach that subclass through
 * ViewDataBinding with this layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_user_address_add, the address list's footer.
 */
public abstract class ItemUserAddressAddBinding extends ViewDataBinding {
  /**
   * The layout's root is not among these fields; it is reached through getRoot().
   */
  @NonNull
  public final LinearLayout llAddUserAddress;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * The parameter order is llAddUserAddress, ivAdd, tvAdd, each of a distinct type, so a
   * misordered call fails to compile.
   */
  public ItemUserAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddUserAddress,
      ImageView ivAdd,
      TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddUserAddress = llAddUserAddress;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ItemUserAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserAddressAddBinding>inflateInternal(inflater, R.layout.item_user_address_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the XML are ignored.
    return ViewDataBinding.<ItemUserAddressAddBinding>inflateInternal(inflater, R.layout.item_user_address_add, null, false, component);
  }

  public static ItemUserAddressAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserAddressAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserAddressAddBinding)bind(component, view, R.layout.item_user_address_add);
  }
}
