/*
 * Concrete binding for activity_account_out that turns the inflated tree into an eight-slot array,
 * hands the typed slots to the base constructor and coordinates with an included title binding.
 * Slot 0 is the root, slot 1 the include_title_simp binding and slots 2 to 7 are views matched by
 * id through sViewsWithIds. A long bit mask, locked on this, tracks pending work: invalidateAll
 * sets it and requests a rebind, onChangeIncloudTitle sets bit 0x1 when the title reports field 0,
 * and executeBindings clears it before running the child. No variables are declared, so
 * setVariable stores nothing.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ActivityAccountOutBindingImpl extends ActivityAccountOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total: root, the included title and six views with ids; mapBindings below
        // receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include hangs off slot 0, the root, and its binding object goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_simp"},
            new int[] {1},
            new int[] {R.layout.include_title_simp});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot, for example R.id.tv_account to slot 7, which the
        // constructor later casts to TextView.
        sViewsWithIds.put(R.id.cl_login_type, 2);
        sViewsWithIds.put(R.id.tv_login_type, 3);
        sViewsWithIds.put(R.id.tv_account_type, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.cl_account_out, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 (0x2, full
     * invalidation), and 0x1 is reserved for title changes.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title binding as localFieldId 0. Slots are reordered to
        // fit the base constructor: clAccountOut is slot 6, clLoginType 2, line1 5 and tvLoginType
        // 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (IncludeTitleSimpBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Ties the title binding to this one as its container before any invalidation runs.
        setContainedBinding(this.incloudTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has served its purpose in mapBindings, so it is cleared before setRootTag
        // records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the mask in its full-invalidation state and schedules the first rebind, so the
        // initial state gets applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 discards a pending 0x1, which is harmless because the title binding
                // is invalidated right after.
                mDirtyFlags = 2L;
        }
        incloudTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with a clean mask here, pending work in the title binding still counts as pending
        // for this one.
        if (incloudTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id and value are accepted and ignored; the method always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title observes the same lifecycle as this binding.
        incloudTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled; other ids fall through to false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncloudTitle((IncludeTitleSimpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncloudTitle(IncludeTitleSimpBinding IncloudTitle, int fieldId) {
        switch (fieldId) {
            // A report of fieldId 0 from the title ORs in 0x1; with the mask at 2, for example, it
            // becomes 3.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a title change reported during executeBindingsOn leaves its bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the title binding's pending updates.
        executeBindingsOn(incloudTitle);
    }
    /* flag mapping
        flag 0 (0x1L): incloudTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
