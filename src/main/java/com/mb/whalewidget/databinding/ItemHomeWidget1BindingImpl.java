/*
 * Connects an inflated view tree to the fields of ItemHomeWidget1Binding. mapBindings walks the
 * tree from root and puts each view whose id is in sViewsWithIds into an array slot, and the
 * private constructor casts those slots into the superclass fields. There are no variables or
 * observed fields, so the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock. Construction ends with
 * invalidateAll, so a rebind is already pending when the caller first gets the object.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemHomeWidget1BindingImpl extends ItemHomeWidget1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots in pairs: a LinearLayout at an odd slot and a FrameLayout
        // at the next even slot, for example ll_10008 at 1 and include_10008 at 2, up to ll_5027
        // at 15 and include_5027 at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_10008, 1);
        sViewsWithIds.put(R.id.include_10008, 2);
        sViewsWithIds.put(R.id.ll_10013, 3);
        sViewsWithIds.put(R.id.include_10013, 4);
        sViewsWithIds.put(R.id.ll_1025, 5);
        sViewsWithIds.put(R.id.include_1025, 6);
        sViewsWithIds.put(R.id.ll_25003, 7);
        sViewsWithIds.put(R.id.include_25003, 8);
        sViewsWithIds.put(R.id.ll_3036, 9);
        sViewsWithIds.put(R.id.include_3036, 10);
        sViewsWithIds.put(R.id.ll_4020, 11);
        sViewsWithIds.put(R.id.include_4020, 12);
        sViewsWithIds.put(R.id.ll_4024, 13);
        sViewsWithIds.put(R.id.include_4024, 14);
        sViewsWithIds.put(R.id.ll_5027, 15);
        sViewsWithIds.put(R.id.include_5027, 16);
    }

    public ItemHomeWidget1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 17 is slot 0 for the root plus the 16 mapped ids, so slot 16 is the highest
        // index and still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHomeWidget1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the FrameLayouts from even slots 2 to 16 first, then the LinearLayouts from odd
        // slots 1 to 15, then the root at slot 0. Changing this order would give views to the
        // wrong superclass parameters or throw ClassCastException. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the plain tag on llItem1 before setRootTag attaches this binding to the root
        // view.
        this.llItem1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single flag 0x1, which still counts
                // as pending until executeBindings runs.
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
            // Returns true for any id and stores nothing, because the class has no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, since no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // Nothing to execute
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
