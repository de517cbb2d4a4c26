/*
 * Maps an inflated view tree into FragmentHomeBinding, whose members are two nested bindings,
 * incloudTitle and headerTag, plus a TabLayout and a ViewPager. Construction runs mapBindings over
 * 6 slots, hands the casts to the parent, registers both includes, clears the tags of the two
 * containers that have no field and forces a first rebind. A long of dirty bits tracks 0x1 for
 * incloudTitle, 0x2 for headerTag and 0x4 for a full invalidate. Each public operation reads or
 * resets these bits under a lock on this object and then repeats the call on both includes.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the AppBarLayout, 2 and 3 the two include
        // bindings, 4 the tab view and 5 the view pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // incloud_title is included directly in the root at index 0, while item_header_tag sits
        // inside the AppBarLayout at index 1; their bindings go to slots 2 and 3.
        sIncludes.setIncludes(0, 
            new String[] {"incloud_title"},
            new int[] {2},
            new int[] {com.mb.whalewidget.R.layout.incloud_title});
        sIncludes.setIncludes(1, 
            new String[] {"item_header_tag"},
            new int[] {3},
            new int[] {com.mb.whalewidget.R.layout.item_header_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mb.whalewidget.R.id.tab, 4);
        sViewsWithIds.put(com.mb.whalewidget.R.id.viewpager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2, with slot 0 for incloudTitle and slot 1 for headerTag, matching the
        // cases in onFieldChange; the parent takes headerTag (bindings[3]) before incloudTitle
        // (bindings[2]).
        super(bindingComponent, root, 2
            , (com.mb.whalewidget.databinding.ItemHeaderTagBinding) bindings[3]
            , (com.mb.whalewidget.databinding.IncloudTitleBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        setContainedBinding(this.headerTag);
        setContainedBinding(this.incloudTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; assigning it drops the all-ones initial value
                // and any per-include bits.
                mDirtyFlags = 0x4L;
        }
        incloudTitle.invalidateAll();
        headerTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incloudTitle.hasPendingBindings()) {
            return true;
        }
        if (headerTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local field id returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeIncloudTitle((com.mb.whalewidget.databinding.IncloudTitleBinding) object, fieldId);
            case 1 :
                return onChangeHeaderTag((com.mb.whalewidget.databinding.ItemHeaderTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncloudTitle(com.mb.whalewidget.databinding.IncloudTitleBinding IncloudTitle, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTag(com.mb.whalewidget.databinding.ItemHeaderTagBinding HeaderTag, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only whole-binding changes of headerTag set 0x2; other field ids leave the flags
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incloudTitle.setLifecycleOwner(lifecycleOwner);
        headerTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass runs both includes whichever
            // bit was set, with incloudTitle before headerTag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incloudTitle);
        executeBindingsOn(headerTag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incloudTitle
        flag 1 (0x2L): headerTag
        flag 2 (0x4L): null
    flag mapping end*/
}
