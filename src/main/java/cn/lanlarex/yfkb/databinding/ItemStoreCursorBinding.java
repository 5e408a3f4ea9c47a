/*
 * Holds nine views of the item_store_cursor layout, arranged as three matching groups named card,
 * description and recommend. Each group has a RelativeLayout container, a TextView and a plain
 * View called a cursor. The static factories inflate the layout or bind an existing root, and all
 * of them pass R.layout.item_store_cursor to the base class. The subclass selected for that id
 * locates the views and fills these fields.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemStoreCursorBinding extends ViewDataBinding {
  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View cursorCard;

  @NonNull
  public final View cursorDescription;

  @NonNull
  public final View cursorRecommend;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Fields are set once here from arguments the subclass has already cast. _localFieldCount goes
   * to the base class, which reserves that many observed-field slots.
   */
  public ItemStoreCursorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cursorCard, View cursorDescription, View cursorRecommend, RelativeLayout rlCard,
      RelativeLayout rlDescription, RelativeLayout rlRecommend, TextView tvCard,
      TextView tvDescription, TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cursorCard = cursorCard;
    this.cursorDescription = cursorDescription;
    this.cursorRecommend = cursorRecommend;
    this.rlCard = rlCard;
    this.rlDescription = rlDescription;
    this.rlRecommend = rlRecommend;
    this.tvCard = tvCard;
    this.tvDescription = tvDescription;
    this.tvRecommend = tvRecommend;
  }

  public static ItemStoreCursorBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; the deprecated overload below accepts an explicit
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreCursorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStoreCursorBinding)bind(component, view, R.layout.item_store_cursor);
  }

  @NonNull
  public static ItemStoreCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False only uses root, if non-null, to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreCursorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_store_cursor and binds it in one call. The cast relies on the
    // library returning the binding registered for that layout.
    return (ItemStoreCursorBinding)inflateInternal(inflater, R.layout.item_store_cursor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStoreCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and its XML
    // layout_ attributes are not resolved against a parent.
    return (ItemStoreCursorBinding)inflateInternal(inflater, R.layout.item_store_cursor, null, false, component);
  }
}
