/*
 * Concrete binding for item_card_detail_record with no variables and no observable fields, so its
 * work is to find the views once and keep the rebind bookkeeping consistent. The public
 * constructor asks mapBindings to walk the inflated tree into a 15-slot array, using sViewsWithIds
 * to put each view with an id at a fixed index. The second constructor then passes those slots to
 * the parent in the parent's argument order. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object lock: invalidating sets it to 1 and schedules a rebind, and
 * executing only clears it.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardDetailRecordBindingImpl extends ItemCardDetailRecordBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the layout root,
        // which mapBindings finds by its layout tag rather than by an id, so the ids take slots 1
        // through 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.cardView, 1);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvShopName, 2);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvState, 3);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.gap, 4);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.rlContent, 5);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.cardViewHead, 6);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.ivHead, 7);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvTradeName, 8);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvContent, 9);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvPrice, 10);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvNumber, 11);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.gap2, 12);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvTotalPrice, 13);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvDate, 14);
    }
    /**
     * Root RelativeLayout from slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemCardDetailRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest index in sViewsWithIds is 14, so the array needs 15 slots (0 through 14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemCardDetailRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the puts above: slot 1 goes to cardView and slot 6 to
        // cardViewHead. If a put changes without the matching cast, a view goes to the wrong field
        // or the cast fails. The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root, now that the view
        // is held in a field.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        // Marks everything dirty, so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 is the only flag, and 1 means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold when
            // they write them, so a concurrent reset is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, nothing registers for changes, so no field change triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags is all a rebind does, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
