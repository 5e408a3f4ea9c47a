/*
 * Builds ItemHomeCardMenuBinding on an inflated home card menu: it sorts the views that have ids
 * into a six-slot array, passes them on, keeps the root RelativeLayout and tracks pending rebinds,
 * with no variables bound. invalidateAll sets a dirty bit and calls requestRebind, executeBindings
 * clears the bits, and hasPendingBindings reads them, each under the instance lock.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanlarex.yfkb.R;

public class ItemHomeCardMenuBindingImpl extends ItemHomeCardMenuBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow no name order, so the constructor must read them back by number.
        // For example, llMenuAssets is slot 4 yet is the first LinearLayout argument.
        sViewsWithIds.put(R.id.rlItemSearch, 1);
        sViewsWithIds.put(R.id.llMenuCheck, 2);
        sViewsWithIds.put(R.id.llMenuDetailed, 3);
        sViewsWithIds.put(R.id.llMenuAssets, 4);
        sViewsWithIds.put(R.id.llMenuRefund, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemHomeCardMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemHomeCardMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters (assets 4, check 2, detailed 3, refund
        // 5, search row 1), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the only work done here, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
