/*
 * Binds the bank card row layout. mapBindings walks the inflated tree into twelve slots, with the
 * root LinearLayout at 0 and the views listed in sViewsWithIds after it. The constructor casts
 * each slot to its widget type for the parent's fields. There are no variables or observable
 * fields, so the dirty-flag word is the only state. The constructor marks it and requests a
 * rebind, and executeBindings clears it without changing any view.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class ItemSelectBankCardForExperienceBindingImpl extends ItemSelectBankCardForExperienceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so the ids take slots 1 to 11 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContent, 1);
        sViewsWithIds.put(R.id.ivBankHeader, 2);
        sViewsWithIds.put(R.id.tvBankTitle, 3);
        sViewsWithIds.put(R.id.tvVipLabel, 4);
        sViewsWithIds.put(R.id.tvEnable, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
        sViewsWithIds.put(R.id.rlAddBankCard, 7);
        sViewsWithIds.put(R.id.tvAddBankRecommend, 8);
        sViewsWithIds.put(R.id.llExpand, 9);
        sViewsWithIds.put(R.id.tvExpand, 10);
        sViewsWithIds.put(R.id.ivExpand, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemSelectBankCardForExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are the root plus the eleven ids; an id missing from the inflated tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemSelectBankCardForExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by parameter, not in slot order. For example, checkbox, the first
        // parameter, comes from slot 6, and ivExpand, the third, comes from slot 11. A view whose
        // type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to mark the root as slot 0.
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
        // Stores nothing, yet reports any variable id as set.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
