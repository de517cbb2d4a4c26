/*
 * Connects a list item's views, including an embedded item_home_widget_1 layout, to the fields of
 * ItemMyWidgetsRecommendBinding. The public constructor has mapBindings fill a six-slot array:
 * slot 0 holds the root ConstraintLayout, slot 1 the included layout's binding, and slots 2 to 5
 * the views listed by id. The private constructor then hands those slots to the superclass. One
 * mDirtyFlags long, guarded by synchronizing on this, records pending work: bit 0 marks a change
 * reported by the included binding and bit 1 marks a full invalidation. executeBindings clears the
 * flags and rebinds only the included layout.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemMyWidgetsRecommendBindingImpl extends ItemMyWidgetsRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 matches the slot count passed to mapBindings; slot 0 is the parent of the include,
        // which lands at binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_home_widget_1"},
            new int[] {1},
            new int[] {R.layout.item_home_widget_1});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, and the private constructor casts slot 2
        // to LinearLayout, 3 to ImageView, 4 to TextView and 5 to RecyclerView, so an index
        // changed here must change there too.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_rcm_title, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyWidgetsRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyWidgetsRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: item1 is the single observed field, and it reaches
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.mb.whalewidget.databinding.ItemHomeWidget1Binding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Links item1 to this binding as its container, so it is driven together with this one.
        setContainedBinding(this.item1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to recognise the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which keeps a full invalidation apart from an item1 change in
                // bit 0; item1 keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        item1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings rebinds it.
        if (item1.hasPendingBindings()) {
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
        item1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((com.mb.whalewidget.databinding.ItemHomeWidget1Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, sets bit 0 and returns true; any other field
     * id is ignored.
     */
    private boolean onChangeItem1(com.mb.whalewidget.databinding.ItemHomeWidget1Binding Item1, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // After the flags are cleared, only the included layout is rebound, since nothing here
        // binds expressions of its own.
        executeBindingsOn(item1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item_1
        flag 1 (0x2L): null
    flag mapping end*/
}
