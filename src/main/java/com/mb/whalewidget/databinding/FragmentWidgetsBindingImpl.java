/*
 * Concrete binding for fragment_widgets that holds only container views of its own and drives two
 * child bindings. Construction maps four slots, registers both children with setContainedBinding,
 * clears the container tags and requests a first rebind. When a child reports a change, it sets
 * its bit in a long dirty mask guarded by synchronizing on this. executeBindings clears the mask
 * before executing layoutRv and then includeMyRm. Invalidation and the lifecycle owner are
 * forwarded to both children.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class FragmentWidgetsBindingImpl extends FragmentWidgetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit inside slot 1, the inner LinearLayout: layout_page_rv goes to slot 2
        // and item_my_widgets_recommend to slot 3, while slot 0 is the NestedScrollView root. No
        // views are found by id, so the id table stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_page_rv", "item_my_widgets_recommend"},
            new int[] {2, 3},
            new int[] {R.layout.layout_page_rv, R.layout.item_my_widgets_recommend});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentWidgetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWidgetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two children; in onFieldChange, ids 0 and 1 map to
        // includeMyRm and layoutRv.
        super(bindingComponent, root, 2
            , (com.mb.whalewidget.databinding.ItemMyWidgetsRecommendBinding) bindings[3]
            , (com.mb.whalewidget.databinding.LayoutPageRvBinding) bindings[2]
            );
        setContainedBinding(this.includeMyRm);
        setContainedBinding(this.layoutRv);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4). For example, after includeMyRm reported a change the mask
                // is 0x1, and this replaces it with 0x4, since a full rebind covers both children.
                mDirtyFlags = 0x4L;
        }
        layoutRv.invalidateAll();
        includeMyRm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so this still returns true while a child is dirty
        // even when this binding's own mask is 0.
        if (layoutRv.hasPendingBindings()) {
            return true;
        }
        if (includeMyRm.hasPendingBindings()) {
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
        layoutRv.setLifecycleOwner(lifecycleOwner);
        includeMyRm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMyRm((com.mb.whalewidget.databinding.ItemMyWidgetsRecommendBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRv((com.mb.whalewidget.databinding.LayoutPageRvBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMyRm(ItemMyWidgetsRecommendBinding IncludeMyRm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRv(LayoutPageRvBinding LayoutRv, int fieldId) {
        // Only field id 0 marks layoutRv dirty, using bit 1 (0x2); any other id returns false.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutRv);
        executeBindingsOn(includeMyRm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMyRm
        flag 1 (0x2L): layoutRv
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
