/*
 * Concrete binding for item_card_details_bottom with no variables and no observable fields, so it
 * only wires up views and tracks whether a rebind is pending. mapBindings fills a five-slot array:
 * the root goes in slot 0 and the four views with ids go to the indices set in sViewsWithIds. The
 * second constructor passes those slots to the parent. mDirtyFlags is set by invalidateAll and
 * cleared by executeBindings, both under the object lock.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardDetailsBottomBindingImpl extends ItemCardDetailsBottomBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 4. The root, found by its layout tag, fills slot 0 and becomes
        // rlContent, so no separate root field is needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.llDescription, 1);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.cardView, 2);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.webView, 3);
        sViewsWithIds.put(cn.lanlarex.yfkb.R.id.tvTitlePrivilege, 4);
    }

    public ItemCardDetailsBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover the root plus indices 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCardDetailsBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (cn.lanlarex.yfkb.widget.RichWebView) bindings[3]
            );
        // rlContent is the slot 0 root, so this clears its marker tag before setRootTag records
        // this binding on it.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single rebind-everything flag, because there are no variables to track
                // separately.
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
        // No variables exist, so any id is accepted and ignored.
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
            // There is nothing to evaluate; clearing the flags ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
