/*
 * Declares the binding type for the history search item layout, exposing its one text view, and
 * offers static entry points that either inflate R.layout.item_history_search or attach to a view
 * already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. Each path
 * therefore ends in inflateInternal or the base bind, keyed by the same layout id.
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

public abstract class ItemHistorySearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvSearch;

    public ItemHistorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvSearch) {
        // The base constructor receives the component, the root and the count of observed fields
        // before the view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
        return ViewDataBinding.<ItemHistorySearchBinding>inflateInternal(inflater, R.layout.item_history_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached tree, so adding it to a
        // hierarchy is left to the caller.
        return ViewDataBinding.<ItemHistorySearchBinding>inflateInternal(inflater, R.layout.item_history_search, null, false, component);
    }

    public static ItemHistorySearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistorySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHistorySearchBinding)bind(component, view, R.layout.item_history_search);
    }
}
