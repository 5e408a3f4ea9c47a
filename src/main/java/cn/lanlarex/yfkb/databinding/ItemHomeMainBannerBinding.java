/*
 * Holds typed references to three views of item_home_main_banner: a BGABanner from the
 * bingoogolapple library, an ImageView and a RelativeLayout. A subclass fills them once through
 * the protected constructor. Callers enter through the static inflate overloads, which build a new
 * tree, or through bind, which wraps an existing tree. Each path calls ViewDataBinding with this
 * layout id and uses the default component when none is given.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_home_main_banner: the banner, scan button and search box of the older home page.
 */
public abstract class ItemHomeMainBannerBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView ivItemScan;

  @NonNull
  public final RelativeLayout rlItemSearch;

  /**
   * Parameters are in alphabetical order of the field names. ItemHomeMainBannerBindingImpl
   * therefore passes slot 1 (banner), then slot 3 (ivItemScan), then slot 2 (rlItemSearch).
   */
  protected ItemHomeMainBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, BGABanner banner, ImageView ivItemScan, RelativeLayout rlItemSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivItemScan = ivItemScan;
    this.rlItemSearch = rlItemSearch;
  }

  @NonNull
  public static ItemHomeMainBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False lets root supply only layout parameters.
    return ViewDataBinding.<ItemHomeMainBannerBinding>inflateInternal(inflater, R.layout.item_home_main_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result has no container layout parameters.
    return ViewDataBinding.<ItemHomeMainBannerBinding>inflateInternal(inflater, R.layout.item_home_main_banner, null, false, component);
  }

  public static ItemHomeMainBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_home_main_banner, because the lookup uses that id before
    // the cast.
    return (ItemHomeMainBannerBinding)bind(component, view, R.layout.item_home_main_banner);
  }
}
