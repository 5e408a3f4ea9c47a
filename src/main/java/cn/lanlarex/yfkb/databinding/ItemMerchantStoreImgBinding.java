/*
 * Exposes the two views of item_merchant_store_img, a CardView and an ImageView, as typed,
 * non-null fields, together with static methods that inflate the layout or bind a view already
 * built from it. Each overload without a component argument adds DataBindingUtil's default
 * component and hands off to a deprecated overload that passes the layout id to ViewDataBinding.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

/**
 * Abstract; the static methods return this base type, and a subclass fills both fields once.
 */
public abstract class ItemMerchantStoreImgBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivStore;

    /**
     * Parameters keep the field order, first cardView and then ivStore.
     */
    public ItemMerchantStoreImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView ivStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivStore = ivStore;
    }

    @NonNull
    public static ItemMerchantStoreImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantStoreImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, a non-null
        // root only supplies layout parameters.
        return ViewDataBinding.<ItemMerchantStoreImgBinding>inflateInternal(inflater, R.layout.item_merchant_store_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMerchantStoreImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantStoreImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflated root stays detached and its layout_ attributes are not
        // turned into layout parameters.
        return ViewDataBinding.<ItemMerchantStoreImgBinding>inflateInternal(inflater, R.layout.item_merchant_store_img, null, false, component);
    }

    public static ItemMerchantStoreImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMerchantStoreImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout id to this binding type.
        return (ItemMerchantStoreImgBinding)bind(component, view, R.layout.item_merchant_store_img);
    }
}
