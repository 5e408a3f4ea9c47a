/*
 * Builds the plan row binding from an inflated view tree and keeps one dirty bit for the data
 * binding runtime. The short constructor has mapBindings walk the tree once into a four-slot
 * array, guided by sViewsWithIds. The long constructor casts those slots into the base class
 * fields, records the binding on the root and requests a first pass. The layout has no variables
 * or expressions, so executeBindings has nothing to write to the views.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class ItemVipOrderEquitySelectBindingImpl extends ItemVipOrderEquitySelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills; an id absent here gets no slot and no
     * field value.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is rlContent (slot 0); no view has a binding expression, so the other ids take
        // slots 1 to 3 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.tvGift, 3);
    }
    public ItemVipOrderEquitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the root plus the three mapped ids; a slot number at or past the array size
        // would make mapBindings fail with an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVipOrderEquitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order while parameters follow names, so slot 0, the root, feeds
        // rlContent and slot 1 feeds llContent. Swapping two casts of the same type would compile
        // and silently mix up the views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the plain tag the view carried for mapping; setRootTag then stores this binding
        // on root so a later bind on the same view returns it.
        this.rlContent.setTag(null);
        setRootTag(root);
        // Sets the bit to 1, so hasPendingBindings stays true from construction until
        // executeBindings clears it.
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
        // No variable exists, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the bit, under the same lock invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
