/*
 * Gives typed access to seven views of R.layout.item_user_address, from llTop to ibEdit, so
 * callers can fill them directly. A subclass resolves the views and passes them to the
 * constructor, which only stores them. inflate and bind route through ViewDataBinding with the
 * layout id, using the default component when none is supplied.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_user_address, a row of the address list.
 */
public abstract class ItemUserAddressBinding extends ViewDataBinding {
  /**
   * These fields hold references only; text and visibility are set by callers, since nothing here
   * binds data.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvDefaultTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageButton ibEdit;

  /**
   * Five consecutive TextView parameters, tvContact to tvAddress, share one type, so passing two
   * in the wrong order compiles but fills the wrong fields. ItemUserAddressBindingImpl passes
   * slots 2 to 6 in this order.
   */
  public ItemUserAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop,
      TextView tvContact,
      TextView tvPhone,
      TextView tvDefaultTag,
      TextView tvTag,
      TextView tvAddress,
      ImageButton ibEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tvContact = tvContact;
    this.tvPhone = tvPhone;
    this.tvDefaultTag = tvDefaultTag;
    this.tvTag = tvTag;
    this.tvAddress = tvAddress;
    this.ibEdit = ibEdit;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root, but the returned binding still wraps the
    // inflated layout.
    return ViewDataBinding.<ItemUserAddressBinding>inflateInternal(inflater, R.layout.item_user_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserAddressBinding>inflateInternal(inflater, R.layout.item_user_address, null, false, component);
  }

  public static ItemUserAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this type, and the lookup uses the layout id.
    return (ItemUserAddressBinding)bind(component, view, R.layout.item_user_address);
  }
}
