/*
 * Exposes typed, non-null references to the nine views of item_merchant_other_store and static
 * methods that inflate that layout or bind a view already built from it. Overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated counterparts,
 * which hand the layout id to ViewDataBinding. A subclass provides all views through the
 * constructor.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; the static methods return this base type, and callers reach the views through the
 * final fields.
 */
public abstract class ItemMerchantOtherStoreBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Typed as a plain View, so only general View methods are available on it without a cast.
     */
    @NonNull
    public final View gap;
    /**
     * A CircleImageView from the circleimageview library rather than a plain ImageView.
     */
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final LinearLayout llCall;
    @NonNull
    public final LinearLayout llDistance;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters follow the alphabetical order of the fields; four TextViews come last in a row,
     * so swapping two of them compiles but binds the wrong view.
     */
    public ItemMerchantOtherStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, View gap, CircleImageView ivHeader, LinearLayout llCall,
            LinearLayout llDistance, TextView tvAddress, TextView tvCall, TextView tvDistance,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.gap = gap;
        this.ivHeader = ivHeader;
        this.llCall = llCall;
        this.llDistance = llDistance;
        this.tvAddress = tvAddress;
        this.tvCall = tvCall;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMerchantOtherStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantOtherStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, a non-null
        // root only supplies layout parameters.
        return ViewDataBinding.<ItemMerchantOtherStoreBinding>inflateInternal(inflater, R.layout.item_merchant_other_store, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMerchantOtherStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantOtherStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflated root stays detached and its layout_ attributes are not
        // turned into layout parameters.
        return ViewDataBinding.<ItemMerchantOtherStoreBinding>inflateInternal(inflater, R.layout.item_merchant_other_store, null, false, component);
    }

    public static ItemMerchantOtherStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMerchantOtherStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for this layout id to this binding type.
        return (ItemMerchantOtherStoreBinding)bind(component, view, R.layout.item_merchant_other_store);
    }
}
