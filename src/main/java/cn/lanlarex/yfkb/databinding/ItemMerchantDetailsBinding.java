/*
 * Holds typed, non-null references to the fifteen views of the item_merchant_details layout and
 * offers static methods that build a binding for it. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Each overload without a component argument adds DataBindingUtil's default component and
 * delegates to its deprecated twin, so each operation has one path. A subclass supplies every view
 * through the constructor, and the final fields are fixed from then on.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;
import cn.lanlarex.yfkb.widget.FlowLayout;

import dog.abcd.lib.views.AstiFlowLayout;

/**
 * Abstract, so instances come only from a subclass such as ItemMerchantDetailsBindingImpl; callers
 * read the public fields instead of looking views up by id.
 */
public abstract class ItemMerchantDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AstiFlowLayout astiFlowLayout;
    /**
     * Typed as the app's own FlowLayout, a different class from the AstiFlowLayout held in
     * astiFlowLayout.
     */
    @NonNull
    public final FlowLayout astiFlowLayout2;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageButton ibCall;
    @NonNull
    public final ImageView ivBusinessArrow;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llBusinessTime;
    @NonNull
    public final LinearLayout llCardTitle;
    @NonNull
    public final LinearLayout llLabel;
    @NonNull
    public final LinearLayout llServer;
    @NonNull
    public final RelativeLayout rlBusinessInfo;
    @NonNull
    public final AppCompatTextView tvAddress;
    @NonNull
    public final TextView tvBusinessTime;
    @NonNull
    public final AppCompatTextView tvDistance;

    /**
     * Parameters follow the alphabetical order of the fields, not the order of views in the
     * layout; five LinearLayouts sit side by side, so swapping two of them still compiles but
     * binds the wrong view.
     */
    public ItemMerchantDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AstiFlowLayout astiFlowLayout, FlowLayout astiFlowLayout2, CardView cardView,
            ImageButton ibCall, ImageView ivBusinessArrow, ImageView ivLocation, LinearLayout llAddress,
            LinearLayout llBusinessTime, LinearLayout llCardTitle, LinearLayout llLabel,
            LinearLayout llServer, RelativeLayout rlBusinessInfo, AppCompatTextView tvAddress,
            TextView tvBusinessTime, AppCompatTextView tvDistance) {
        // The superclass keeps the component, the root and the count of observed local fields,
        // which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.astiFlowLayout = astiFlowLayout;
        this.astiFlowLayout2 = astiFlowLayout2;
        this.cardView = cardView;
        this.ibCall = ibCall;
        this.ivBusinessArrow = ivBusinessArrow;
        this.ivLocation = ivLocation;
        this.llAddress = llAddress;
        this.llBusinessTime = llBusinessTime;
        this.llCardTitle = llCardTitle;
        this.llLabel = llLabel;
        this.llServer = llServer;
        this.rlBusinessInfo = rlBusinessInfo;
        this.tvAddress = tvAddress;
        this.tvBusinessTime = tvBusinessTime;
        this.tvDistance = tvDistance;
    }

    @NonNull
    public static ItemMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only supplies layout parameters; when it is
        // true, the inflated view is also added to root.
        return ViewDataBinding.<ItemMerchantDetailsBinding>inflateInternal(inflater, R.layout.item_merchant_details, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false means the inflated root is not attached and has no container to
        // turn its layout_ attributes into layout parameters.
        return ViewDataBinding.<ItemMerchantDetailsBinding>inflateInternal(inflater, R.layout.item_merchant_details, null, false, component);
    }

    public static ItemMerchantDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMerchantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the library's bind returns for this layout id
        // to this binding type.
        return (ItemMerchantDetailsBinding)bind(component, view, R.layout.item_merchant_details);
    }
}
