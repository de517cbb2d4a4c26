/*
 * Concrete binding for fragment_theme: it locates the views of an inflated tree, wires in the
 * title and tab-layout child bindings, and forwards invalidation, lifecycle and rebinding to them.
 * Construction runs mapBindings over five slots, hands those slots to the base constructor, then
 * calls invalidateAll so the first rebind pass runs. A long dirty mask, guarded by synchronizing
 * on this, records which child changed or whether everything must be rebound. executeBindings
 * clears the mask and then executes the two children, title first.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class FragmentThemeBindingImpl extends FragmentThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which contains include_main_title as slot 3. Slot 1 is
        // the ConstraintLayout, which contains include_tablayout as slot 4. The size 5 matches the
        // slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_main_title"},
            new int[] {3},
            new int[] {R.layout.include_main_title});
        sIncludes.setIncludes(1, 
            new String[] {"include_tablayout"},
            new int[] {4},
            new int[] {R.layout.include_tablayout});
        // This view is found by id rather than through an include, and R.id.layout lands in slot
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, one per included binding, matching cases
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mb.whalewidget.databinding.IncludeTablayoutBinding) bindings[4]
            , (com.mb.whalewidget.databinding.IncludeMainTitleBinding) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.clContainer.setTag(null);
        setContainedBinding(this.includeTab);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with only the invalidate-all bit (0x4),
                // dropping any per-child bits because a full rebind covers both children.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        includeTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
        includeTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTab((com.mb.whalewidget.databinding.IncludeTablayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncludeMainTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTab(IncludeTablayoutBinding IncludeTab, int fieldId) {
        // Only field id 0 marks the tab child dirty; for example, a pending mask of 0x4 becomes
        // 0x5. Any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeMainTitleBinding IncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is reset before the children run, so a change reported during this pass
            // sets a fresh bit instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTab
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
