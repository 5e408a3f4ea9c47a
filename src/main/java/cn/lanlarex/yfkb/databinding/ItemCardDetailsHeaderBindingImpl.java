/*
 * Concrete binding for item_card_details_header with no variables and no observable fields, so it
 * finds its views once and keeps only a pending-rebind flag. mapBindings walks the inflated tree
 * into 18 slots: slot 0 is the root, slot 1 is an id-less LinearLayout found by its layout tag,
 * and slots 2 through 17 are the views listed in sViewsWithIds. The second constructor casts each
 * slot to the parent's field type in the parent's order and keeps the two id-less views in its own
 * fields. invalidateAll sets mDirtyFlags and schedules a rebind, and executeBindings only clears
 * it.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardDetailsHeaderBindingImpl extends ItemCardDetailsHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Indices start at 2 because slots 0 and 1 are taken by the root and the LinearLayout
        // without an id. mapBindings places those two by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvNameTitle, 2);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvSalesVolume, 3);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.cardView, 4);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.llCard, 5);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.ivHeader, 6);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvName, 7);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.astiFlowLayout, 8);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvType, 9);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.cardViewMenu, 10);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.recyclerViewMenu, 11);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvTitleUseDesc, 12);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvTitleBuyNeedKnow, 13);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.cardViewBuyNeedKnow, 14);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.recyclerViewBuyNeedKnow, 15);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvStoreTitle, 16);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.llOtherStore, 17);
    }
    /**
     * Root view from slot 0; the parent class exposes no field for it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * View from slot 1. It has no id, so the parent class has no field for it, and this is the
     * only handle on it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ItemCardDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest index used is 17, so the array needs 18 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemCardDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: tvNameTitle was put at index 2, and the eleventh view argument, the
        // parent's tvNameTitle parameter, is bindings[2]. If a put above changes without the
        // matching cast here, a view goes to the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (dog.abcd.lib.views.AstiFlowLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Both id-less views have their layout marker tags cleared once they are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // Marks everything dirty, so one rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 1 is the only flag and stands for rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock their writers hold, so a concurrent clear is
            // seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing registers for field changes when the field count is 0, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so a rebind only clears the flags, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
