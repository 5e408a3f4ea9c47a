/*
 * Exposes five views of the item_store_description layout: a LinearLayout, a title TextView, an
 * AppCompatTextView label, a FrameLayout and the RichWebView it holds. The static factories
 * inflate the layout or bind an already inflated root. Each one hands
 * R.layout.item_store_description to the base class, whose registered subclass builds the instance
 * and fills the fields.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.widget.RichWebView;

public abstract class ItemStoreDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final FrameLayout rlWeb;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RichWebView webView;

  /**
   * Takes the five views in field-name order and stores each one unchanged.
   */
  public ItemStoreDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDescription, FrameLayout rlWeb, AppCompatTextView tvLabel, TextView tvTitle,
      RichWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDescription = llDescription;
    this.rlWeb = rlWeb;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public static ItemStoreDescriptionBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, because the library chooses the binding by
    // layout id.
    return (ItemStoreDescriptionBinding)bind(component, view, R.layout.item_store_description);
  }

  @NonNull
  public static ItemStoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root. With false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStoreDescriptionBinding)inflateInternal(inflater, R.layout.item_store_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return (ItemStoreDescriptionBinding)inflateInternal(inflater, R.layout.item_store_description, null, false, component);
  }
}
