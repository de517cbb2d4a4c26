/*
 * Concrete binding for activity_pet_info that finds the views once, tracks whether a rebind is
 * pending, and forwards binding work to the included title binding. The public constructor maps
 * the view tree into a 20-slot array using the two static tables, then the private constructor
 * casts the slots into the parent's fields, links the title binding as a child and calls
 * invalidateAll. Change notices from the child arrive through onFieldChange and set bits in
 * mDirtyFlags; executeBindings clears those bits and runs the child's pass. The layout declares no
 * variables, so no other state is kept.
 */
package com.mb.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mb.smart.R;

import app.ads.DataBindingFieldIds;

public class ActivityPetInfoBindingImpl extends ActivityPetInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view and slot 1 the included layout_title binding; 20 is the total
        // slot count also passed to mapBindings, so it has to grow if a view gets a slot.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Maps each view id to its slot, covering slots 2 to 19, which together with slots 0 and 1
        // fills all 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.cl_book, 3);
        sViewsWithIds.put(R.id.iv_book, 4);
        sViewsWithIds.put(R.id.tv_book, 5);
        sViewsWithIds.put(R.id.iv_left, 6);
        sViewsWithIds.put(R.id.tv_index, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.cl_btm, 9);
        sViewsWithIds.put(R.id.et_name, 10);
        sViewsWithIds.put(R.id.iv_edit, 11);
        sViewsWithIds.put(R.id.tv_ac1, 12);
        sViewsWithIds.put(R.id.tv_day, 13);
        sViewsWithIds.put(R.id.tv_ac2, 14);
        sViewsWithIds.put(R.id.iv_pet_des, 15);
        sViewsWithIds.put(R.id.btn_complete, 16);
        sViewsWithIds.put(R.id.iv_vip, 17);
        sViewsWithIds.put(R.id.tv_complete, 18);
        sViewsWithIds.put(R.id.tv_pet_island_des, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPetInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the filled Object[20] that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPetInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, just includeTitle, which onFieldChange
        // sees as id 0; each cast index must match the static tables, e.g. btnComplete reads slot
        // 16 because R.id.btn_complete was put at 16.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.mb.smart.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Links the title binding to this one as its container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried, which was only needed while mapping the views.
        this.mboundView0.setTag(null);
        // Stores this binding on root so lookups of the binding from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, the general invalidate bit in the flag mapping, instead of OR-ing it
                // in; earlier bits are dropped, and executeBindings never reads which bit was set.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, or its own views would not be rebound in the next
        // pass.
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
        // Pending work in the child counts as pending here even when mDirtyFlags is zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so whatever the id, nothing is stored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same lifecycle owner as this one.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is includeTitle, the only observed field given the count of 1 in the
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.mb.smart.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(LayoutTitleBinding IncludeTitle, int fieldId) {
        // Only the includeTitle property id sets bit 0x1 and reports a change; other property
        // changes on the child return false and dirty nothing here.
        if (fieldId == DataBindingFieldIds.includeTitle) {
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
            // All bits are reset at once because no expression reads them; the only work left is
            // the child's pass.
            mDirtyFlags = 0;
        }
        // Runs the title binding's own binding pass within this one.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
