/*
 * Exposes the eight views of R.layout.dialog_select_address as public final fields: province, city
 * and district buttons, a cancel text, a RecyclerView, the app's SideBar, a hint text and the
 * content container. Static methods inflate the layout or bind an existing root and return this
 * type. Each overload without a component passes DataBindingUtil.getDefaultComponent() to a
 * deprecated overload that does the work with this layout id.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanlarex.yfkb.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_select_address, the province, city and district picker.
 */
public abstract class DialogSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final Button btnProvince;

  @NonNull
  public final Button btnCity;

  @NonNull
  public final Button btnArea;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SideBar is the app's own widget class; the subclass casts it from the layout in the same way
   * as the platform views.
   */
  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView textHint;

  /**
   * Unlike the field-name order the other bindings in this package use, these parameters follow
   * layout order, matching slots 1 to 8 in the subclass.
   */
  public DialogSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlContent,
      TextView tvCancel,
      Button btnProvince,
      Button btnCity,
      Button btnArea,
      RecyclerView recyclerView,
      SideBar sidebar,
      TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.btnProvince = btnProvince;
    this.btnCity = btnCity;
    this.btnArea = btnArea;
    this.recyclerView = recyclerView;
    this.sidebar = sidebar;
    this.textHint = textHint;
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil.inflate does the work; with a non-null root and attachToRoot true, the
    // layout is also attached to root.
    return ViewDataBinding.<DialogSelectAddressBinding>inflateInternal(inflater, R.layout.dialog_select_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAddressBinding>inflateInternal(inflater, R.layout.dialog_select_address, null, false, component);
  }

  /**
   * Expects the root view of dialog_select_address; the cast below depends on the layout id passed
   * there.
   */
  public static DialogSelectAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectAddressBinding)bind(component, view, R.layout.dialog_select_address);
  }
}
