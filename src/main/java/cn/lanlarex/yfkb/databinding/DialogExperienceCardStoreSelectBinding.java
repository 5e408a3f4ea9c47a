/*
 * Exposes seven views of R.layout.dialog_experience_card_store_select as public final fields: a
 * close button, a title, a SmartRefreshLayout, a RecyclerView, a bottom bar with a commit button,
 * and the content container. Static factories either inflate the layout or bind an already
 * inflated root. Every overload without a component reads DataBindingUtil.getDefaultComponent()
 * and forwards to a deprecated overload. That overload does the work through inflateInternal or
 * the inherited bind, both keyed by this layout id. The subclass assigns the fields once in the
 * constructor.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.dialog_experience_card_store_select (DialogExperienceCardStoreSelectFactory): the stores a card can be used at.
 */
public abstract class DialogExperienceCardStoreSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in alphabetical order of the field names, which is the order the subclass
   * casts its slots into.
   */
  public DialogExperienceCardStoreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit,
      ImageButton ibClose,
      LinearLayout llBottom,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      RelativeLayout rlContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.ibClose = ibClose;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the component last stored through DataBindingUtil.setDefaultComponent, or null if none
   * was set.
   */
  @NonNull
  public static DialogExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal passes the layout id to DataBindingUtil.inflate, which returns the binding
    // for the new root; with attachToRoot true, the layout is also added to root.
    return ViewDataBinding.<DialogExperienceCardStoreSelectBinding>inflateInternal(inflater, R.layout.dialog_experience_card_store_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExperienceCardStoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExperienceCardStoreSelectBinding>inflateInternal(inflater, R.layout.dialog_experience_card_store_select, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the overload below relies on the layout id
   * it passes when it casts the result.
   */
  public static DialogExperienceCardStoreSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExperienceCardStoreSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExperienceCardStoreSelectBinding)bind(component, view, R.layout.dialog_experience_card_store_select);
  }
}
