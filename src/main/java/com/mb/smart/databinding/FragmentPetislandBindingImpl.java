/*
 * Connects the views of fragment_petisland to fields and keeps the nested layout_title binding in
 * step with this one. mapBindings sorts the inflated views into 21 slots, the private constructor
 * passes them to the base class, and the include is registered as local field 0 so its changes
 * reach onFieldChange. Two dirty bits track pending work: 0x1 when the title reports a change and
 * 0x2 after invalidateAll. executeBindings clears both and runs the title's pending bindings; this
 * binding has no variables of its own.
 */
package com.mb.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mb.smart.R;

import app.ads.DataBindingFieldIds;

/**
 * Concrete binding of fragment_petisland. Slot 0 is the root LinearLayout, 1 the title include, 2
 * to 20 the views with ids.
 */
public class FragmentPetislandBindingImpl extends FragmentPetislandBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 must match the count given to mapBindings. The include sits inside slot 0 and
        // fills slot 1.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Each id is paired with its slot, and mapBindings puts the view found with that id there,
        // so tv_skip lands in slot 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_complete, 2);
        sViewsWithIds.put(R.id.cl_btm, 3);
        sViewsWithIds.put(R.id.cl_lottery, 4);
        sViewsWithIds.put(R.id.cl_pet_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.iv_lottery, 7);
        sViewsWithIds.put(R.id.iv_pet, 8);
        sViewsWithIds.put(R.id.iv_pet_bg, 9);
        sViewsWithIds.put(R.id.iv_pet_des, 10);
        sViewsWithIds.put(R.id.iv_vip, 11);
        sViewsWithIds.put(R.id.ll_container, 12);
        sViewsWithIds.put(R.id.tv_ac1, 13);
        sViewsWithIds.put(R.id.tv_ac2, 14);
        sViewsWithIds.put(R.id.tv_complete, 15);
        sViewsWithIds.put(R.id.tv_day, 16);
        sViewsWithIds.put(R.id.tv_lottery, 17);
        sViewsWithIds.put(R.id.tv_pet_island_des, 18);
        sViewsWithIds.put(R.id.tv_pet_name, 19);
        sViewsWithIds.put(R.id.tv_skip, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPetislandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root (0), the include (1) and the 19 id views (2 to 20).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPetislandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the title include.
        // Arguments follow the base class's parameter order, not slot order: the include in slot 1
        // is passed sixth, between et_name (6) and iv_lottery (7).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.mb.smart.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Must follow super, which assigns includeTitle; it makes the include a child binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated as well, so its own bindings re-run together with this one.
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
        // Pending work in the title counts as pending here, because executeBindings runs it.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and every id reports true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same owner as this binding.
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
    private boolean onChangeIncludeTitle(LayoutTitleBinding IncludeTitle, int fieldId) {
        // Only the whole-include field id sets bit 0x1; any other id returns false and leaves the
        // flags unchanged.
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
            // The flags are cleared under the lock before the title runs, so a change reported
            // during that run sets its bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
