/*
 * Builds the fragment_me binding from an inflated view and keeps its two included title bindings
 * in step with it. The static tables put the root in slot 0, the two includes in slots 1 and 2 and
 * eight ID'd views in slots 3 to 10, and the private constructor casts these slots into the
 * parent's fields. mDirtyFlags, read and written under the instance lock, records a change from
 * either include or a full invalidation; executeBindings clears it and runs each include's pending
 * work in turn.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.BR;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: both includes sit directly under the root, slot 0, with include_main_title
        // in slot 1 and include_title_simp in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_main_title", "include_title_simp"},
            new int[] {1, 2},
            new int[] {com.mb.whalewidget.R.layout.include_main_title,
                com.mb.whalewidget.R.layout.include_title_simp});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mb.whalewidget.R.id.radioGroup, 3);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rb_extra_small, 4);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rb_small, 5);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rb_medium, 6);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rb_large, 7);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rb_super_large, 8);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_manage, 9);
        sViewsWithIds.put(com.mb.whalewidget.R.id.viewpager, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets aside observed local fields 0 and 1 for the two includes. The radio buttons
        // are not passed in slot order: rbLarge takes bindings[7] because R.id.rb_large maps to 7,
        // and rbSmall takes bindings[5] through R.id.rb_small.
        super(bindingComponent, root, 2
            , (com.mb.whalewidget.databinding.IncludeMainTitleBinding) bindings[1]
            , (com.mb.whalewidget.databinding.IncludeTitleSimpBinding) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Registering both includes lets their changes reach onFieldChange.
        setContainedBinding(this.incloudTitle);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here; each include is then invalidated on its own and a
                // rebind is queued.
                mDirtyFlags = 0x4L;
        }
        incloudTitle.invalidateAll();
        includeTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include with unflushed work makes this binding pending even when mDirtyFlags is
        // 0.
        if (incloudTitle.hasPendingBindings()) {
            return true;
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored; every id and value is ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incloudTitle.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is incloudTitle and 1 is includeTitle; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncloudTitle((com.mb.whalewidget.databinding.IncludeMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncludeTitleSimpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncloudTitle(com.mb.whalewidget.databinding.IncludeMainTitleBinding IncloudTitle, int fieldId) {
        // A whole-binding change to incloudTitle sets bit 0x1 and returns true to ask for a
        // rebind; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.mb.whalewidget.databinding.IncludeTitleSimpBinding IncludeTitle, int fieldId) {
        // Same rule for includeTitle, with bit 0x2.
        if (fieldId == BR._all) {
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
            // Clearing first means a change reported while the includes run sets new bits rather
            // than being lost.
            mDirtyFlags = 0;
        }
        // incloudTitle is flushed before includeTitle.
        executeBindingsOn(incloudTitle);
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncloudTitle
        flag 1 (0x2L): IncludeTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
