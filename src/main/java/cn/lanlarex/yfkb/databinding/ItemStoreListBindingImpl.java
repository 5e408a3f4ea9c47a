/*
 * Concrete store-list row binding that resolves the row's views into array slots and hands them to
 * the base constructor. The static sViewsWithIds table maps each view id to a slot from 1 to 17,
 * and slot 0 holds the root RelativeLayout. mapBindings fills an 18-slot array using this table.
 * The layout has no variables, so the dirty flag only records whether a rebind is pending.
 */
package cn.lanlarex.yfkb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.yfkb.R;

public class ItemStoreListBindingImpl extends ItemStoreListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must be unique and below the array size passed to mapBindings. For example, gap
    // at slot 17 needs a size of at least 18.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivStore, 1);
    sViewsWithIds.put(R.id.ivLabel, 2);
    sViewsWithIds.put(R.id.tvStoreName, 3);
    sViewsWithIds.put(R.id.tvScore, 4);
    sViewsWithIds.put(R.id.tvDistance, 5);
    sViewsWithIds.put(R.id.tvStoreAddress, 6);
    sViewsWithIds.put(R.id.flowLayout, 7);
    sViewsWithIds.put(R.id.tvCut, 8);
    sViewsWithIds.put(R.id.llCard1, 9);
    sViewsWithIds.put(R.id.ivCardType1, 10);
    sViewsWithIds.put(R.id.tvCardDescription1, 11);
    sViewsWithIds.put(R.id.tvCardGift1, 12);
    sViewsWithIds.put(R.id.llCard2, 13);
    sViewsWithIds.put(R.id.ivCardType2, 14);
    sViewsWithIds.put(R.id.tvCardDescription2, 15);
    sViewsWithIds.put(R.id.tvCardGift2, 16);
    sViewsWithIds.put(R.id.gap, 17);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ItemStoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root slot plus the seventeen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public ItemStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot the table gives that view and must line up with the base
    // constructor's alphabetical parameter order. For example, the third argument is ivCardType1,
    // so it reads bindings[10], which the table assigns to R.id.ivCardType1.
    super(bindingComponent, root, 0
        , (cn.lanlarex.yfkb.widget.FlowLayout) bindings[7]
        , (android.view.View) bindings[17]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so a later bind on the same view can find it.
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
        // Any nonzero value counts as pending, including the all-ones initial value before the
        // constructor's invalidateAll replaces it with 1.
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
        // With no expressions to apply, executing only clears the flag, so hasPendingBindings then
        // returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
