/*
 * Wraps the item_home_card_window_text layout so callers reach its one TextView, textType, as a
 * field. The inflate overloads create the row and its binding together, and bind wraps a row that
 * is already inflated. Each path passes this layout id to ViewDataBinding, and a subclass stores
 * the view through the constructor.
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
 * Binding for R.layout.item_home_card_window_text, one text row of the home sort and category pop-ups.
 */
public abstract class ItemHomeCardWindowTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textType;

  /**
   * The TextView is passed in already found, so textType is set once and never reassigned.
   */
  public ItemHomeCardWindowTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textType = textType;
  }

  @NonNull
  public static ItemHomeCardWindowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCardWindowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the row
    // later.
    return ViewDataBinding.<ItemHomeCardWindowTextBinding>inflateInternal(inflater, R.layout.item_home_card_window_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCardWindowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCardWindowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the row is inflated with no parent or container layout parameters.
    return ViewDataBinding.<ItemHomeCardWindowTextBinding>inflateInternal(inflater, R.layout.item_home_card_window_text, null, false, component);
  }

  public static ItemHomeCardWindowTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCardWindowTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root. The lookup uses its layout id, and the result is cast
    // to this type.
    return (ItemHomeCardWindowTextBinding)bind(component, view, R.layout.item_home_card_window_text);
  }
}
