/*
 * Declares the binding type for the all-categories section title layout, exposing its single title
 * text view, and provides static ways to obtain one. Callers either inflate
 * R.layout.item_home_all_categories_title, optionally into a parent, or bind a view already built
 * from that layout. Forms lacking a component substitute DataBindingUtil.getDefaultComponent() and
 * forward, so every path reaches inflateInternal or the base bind with the same layout id.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemHomeAllCategoriesTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textTitle;

    public ItemHomeAllCategoriesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textTitle) {
        // The field count passed on tells the base class how many observable fields it may have to
        // watch; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemHomeAllCategoriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeAllCategoriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
        return ViewDataBinding.<ItemHomeAllCategoriesTitleBinding>inflateInternal(inflater, R.layout.item_home_all_categories_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeAllCategoriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeAllCategoriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<ItemHomeAllCategoriesTitleBinding>inflateInternal(inflater, R.layout.item_home_all_categories_title, null, false, component);
    }

    public static ItemHomeAllCategoriesTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeAllCategoriesTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, so the result is cast to this type.
        return (ItemHomeAllCategoriesTitleBinding)bind(component, view, R.layout.item_home_all_categories_title);
    }
}
