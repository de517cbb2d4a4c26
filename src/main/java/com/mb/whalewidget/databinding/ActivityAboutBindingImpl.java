/*
 * Concrete binding for activity_about that maps the inflated view tree into an object array,
 * passes the slots to the base constructor and keeps an included title binding in step with
 * itself. The static tables place the root in slot 0, the included include_title_simp layout in
 * slot 1 and four id-matched views in slots 2 to 5. Dirty state is a bit mask guarded by
 * synchronizing on this: invalidation sets it and schedules a rebind, and executeBindings clears
 * it and then runs the child. The layout declares no variables, so setVariable ignores its
 * arguments.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root, included title and four views with ids; the 6 passed to mapBindings
        // below has to agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is registered under slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_simp"},
            new int[] {1},
            new int[] {R.layout.include_title_simp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.cl_user, 3);
        sViewsWithIds.put(R.id.cl_ysxy, 4);
        sViewsWithIds.put(R.id.cl_copy, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 records a change reported by the title binding and 0x2 a full invalidation; the
     * constructor's invalidateAll replaces this -1 start value with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the title binding, which arrives in
        // onFieldChange as localFieldId 0. The casts take slots by index from sViewsWithIds, for
        // example clCopy from slot 5 and tvVersion from slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (IncludeTitleSimpBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the title as contained in this binding so the two are tied together for
        // rebinding.
        setContainedBinding(this.incloudTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 2 rather than OR drops any pending 0x1 bit; nothing is lost
                // because the child is invalidated on the next line.
                mDirtyFlags = 2L;
        }
        incloudTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the child is asked only after the lock has been
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incloudTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist on this binding, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The title binding gets the same owner so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incloudTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title binding, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncloudTitle((IncludeTitleSimpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncloudTitle(IncludeTitleSimpBinding IncloudTitle, int fieldId) {
        // fieldId 0 sets bit 0x1, turning a clean mask of 0 into 1, and returns true so a rebind
        // follows; any other fieldId leaves the mask unchanged.
        switch (fieldId) {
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
            // Flags are cleared before the child runs, so a change reported while it executes sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing amounts to flushing the title
        // binding's pending work.
        executeBindingsOn(incloudTitle);
    }
    /* flag mapping
        flag 0 (0x1L): incloudTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
