/*
 * Concrete binding for include_diy_stencil that finds the layout's views once and keeps a dirty
 * flag for the library's rebind cycle. The public constructor runs mapBindings over the root to
 * fill a twelve-slot array indexed through sViewsWithIds, and the private constructor casts each
 * slot into the superclass fields. The layout declares no variables and no observables, so
 * setVariable accepts every id, onFieldChange never reacts, and executeBindings only clears the
 * flag.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class IncludeDiyStencilBindingImpl extends IncludeDiyStencilBinding  {

    /**
     * There are no include tags to resolve, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * eleven ids take slots 1 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_sel_photo, 1);
        sViewsWithIds.put(R.id.tv_select_tag, 2);
        sViewsWithIds.put(R.id.tv_sel_done, 3);
        sViewsWithIds.put(R.id.cl_stencil, 4);
        sViewsWithIds.put(R.id.tv_photo, 5);
        sViewsWithIds.put(R.id.tv_stencil, 6);
        sViewsWithIds.put(R.id.tv_done, 7);
        sViewsWithIds.put(R.id.rv_photo, 8);
        sViewsWithIds.put(R.id.tv_model, 9);
        sViewsWithIds.put(R.id.rv_model, 10);
        sViewsWithIds.put(R.id.tv_des, 11);
    }
    /**
     * The root LinearLayout, reached through slot 0; the superclass has no public field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeDiyStencilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size: one root slot plus the eleven mapped ids. It must grow with
        // any new entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeDiyStencilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Arguments follow the
        // superclass parameter order, not slot order; for example, rvModel comes from slot 10 and
        // rvPhoto from slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs on the next
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 alone is enough because no variable adds other bits. The lock pairs with the flag
        // reads in hasPendingBindings and executeBindings.
        synchronized(this) {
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
            // Returns true for any variable id, even one the layout never declares, so a caller's
            // setVariable is never reported as rejected.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to rebind, so no change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole step, and
        // hasPendingBindings then stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
