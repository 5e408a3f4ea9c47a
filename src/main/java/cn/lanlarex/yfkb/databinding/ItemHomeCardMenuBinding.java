/*
 * Declares the binding type for the home card menu layout, exposing a RelativeLayout search row
 * and four LinearLayout menu entries so callers reach them without lookups. The static inflate
 * overloads create the views from R.layout.item_home_card_menu, with or without a parent, and bind
 * adopts a view that already has that layout. Each overload lacking a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the one that takes it. The constructor
 * only hands the component, root and field count to ViewDataBinding and stores the five views.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public abstract class ItemHomeCardMenuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMenuAssets;

    @NonNull
    public final LinearLayout llMenuCheck;

    @NonNull
    public final LinearLayout llMenuDetailed;

    @NonNull
    public final LinearLayout llMenuRefund;

    @NonNull
    public final RelativeLayout rlItemSearch;

    /**
     * The LinearLayout parameters come in the fixed order assets, check, detailed, refund. A
     * subclass must pass its views in that same order, or the fields would hold the wrong entries.
     */
    public ItemHomeCardMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMenuAssets, LinearLayout llMenuCheck, LinearLayout llMenuDetailed
        , LinearLayout llMenuRefund, RelativeLayout rlItemSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMenuAssets = llMenuAssets;
        this.llMenuCheck = llMenuCheck;
        this.llMenuDetailed = llMenuDetailed;
        this.llMenuRefund = llMenuRefund;
        this.rlItemSearch = rlItemSearch;
    }

    @NonNull
    public static ItemHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
        return ViewDataBinding.<ItemHomeCardMenuBinding>inflateInternal(inflater, R.layout.item_home_card_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return ViewDataBinding.<ItemHomeCardMenuBinding>inflateInternal(inflater, R.layout.item_home_card_menu, null, false, component);
    }

    public static ItemHomeCardMenuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeCardMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeCardMenuBinding)bind(component, view, R.layout.item_home_card_menu);
    }
}
