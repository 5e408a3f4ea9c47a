/*
 * Exposes the four views of R.layout.dialog_confirm_store as public final fields and provides
 * static factories that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls inflateInternal,
 * or the inherited bind, with this layout id. A subclass fills the fields once through the
 * constructor, so the view references stay fixed for the life of the binding.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_confirm_store (DialogConfirmStoreFactory, the store page's prompt to confirm this store before paying with the picked card): btnLeft reports finish, btnRight next.
 */
public abstract class DialogConfirmStoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and goes to
   * ViewDataBinding unchanged; the parameters come in field-name order.
   */
  public DialogConfirmStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft,
      Button btnRight,
      ImageButton ibClose,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ibClose = ibClose;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is also added to root; the
    // returned binding still wraps the layout's own root view.
    return ViewDataBinding.<DialogConfirmStoreBinding>inflateInternal(inflater, R.layout.dialog_confirm_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes of the root element are not turned into
    // layout params; the caller sets them when it adds the view.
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
