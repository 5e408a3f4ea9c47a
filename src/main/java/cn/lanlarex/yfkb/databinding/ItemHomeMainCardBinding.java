/*
 * Gives typed access to the single BGABanner of item_home_main_card, from the bingoogolapple
 * library. A subclass passes it through the protected constructor. The inflate overloads create a
 * new tree and its binding, and bind wraps an existing tree. All of them call ViewDataBinding with
 * this layout id, and the default component is filled in when the caller gives none.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_home_main_card: the my-cards carousel of the older home page.
 */
public abstract class ItemHomeMainCardBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  /**
   * Only a subclass can call this. The banner is passed in already found, so the field is set
   * once.
   */
  protected ItemHomeMainCardBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemHomeMainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view later.
    return ViewDataBinding.<ItemHomeMainCardBinding>inflateInternal(inflater, R.layout.item_home_main_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the view has no container layout parameters.
    return ViewDataBinding.<ItemHomeMainCardBinding>inflateInternal(inflater, R.layout.item_home_main_card, null, false, component);
  }

  public static ItemHomeMainCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_home_main_card. The lookup uses that layout id, and the
    // result is cast to this type.
    return (ItemHomeMainCardBinding)bind(component, view, R.layout.item_home_main_card);
  }
}
