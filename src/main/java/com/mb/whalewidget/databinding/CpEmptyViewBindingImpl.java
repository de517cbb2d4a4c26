/*
 * Binds the cp_empty_view layout. mapBindings fills 4 slots: the top-level LinearLayout in slot 0
 * and three id-tagged views in slots 1 to 3. Those slots are passed in order to the base
 * constructor. A single dirty flag tracks whether a rebind is pending. There are no bound
 * expressions, so executeBindings only clears that flag.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class CpEmptyViewBindingImpl extends CpEmptyViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids start at slot 1. That gives 4 slots in total, the count
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cp_no_result_icon, 1);
        sViewsWithIds.put(R.id.cp_no_result_text, 2);
        sViewsWithIds.put(R.id.cp_overlay, 3);
    }

    public CpEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CpEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slots follow the parameter order. Slot 0, the root LinearLayout, becomes the
        // public cpEmptyView field, so that field is the root view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // cpEmptyView is the root, so this resets the root's tag before setRootTag sets it again.
        this.cpEmptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits are set until invalidateAll narrows the value to 1. Either value reports pending
     * work until executeBindings runs.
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
        // Nothing is observed (the local field count is 0), so no field change marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all the rebind does, because no expressions target these views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
