/*
 * Holds direct references to the views of the experience card use-details item and tracks whether
 * a rebind is pending, with no variables or expressions bound. The static table gives each view id
 * a slot in the array that mapBindings fills from the inflated tree, and the three-argument
 * constructor casts those slots into the superclass fields. Construction ends with invalidateAll,
 * which marks the binding dirty and asks for a rebind. executeBindings only clears the flags, and
 * hasPendingBindings reports whether that has happened yet.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanlarex.yfkb.R;

public class ItemExperienceCardUseDetailsBindingImpl extends ItemExperienceCardUseDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 9. The constructor reads the
        // same numbers back: for example, R.id.ivStoreLogo at 3 becomes the CircleImageView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMonth, 1);
        sViewsWithIds.put(R.id.rlContent, 2);
        sViewsWithIds.put(R.id.ivStoreLogo, 3);
        sViewsWithIds.put(R.id.llEnd, 4);
        sViewsWithIds.put(R.id.tvNumber, 5);
        sViewsWithIds.put(R.id.tvUnit, 6);
        sViewsWithIds.put(R.id.tvRemain, 7);
        sViewsWithIds.put(R.id.tvStoreName, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemExperienceCardUseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one root slot plus the nine ids in sViewsWithIds. A smaller count
        // would leave no slot for 9 (R.id.tvTime).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemExperienceCardUseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 alone is enough for hasPendingBindings to report true until
                // executeBindings zeroes the value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
