/*
 * Binds the city-picker dialog and coordinates its three included bindings. The static tables
 * split 7 slots among the two container layouts, the three includes and two id-tagged views. Each
 * included binding is observed as a local field: a change on one sets its own bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to all
 * three children, so the dialog and its includes invalidate, report pending work and rebind
 * together. Bit 3 is set only by invalidateAll.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class CpDialogCityPickerBindingImpl extends CpDialogCityPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    static {
        // 7 is the total slot count. Slots 0 and 1 are the LinearLayout and RelativeLayout, 2 to 4
        // are the includes, and 5 and 6 are the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The includes inside the view in slot 0 are include_title_simp, which goes to slot 2, and
        // cp_search_view, which goes to slot 3. The three arrays must stay aligned entry by entry.
        sIncludes.setIncludes(0
                , new String[]{"include_title_simp", "cp_search_view"}
                , new int[]{2, 3}
                , new int[]{com.mb.whalewidget.R.layout.include_title_simp, com.mb.whalewidget.R.layout.cp_search_view});
        // The view in slot 1 holds one include, cp_empty_view, whose binding lands in slot 4.
        sIncludes.setIncludes(1
                , new String[]{"cp_empty_view"}
                , new int[]{4}
                , new int[]{com.mb.whalewidget.R.layout.cp_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cp_city_rv, 5);
        sViewsWithIds.put(R.id.cp_overlay, 6);
    }

    public CpDialogCityPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CpDialogCityPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 is one observed field per include. Their ids are 0 for
        // cpEmptyView, 1 for includeTitle and 2 for cpSearchView, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.mb.whalewidget.databinding.CpEmptyViewBinding) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.mb.whalewidget.databinding.CpSearchViewBinding) bindings[3]
                , (com.mb.whalewidget.databinding.IncludeTitleSimpBinding) bindings[2]
        );
        // Slots 0 and 1 have no ids and no public fields. Only their tags are reset here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of each include, so a rebind request from a
        // child goes through this binding.
        setContainedBinding(this.cpEmptyView);
        setContainedBinding(this.cpSearchView);
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, the flag owned only by this binding. The children are invalidated
            // separately in the lines below rather than through bits 0 to 2.
            mDirtyFlags = 8;
        }
        this.includeTitle.invalidateAll();
        this.cpSearchView.invalidateAll();
        this.cpEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any included binding counts as pending for the whole dialog, even when
        // its own flags are 0.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (cpSearchView.hasPendingBindings()) {
            return true;
        }
        if (cpEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which include changed. An id outside 0 to 2 falls through and
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                // Example: a whole-object change on the empty view arrives as localFieldId 0 with
                // fieldId 0. It sets bit 0x1 and returns true, and the true return lets the base
                // class schedule a rebind.
                return onChangeCpEmptyView((com.mb.whalewidget.databinding.CpEmptyViewBinding) object, fieldId);
            case 1:
                return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncludeTitleSimpBinding) object, fieldId);
            case 2:
                return onChangeCpSearchView((com.mb.whalewidget.databinding.CpSearchViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCpEmptyView(CpEmptyViewBinding CpEmptyView, int fieldId) {
        // Only fieldId 0 marks the flag. Any other id leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludeTitle(com.mb.whalewidget.databinding.IncludeTitleSimpBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 belongs to includeTitle, because it is local field 1.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCpSearchView(CpSearchViewBinding CpSearchView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 belongs to cpSearchView, because it is local field 2.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to each include, so lifecycle-aware bindings inside them follow
        // the dialog's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
        this.cpSearchView.setLifecycleOwner(lifecycleOwner);
        this.cpEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The own flags are cleared before the children run. This binding binds no expressions
            // itself, so its work is to run each child's pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        executeBindingsOn(cpSearchView);
        executeBindingsOn(cpEmptyView);
    }
    /* flag mapping
        flag 0 (0x1L): cpEmptyView
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): cpSearchView
        flag 3 (0x8L): null
    flag mapping end*/
}
