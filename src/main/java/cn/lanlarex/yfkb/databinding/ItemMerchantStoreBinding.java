/*
 * Binds the item_merchant_store layout to two typed view references, a SlideToHelpView and a
 * TextView, and offers static methods that inflate that layout or wrap an existing view built from
 * it. Each overload without a component argument adds DataBindingUtil's default component and
 * delegates to a deprecated overload that passes the layout id to ViewDataBinding.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.widget.SlideToHelpView;

/**
 * Abstract; a subclass sets both fields once through the constructor, and callers reach the views
 * through them.
 */
public abstract class ItemMerchantStoreBinding extends ViewDataBinding {
    @NonNull
    public final SlideToHelpView slideToHelp;
    @NonNull
    public final TextView tvHelperCount;

    /**
     * Parameters keep the field order, first slideToHelp and then tvHelperCount.
     */
    public ItemMerchantStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlideToHelpView slideToHelp, TextView tvHelperCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slideToHelp = slideToHelp;
        this.tvHelperCount = tvHelperCount;
    }

    @NonNull
    public static ItemMerchantStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; a non-null root
        // supplies layout parameters either way.
        return ViewDataBinding.<ItemMerchantStoreBinding>inflateInternal(inflater, R.layout.item_merchant_store, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMerchantStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflated root stays detached and its layout_ attributes are not
        // turned into layout parameters.
        return ViewDataBinding.<ItemMerchantStoreBinding>inflateInternal(inflater, R.layout.item_merchant_store, null, false, component);
    }

    public static ItemMerchantStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMerchantStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout id to this binding type.
        return (ItemMerchantStoreBinding)bind(component, view, R.layout.item_merchant_store);
    }
}
