/*
 * Builds ItemHomeCardVipBinding from an inflated card. The static table assigns each of eighteen
 * view ids a slot, mapBindings gathers the views into an array, and the constructor reorders those
 * slots into the parent's parameter order while keeping the LinearLayout root. No data is bound,
 * so the only state is the dirty flag: the constructor's invalidateAll sets it, and
 * executeBindings clears it without touching a view.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class ItemHomeCardVipBindingImpl extends ItemHomeCardVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so the ids take slots 1 to 18 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.ivLogo, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvType, 4);
        sViewsWithIds.put(R.id.tvBalance, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvDistance, 7);
        sViewsWithIds.put(R.id.coverValue, 8);
        // cardView2 opens the second run, slots 9 to 18, which comes after the first run, slots 1
        // to 8, in layout order.
        sViewsWithIds.put(R.id.cardView2, 9);
        sViewsWithIds.put(R.id.ivBg2, 10);
        sViewsWithIds.put(R.id.ivLogo2, 11);
        sViewsWithIds.put(R.id.tvTitle2, 12);
        sViewsWithIds.put(R.id.tvEquityName, 13);
        sViewsWithIds.put(R.id.tvBalance2, 14);
        sViewsWithIds.put(R.id.ivLocation2, 15);
        sViewsWithIds.put(R.id.tvAddress2, 16);
        sViewsWithIds.put(R.id.tvDistance2, 17);
        sViewsWithIds.put(R.id.coverFrequency, 18);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemHomeCardVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 plus the eighteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemHomeCardVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the parent's alphabetical parameters. For example, the first argument,
        // cardView, is slot 1, the third, coverFrequency, is slot 18, and the fourth, coverValue,
        // is slot 8.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[9]
            , (View) bindings[18]
            , (View) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's tag once mapping has read it. setRootTag then stores this binding on
        // the root so the binding can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until it runs.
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
        // No variable is declared for this layout, so nothing is stored, yet every id is reported
        // as set.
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
            // With no expressions to apply, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
