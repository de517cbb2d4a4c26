/*
 * Binds an edit-item style layout: the constructor collects its views into an array by slot,
 * passes them to the base class, and then tracks whether a rebind is pending with a single dirty
 * flag. No bound expressions or observed fields exist here. invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class AdapterEdititemStyleBindingImpl extends AdapterEdititemStyleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot in the array that mapBindings fills. Slot 0 belongs to the
        // top-level view, which has no id entry, so these two ids take slots 1 and 2, and the
        // array size passed below is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_round, 1);
        sViewsWithIds.put(R.id.iv_cb, 2);
    }

    public AdapterEdititemStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterEdititemStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots don't follow the parameter order. For example, R.id.iv_cb maps to slot 2, so
        // bindings[2] becomes the first view argument. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        // Resets rivItem's tag to null before setRootTag tags the root with this binding.
        this.rivItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1L, with every bit set, so the binding reports pending work from the start.
     * invalidateAll then narrows it to 1, the only flag this layout uses.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and reset under this same monitor in hasPendingBindings and
        // executeBindings.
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
        // The local field count is 0, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, because no expressions target these views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
