/*
 * Declares the binding type for a home all-categories item, holding its image view and its title
 * text view, and supplies static factory methods for it. The inflate overloads differ only in
 * parent, attachment and component. Those without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking form, which calls
 * inflateInternal with R.layout.item_home_all_categories. bind wraps an existing view through the
 * base bind with that same layout id and casts the result to this type.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemHomeAllCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgContent;

    @NonNull
    public final AppCompatTextView textTitle;

    public ItemHomeAllCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgContent, AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both references are final and set once here, so they point to the same views for the
        // binding's whole life.
        this.imgContent = imgContent;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemHomeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemHomeAllCategoriesBinding>inflateInternal(inflater, R.layout.item_home_all_categories, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<ItemHomeAllCategoriesBinding>inflateInternal(inflater, R.layout.item_home_all_categories, null, false, component);
    }

    public static ItemHomeAllCategoriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeAllCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeAllCategoriesBinding)bind(component, view, R.layout.item_home_all_categories);
    }
}
