/*
 * Builds the concrete binding for item_merchant_details by giving each view id a fixed slot in an
 * array and casting those slots into the base class fields. sViewsWithIds numbers the ids 1 to 15,
 * slot 0 is the root RelativeLayout, and mapBindings fills the 16-slot array from the root view.
 * No variables are stored and no fields are observed, so the cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears mDirtyFlags and never writes to a view.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class ItemMerchantDetailsBindingImpl extends ItemMerchantDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot; for example R.id.tvDistance maps to 12, so the constructor
        // passes bindings[12] as the tvDistance argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.rlBusinessInfo, 2);
        sViewsWithIds.put(R.id.llBusinessTime, 3);
        sViewsWithIds.put(R.id.tvBusinessTime, 4);
        sViewsWithIds.put(R.id.llServer, 5);
        sViewsWithIds.put(R.id.astiFlowLayout, 6);
        sViewsWithIds.put(R.id.ivBusinessArrow, 7);
        sViewsWithIds.put(R.id.ibCall, 8);
        sViewsWithIds.put(R.id.llAddress, 9);
        sViewsWithIds.put(R.id.ivLocation, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.tvDistance, 12);
        sViewsWithIds.put(R.id.llLabel, 13);
        sViewsWithIds.put(R.id.astiFlowLayout2, 14);
        sViewsWithIds.put(R.id.llCardTitle, 15);
    }
    /**
     * Starts at -1 with every bit set; invalidateAll narrows it to 0x1, executeBindings resets it
     * to 0, and any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemMerchantDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus slots 1 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemMerchantDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the exact type the base constructor expects, so a view of a
        // different class under one of these ids fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (dog.abcd.lib.views.AstiFlowLayout) bindings[6]
            , (cn.lanlarex.yfkb.widget.FlowLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is a long, whose plain writes Java does not guarantee to be atomic, so every
        // read and write of it takes the binding's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
