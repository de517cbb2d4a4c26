/*
 * Concrete binding for activity_diy that maps the inflated tree into nine slots, passes typed
 * slots to the base constructor and drives an included title binding alongside itself. The root
 * takes slot 0, the include_title_simp binding slot 1, and the seven views with ids slots 2 to 8.
 * Pending state is a long mask locked on this: invalidateAll sets 0x2 and requests a rebind, a
 * field-0 report from the title ORs in 0x1, and executeBindings clears the mask and then executes
 * the title. setVariable keeps nothing, since the layout has no variables.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ActivityDiyBindingImpl extends ActivityDiyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root, included title and seven views with ids; the count matches the one
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Registers the include under the root at slot 0, with its binding landing in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_simp"},
            new int[] {1},
            new int[] {R.layout.include_title_simp});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in layout order, for example cl_diy_theme to 2 and rv_puzzle to 8; the
        // constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.cl_diy_theme, 2);
        sViewsWithIds.put(R.id.tv_theme_title, 3);
        sViewsWithIds.put(R.id.cl_puzzle_theme, 4);
        sViewsWithIds.put(R.id.fiv, 5);
        sViewsWithIds.put(R.id.tv_puzzle_title, 6);
        sViewsWithIds.put(R.id.tv_puzzle_sub, 7);
        sViewsWithIds.put(R.id.rv_puzzle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 0x1 means the title reported a change and 0x2 a full invalidation; the -1 start value is
     * replaced with 2 during construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityDiyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDiyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title binding as localFieldId 0. Slot order differs from the field
        // order: clPuzzleTheme comes from slot 4 as a LinearLayout, fiv from 5 and tvThemeTitle
        // from 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.mb.whalewidget.customview.RoundImageView) bindings[5]
            , (IncludeTitleSimpBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Links the included title to this binding as its container.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tag cleared once mapBindings is done with it; setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 2 and schedules the first rebind, which also flushes the title binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1; the title's own
                // invalidateAll on the next line covers that change.
                mDirtyFlags = 2L;
        }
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
        // The child is checked after the lock is released; either source of pending work makes the
        // answer true.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as this binding has no variables to set.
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
        // Only localFieldId 0, the title binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeTitleSimpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeTitleSimpBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 ORs 0x1 into the mask and returns true to ask for a rebind; for example a
            // mask of 0 becomes 1.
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
            // Reset before the child runs, so a change reported mid-execution keeps its bit for a
            // later pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own; running the included title's pending bindings is all that
        // executes.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
