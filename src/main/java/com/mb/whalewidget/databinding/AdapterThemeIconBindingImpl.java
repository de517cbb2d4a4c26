/*
 * Binds the adapter_theme_icon layout. A static id-to-slot table lets mapBindings place the four
 * id-tagged views in slots 1 to 4, with the top-level ConstraintLayout in slot 0. The constructor
 * casts each slot to its view type and hands the views to the base class. It then clears the root
 * tag and marks the binding dirty. A single dirty flag, guarded by this object's monitor, is the
 * only state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class AdapterThemeIconBindingImpl extends AdapterThemeIconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each slot number here is an index into the array that mapBindings fills. Slot 0 is left
        // for the ConstraintLayout at the top, so the array size passed below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pre_icon, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.iv_app_icon, 3);
        sViewsWithIds.put(R.id.tv_app_replace, 4);
    }

    public AdapterThemeIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterThemeIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the table above, not the parameter order. For example, R.id.iv_app_icon
        // maps to 3, so bindings[3] becomes ivAppIcon, while ivPreIcon comes from bindings[1].
        super(bindingComponent, root, 0
                , (com.mb.whalewidget.customview.RoundImageView) bindings[3]
                , (com.mb.whalewidget.customview.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 has no id entry and is kept privately as the top-level layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    /**
     * -1L sets all bits so the binding counts as pending from creation. invalidateAll then narrows
     * the value to 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending. This layout has no included bindings, so nothing
            // else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No local fields are observed (the count is 0), so changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag completes the rebind, because no expressions are bound to these views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
