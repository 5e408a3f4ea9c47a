/*
 * Concrete binding for R.layout.dialog_verify_code. A single mapBindings pass places the
 * RelativeLayout root in slot 0 and six id'd views in slots 1 to 6, which the constructor reorders
 * into the parent's parameters. With no variables or observable fields, the dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package cn.lanlarex.yfkb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.lanlarex.yfkb.widget.VerificationCodeInput;

import cn.lanlarex.yfkb.R;

public class DialogVerifyCodeBindingImpl extends DialogVerifyCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so the ids take slots 1 to 6 in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.tvPhone, 2);
        sViewsWithIds.put(R.id.verificationCodeInput, 3);
        sViewsWithIds.put(R.id.tvCodeError, 4);
        sViewsWithIds.put(R.id.btnRetry, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public DialogVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slot 0 for the root plus the six ids, ibClose through
        // progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave its id: btnRetry from 5, ibClose from
        // 1, progressBar from 6, tvCodeError from 4, tvPhone from 2 and the code input from 3.
        // Reordering either list alone puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageButton) bindings[1]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (VerificationCodeInput) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag left on the root by inflation before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole binding because there are no expressions to track
                // individually.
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
        // No variable ids are handled; any id and value are accepted and true is returned.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll takes, so a concurrent
            // invalidate is either seen before the clear or leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
