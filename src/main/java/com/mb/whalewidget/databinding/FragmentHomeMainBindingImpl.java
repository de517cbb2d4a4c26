/*
 * Holds the views of the home main layout and keeps the included header tag binding in step with
 * this one. The static tables tell mapBindings which array slot each view and the include land in,
 * and the private constructor casts those slots into the parent's fields. mDirtyFlags lives under
 * the instance lock: invalidateAll and headerTag changes set bits, hasPendingBindings reads them
 * together with the child's state, and executeBindings clears them and passes the work on to
 * headerTag.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.BR;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the whole layout; the include nested under slot 1 is item_header_tag,
        // placed in slot 3, so bindings[3] arrives as an ItemHeaderTagBinding rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_header_tag"},
            new int[] {3},
            new int[] {com.mb.whalewidget.R.layout.item_header_tag});
        // Views found by resource ID go to fixed slots, for example R.id.viewpager to slot 7,
        // which the constructor casts to ViewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mb.whalewidget.R.id.layout, 2);
        sViewsWithIds.put(com.mb.whalewidget.R.id.coordinator, 4);
        sViewsWithIds.put(com.mb.whalewidget.R.id.app_bar_layout, 5);
        sViewsWithIds.put(com.mb.whalewidget.R.id.widget_tablayout, 6);
        sViewsWithIds.put(com.mb.whalewidget.R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which headerTag fills and onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.mb.whalewidget.databinding.ItemHeaderTagBinding) bindings[3]
            , (View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        setContainedBinding(this.headerTag);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout tag that mapBindings read from this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the starting all-ones mDirtyFlags is replaced by
        // 0x2 and a first rebind is queued.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerTag.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderTag((com.mb.whalewidget.databinding.ItemHeaderTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderTag(com.mb.whalewidget.databinding.ItemHeaderTagBinding HeaderTag, int fieldId) {
        // Only BR._all, a change to the whole child binding, sets bit 0x1 and returns true so a
        // rebind follows; any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during
            // executeBindingsOn sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerTag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HeaderTag
        flag 1 (0x2L): null
    flag mapping end*/
}
