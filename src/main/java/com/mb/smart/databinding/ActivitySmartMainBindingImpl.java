/*
 * Binds the smart main activity layout, whose root is a FrameLayout. The static tables define 38
 * slots, mapBindings fills them from the inflated view tree, and the private constructor unpacks
 * them into the superclass's typed fields. Only the layout_title nested binding is observed, so
 * the only mutable state is mDirtyFlags, which every method reads and writes under the lock on
 * this binding. The constructor ends with invalidateAll, which marks a full rebind and schedules
 * executeBindings. That method clears the flags and has the included title run its own bindings.
 */
package com.mb.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ads.DataBindingFieldIds;

public class ActivitySmartMainBindingImpl extends ActivitySmartMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 38 slots are the root at 0, include_size at 1, the title binding at 2, and views
        // with ids at 3 through 37. This count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The layout_title include inside the root (slot 0) gets its binding in slot 2.
        // include_size is not listed here, so slot 1 holds only its root View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.mb.smart.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Traced example: include_size goes to slot 1 and is passed on as includeSize, a plain
        // View. tv_start_float goes to slot 26 and becomes tvStartFloat.
        sViewsWithIds.put(com.mb.smart.R.id.include_size, 1);
        sViewsWithIds.put(com.mb.smart.R.id.cl_title, 3);
        sViewsWithIds.put(com.mb.smart.R.id.iv_back, 4);
        sViewsWithIds.put(com.mb.smart.R.id.tv_title, 5);
        sViewsWithIds.put(com.mb.smart.R.id.tv_right, 6);
        sViewsWithIds.put(com.mb.smart.R.id.tv_my_skill, 7);
        sViewsWithIds.put(com.mb.smart.R.id.tv_preview_title1, 8);
        sViewsWithIds.put(com.mb.smart.R.id.tv_tutorial, 9);
        sViewsWithIds.put(com.mb.smart.R.id.gp_preview, 10);
        sViewsWithIds.put(com.mb.smart.R.id.fl_float, 11);
        sViewsWithIds.put(com.mb.smart.R.id.iv_pre_float, 12);
        sViewsWithIds.put(com.mb.smart.R.id.tv_open_smart1, 13);
        sViewsWithIds.put(com.mb.smart.R.id.switcher, 14);
        sViewsWithIds.put(com.mb.smart.R.id.tv_floating_stability, 15);
        sViewsWithIds.put(com.mb.smart.R.id.tv_floating_action, 16);
        sViewsWithIds.put(com.mb.smart.R.id.ll_setting, 17);
        sViewsWithIds.put(com.mb.smart.R.id.tv_size_setting, 18);
        sViewsWithIds.put(com.mb.smart.R.id.tv_permission_setting, 19);
        sViewsWithIds.put(com.mb.smart.R.id.cl_preview, 20);
        sViewsWithIds.put(com.mb.smart.R.id.tv_preview_title, 21);
        sViewsWithIds.put(com.mb.smart.R.id.iv_display, 22);
        sViewsWithIds.put(com.mb.smart.R.id.banner, 23);
        sViewsWithIds.put(com.mb.smart.R.id.iv_previous_page, 24);
        sViewsWithIds.put(com.mb.smart.R.id.iv_next_page, 25);
        sViewsWithIds.put(com.mb.smart.R.id.tv_start_float, 26);
        sViewsWithIds.put(com.mb.smart.R.id.tv_dress_title, 27);
        sViewsWithIds.put(com.mb.smart.R.id.cl_dress, 28);
        sViewsWithIds.put(com.mb.smart.R.id.rv_dress, 29);
        sViewsWithIds.put(com.mb.smart.R.id.tv_shadow, 30);
        sViewsWithIds.put(com.mb.smart.R.id.tv_show_more, 31);
        sViewsWithIds.put(com.mb.smart.R.id.tv_hide_more, 32);
        sViewsWithIds.put(com.mb.smart.R.id.tv_close_smart, 33);
        sViewsWithIds.put(com.mb.smart.R.id.btn_complete, 34);
        sViewsWithIds.put(com.mb.smart.R.id.iv_vip, 35);
        sViewsWithIds.put(com.mb.smart.R.id.tv_open_smart, 36);
        sViewsWithIds.put(com.mb.smart.R.id.fl_container, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySmartMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish first, because the private constructor only reads the array it
        // returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySmartMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, includeTitle, which onFieldChange handles as id 0.
        // Slots are passed in the superclass's alphabetical parameter order, not slot order, so
        // the first argument, banner, comes from slot 23.
        super(bindingComponent, root, 1
            , (com.mb.banner.grid.GridViewPager) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[11]
            , (com.mb.banner.grid.GridViewPager) bindings[10]
            , (android.view.View) bindings[1]
            , (com.mb.smart.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Makes this binding the container of the title binding, so the title's rebind requests
        // are routed through this one.
        setContainedBinding(this.includeTitle);
        // Slot 0 is the root FrameLayout. Its plain tag is cleared, and setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll calls into includeTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is folded into the full-rebind bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // The title binding keeps its own flags, so it is invalidated as well; requestRebind then
        // schedules executeBindings.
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
        // Also reports pending work from the included title, so a caller waiting for no pending
        // bindings waits on the title as well.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any localFieldId other than 0 is not tracked and returns false.
                return onChangeIncludeTitle((com.mb.smart.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.mb.smart.databinding.LayoutTitleBinding includeTitle, int fieldId) {
        // Only a change to the whole title object (_all) counts. Flags then move from 0 to 0x1, or
        // from 0x2 to 0x3. Other field ids return false and leave the flags as they are.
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
            // Cleared before the title runs, so a change it reports mid-run sets a new bit instead
            // of being wiped.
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
