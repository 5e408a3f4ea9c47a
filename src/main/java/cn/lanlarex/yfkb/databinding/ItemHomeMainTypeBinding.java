/*
 * Declares the binding type for item_home_main_type, exposing an image, a LinearLayout named item
 * and a title text, plus static factories. The inflate overloads without a component pass
 * DataBindingUtil's default one, every inflate overload ends in inflateInternal with the same
 * layout id, and bind wraps an existing view. The three view fields are final and filled once by
 * the constructor.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_home_main_type: a category icon of the older home page.
 */
public abstract class ItemHomeMainTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * The three views must come from the same inflated tree as _root; no check is made here.
   */
  protected ItemHomeMainTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgContent, LinearLayout item, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContent = imgContent;
    this.item = item;
    this.textTitle = textTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the view.
   */
  @NonNull
  public static ItemHomeMainTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainTypeBinding>inflateInternal(inflater, R.layout.item_home_main_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment: the root gets no parent layout parameters.
    return ViewDataBinding.<ItemHomeMainTypeBinding>inflateInternal(inflater, R.layout.item_home_main_type, null, false, component);
  }

  public static ItemHomeMainTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's binding for this layout id to this type.
    return (ItemHomeMainTypeBinding)bind(component, view, R.layout.item_home_main_type);
  }
}
