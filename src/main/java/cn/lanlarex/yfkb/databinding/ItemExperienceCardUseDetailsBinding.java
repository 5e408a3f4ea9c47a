/*
 * Gives typed access to the nine views of item_experience_card_use_details: a CircleImageView from
 * the hdodenhof library, a LinearLayout, a RelativeLayout and six TextViews. The inflate overloads
 * create a new row and its binding, and bind wraps a row that already exists. Both pass this
 * layout id to ViewDataBinding, and the views arrive as constructor arguments stored in final
 * fields, so each field holds the same view for the binding's life.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Binding for R.layout.item_experience_card_use_details: a month header (tvMonth) or one use of a card (rlContent).
 */
public abstract class ItemExperienceCardUseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivStoreLogo;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must map its layout
   * slots onto that order. The six TextViews share one type, so passing two of them in swapped
   * positions would compile but fill the wrong views.
   */
  public ItemExperienceCardUseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivStoreLogo,
      LinearLayout llEnd,
      RelativeLayout rlContent,
      TextView tvMonth,
      TextView tvNumber,
      TextView tvRemain,
      TextView tvStoreName,
      TextView tvTime,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStoreLogo = ivStoreLogo;
    this.llEnd = llEnd;
    this.rlContent = rlContent;
    this.tvMonth = tvMonth;
    this.tvNumber = tvNumber;
    this.tvRemain = tvRemain;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemExperienceCardUseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceCardUseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root now. False leaves root only supplying layout
    // parameters, for example when the row is handed to a list that attaches it later.
    return ViewDataBinding.<ItemExperienceCardUseDetailsBinding>inflateInternal(inflater, R.layout.item_experience_card_use_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExperienceCardUseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExperienceCardUseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the row has no container layout parameters.
    return ViewDataBinding.<ItemExperienceCardUseDetailsBinding>inflateInternal(inflater, R.layout.item_experience_card_use_details, null, false, component);
  }

  public static ItemExperienceCardUseDetailsBinding bind(@NonNull View view) {
    // Uses the default component. The view should be the root of this layout's tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExperienceCardUseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is made with R.layout.item_experience_card_use_details, and the result is cast to
    // this type.
    return (ItemExperienceCardUseDetailsBinding)bind(component, view, R.layout.item_experience_card_use_details);
  }
}
