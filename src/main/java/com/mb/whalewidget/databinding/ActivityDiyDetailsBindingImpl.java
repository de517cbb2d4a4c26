/*
 * Fills the fields of ActivityDiyDetailsBinding from the activity_diy_details tree, using a
 * four-slot array built by mapBindings. The title and stencil includes become child bindings
 * observed as local fields 0 and 1. Their dirty bits, plus one bit for this binding, decide what
 * hasPendingBindings reports and what executeBindings runs; the bits are read and written only
 * under synchronized(this).
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ActivityDiyDetailsBindingImpl extends ActivityDiyDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Inside the root in slot 0, include_title_simp takes slot 1 and include_diy_stencil takes
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_simp", "include_diy_stencil"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_simp, R.layout.include_diy_stencil});
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_preview takes slot 3, the last of the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.fl_preview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDiyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDiyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields; the arguments follow the superclass order flPreview, includeStencil,
        // includeTitle, so the slots are taken as 3, 2, 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (com.mb.whalewidget.databinding.IncludeDiyStencilBinding) bindings[2]
            , (com.mb.whalewidget.databinding.IncludeTitleSimpBinding) bindings[1]
            );
        // Contained children send their rebind requests through this binding instead of scheduling
        // their own.
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.includeStencil);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's bit is set; the child bits are dropped because each child is
                // invalidated directly.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        includeStencil.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title is checked before the stencil, but either one with pending work makes the
        // result true.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeStencil.hasPendingBindings()) {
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
        includeStencil.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Here field 0 is includeTitle and field 1 is includeStencil, so bit 0x1 belongs
                // to the title.
                return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncludeTitleSimpBinding) object, fieldId);
            case 1 :
                return onChangeIncludeStencil((com.mb.whalewidget.databinding.IncludeDiyStencilBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.mb.whalewidget.databinding.IncludeTitleSimpBinding IncludeTitle, int fieldId) {
        if (fieldId == com.mb.whalewidget.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStencil(com.mb.whalewidget.databinding.IncludeDiyStencilBinding IncludeStencil, int fieldId) {
        // Only BR._all, a change to the whole child, marks the stencil dirty; single-property
        // changes return false.
        if (fieldId == com.mb.whalewidget.BR._all) {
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
            // The bits are cleared first, so a change raised while the children run sets a bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeStencil);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): includeStencil
        flag 2 (0x4L): null
    flag mapping end*/
}
