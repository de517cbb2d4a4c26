/*
 * Binds the petisland activity layout. A static table maps each view id to a slot in a 25-entry
 * array, mapBindings fills that array from the inflated root, and the private constructor passes
 * each slot to the superclass as a typed view. No variables are bound. The only mutable state is
 * mDirtyFlags, read and written under the lock on this binding, plus the included title binding,
 * whose pending work executeBindings runs. The constructor ends in invalidateAll, which schedules
 * the first rebind.
 */
package com.mb.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ads.DataBindingFieldIds;

public class ActivityPetislandBindingImpl extends ActivityPetislandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25 slots are the root at 0, the included title binding at 1, and views with ids at 2
        // through 24. This count must equal the size passed to mapBindings and exceed the highest
        // index the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The layout_title include sits inside the view at slot 0, and its binding goes in slot 1,
        // which the constructor casts to LayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.mb.smart.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // For example, iv_pet_bg lands in slot 2 and reaches the superclass as bindings[2], the
        // fifth ImageView argument.
        sViewsWithIds.put(com.mb.smart.R.id.iv_pet_bg, 2);
        sViewsWithIds.put(com.mb.smart.R.id.ll_container, 3);
        sViewsWithIds.put(com.mb.smart.R.id.iv_pet, 4);
        sViewsWithIds.put(com.mb.smart.R.id.tv_skip, 5);
        sViewsWithIds.put(com.mb.smart.R.id.iv_left, 6);
        sViewsWithIds.put(com.mb.smart.R.id.tv_index, 7);
        sViewsWithIds.put(com.mb.smart.R.id.iv_right, 8);
        sViewsWithIds.put(com.mb.smart.R.id.cl_pet_name, 9);
        sViewsWithIds.put(com.mb.smart.R.id.tv_pet_name, 10);
        sViewsWithIds.put(com.mb.smart.R.id.cl_book, 11);
        sViewsWithIds.put(com.mb.smart.R.id.iv_book, 12);
        sViewsWithIds.put(com.mb.smart.R.id.tv_book, 13);
        sViewsWithIds.put(com.mb.smart.R.id.cl_lottery, 14);
        sViewsWithIds.put(com.mb.smart.R.id.iv_lottery, 15);
        sViewsWithIds.put(com.mb.smart.R.id.tv_lottery, 16);
        sViewsWithIds.put(com.mb.smart.R.id.cl_btm, 17);
        sViewsWithIds.put(com.mb.smart.R.id.et_name, 18);
        sViewsWithIds.put(com.mb.smart.R.id.tv_ac1, 19);
        sViewsWithIds.put(com.mb.smart.R.id.tv_day, 20);
        sViewsWithIds.put(com.mb.smart.R.id.tv_ac2, 21);
        sViewsWithIds.put(com.mb.smart.R.id.iv_pet_des, 22);
        sViewsWithIds.put(com.mb.smart.R.id.tv_pet_island, 23);
        sViewsWithIds.put(com.mb.smart.R.id.tv_pet_island_des, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPetislandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPetislandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included title, numbered 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (com.mb.smart.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the container of the title binding, so the title's rebind requests
        // are handled through this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root container. setRootTag then stores this binding on the
        // root view, so later bind calls on it can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the field assignments, because invalidateAll calls into includeTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and value without storing anything, so no variable ever
        // affects executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.mb.smart.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.mb.smart.databinding.LayoutTitleBinding includeTitle, int fieldId) {
        // Only a change to the whole title object (_all) sets bit 0x1. For example, flags of 0x2
        // after invalidateAll become 0x3. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == DataBindingFieldIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the title runs, so a change it reports during that run
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
