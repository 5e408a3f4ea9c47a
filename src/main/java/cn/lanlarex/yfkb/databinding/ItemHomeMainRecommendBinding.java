/*
 * Holds the typed views of a recommended store card and the static ways to obtain a binding for
 * item_home_main_recommend. The inflate overloads that take no component fill in DataBindingUtil's
 * default component, and all of them end in inflateInternal with the same layout id. bind wraps a
 * view inflated earlier. The six view fields are set once by the constructor and never change, so
 * callers read them straight after inflate or bind returns.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.R;
import dog.abcd.lib.views.AstiFlowLayout;

/**
 * Binding for R.layout.item_home_main_recommend: a recommended store card.
 */
public abstract class ItemHomeMainRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AstiFlowLayout astiFlowLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSalesVolume;

  /**
   * Views come in name order, not slot order: the subclass passes slot 6 first for astiFlowLayout,
   * so this parameter list and that call must change together.
   */
  protected ItemHomeMainRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, AstiFlowLayout astiFlowLayout, CardView cardView, ImageView imgContent, TextView textTitle, TextView tvDistance, TextView tvSalesVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.astiFlowLayout = astiFlowLayout;
    this.cardView = cardView;
    this.imgContent = imgContent;
    this.textTitle = textTitle;
    this.tvDistance = tvDistance;
    this.tvSalesVolume = tvSalesVolume;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ItemHomeMainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainRecommendBinding>inflateInternal(inflater, R.layout.item_home_main_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters, and it is never attached
    // here.
    return ViewDataBinding.<ItemHomeMainRecommendBinding>inflateInternal(inflater, R.layout.item_home_main_recommend, null, false, component);
  }

  public static ItemHomeMainRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMainRecommendBinding)bind(component, view, R.layout.item_home_main_recommend);
  }
}
