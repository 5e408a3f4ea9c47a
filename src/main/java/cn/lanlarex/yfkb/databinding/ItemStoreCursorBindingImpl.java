/*
 * Concrete binding for item_store_cursor that maps the root and nine child views into one array
 * via a static id-to-slot table. It forwards the children to the parent and tags the root with
 * itself. A single dirty bit records a pending rebind: invalidateAll sets it in the constructor,
 * and executeBindings only clears it because the layout binds no expressions. The monitor on this
 * object guards every read and write of the flag.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class ItemStoreCursorBindingImpl extends ItemStoreCursorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each group takes three consecutive slots in container, text, cursor order: card 1 to 3,
        // description 4 to 6, recommend 7 to 9.
        sViewsWithIds.put(R.id.rlCard, 1);
        sViewsWithIds.put(R.id.tvCard, 2);
        sViewsWithIds.put(R.id.cursorCard, 3);
        sViewsWithIds.put(R.id.rlDescription, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.cursorDescription, 6);
        sViewsWithIds.put(R.id.rlRecommend, 7);
        sViewsWithIds.put(R.id.tvRecommend, 8);
        sViewsWithIds.put(R.id.cursorRecommend, 9);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemStoreCursorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 for the root plus slots 1 to 9 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemStoreCursorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three cursor views come first, from slots 3, 6 and 9, because the parent lists its
        // parameters by field name.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared and setRootTag stores this binding on it instead, so the root
        // maps back to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it and calling requestRebind marks the binding
                // pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and has not run yet. The check happens inside
            // the same lock the writers take.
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
            // Resets the pending flag; there are no view values to compute.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
