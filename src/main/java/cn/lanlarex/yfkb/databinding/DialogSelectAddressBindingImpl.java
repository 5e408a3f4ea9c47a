/*
 * Collects the FrameLayout root and eight id views of the address picker layout into nine slots
 * and passes them to DialogSelectAddressBinding. It then keeps a one-bit dirty flag for a layout
 * that binds no values. The constructor's invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it. Until then, hasPendingBindings reports true.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.lanlarex.yfkb.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class DialogSelectAddressBindingImpl extends DialogSelectAddressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eight ids, in layout order, take slots 1 to 8, and each slot number is also the
        // position of its cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContent, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.btnProvince, 3);
        sViewsWithIds.put(R.id.btnCity, 4);
        sViewsWithIds.put(R.id.btnArea, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.sidebar, 7);
        sViewsWithIds.put(R.id.textHint, 8);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogSelectAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the FrameLayout root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogSelectAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read straight from 1 to 8; reordering the base parameters would mean
        // reordering these casts as well.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (RecyclerView) bindings[6]
            , (SideBar) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the bit set by invalidateAll; no view receives a value, so a rebind only turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
