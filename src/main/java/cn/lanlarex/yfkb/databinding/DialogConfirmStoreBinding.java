package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_confirm_store: the offer to open a card after a scan.
 */
public abstract class DialogConfirmStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageButton ibClose;

  protected DialogConfirmStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLeft, TextView btnRight, ImageButton ibClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ibClose = ibClose;
  }

  @NonNull
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmStoreBinding>inflateInternal(inflater, R.layout.dialog_confirm_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmStoreBinding>inflateInternal(inflater, R.layout.dialog_confirm_store, null, false, component);
  }

  public static DialogConfirmStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmStoreBinding)bind(component, view, R.layout.dialog_confirm_store);
  }
}
