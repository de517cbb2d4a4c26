/*
 * Turns an inflated layout into typed view references. The public constructor passes the root to
 * mapBindings, which fills a 30-slot array using the static id-to-slot table. The private
 * constructor then casts each slot into the superclass constructor's arguments. Nothing is bound
 * from data, so the dirty-flag methods only record whether a rebind was requested, and
 * executeBindings just clears that record.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class IncludeMultiLayoutBindingImpl extends IncludeMultiLayoutBinding  {

    /**
     * Null because no included layouts are wired through this binding; mapBindings receives it
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, R.id.ed_tab2 maps to 11, so bindings[11] is cast to TextView and
        // passed to super as the eleventh view argument. Moving a slot here means moving the
        // matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_multi_title, 1);
        sViewsWithIds.put(R.id.cl_multi_type, 2);
        sViewsWithIds.put(R.id.cl_style_h, 3);
        sViewsWithIds.put(R.id.cl_style_smart, 4);
        sViewsWithIds.put(R.id.cl_style_v, 5);
        sViewsWithIds.put(R.id.cl_tab1, 6);
        sViewsWithIds.put(R.id.cl_tab2, 7);
        sViewsWithIds.put(R.id.cl_tab3, 8);
        sViewsWithIds.put(R.id.cl_type, 9);
        sViewsWithIds.put(R.id.ed_tab1, 10);
        sViewsWithIds.put(R.id.ed_tab2, 11);
        sViewsWithIds.put(R.id.ed_tab3, 12);
        sViewsWithIds.put(R.id.iv_edit1, 13);
        sViewsWithIds.put(R.id.iv_edit2, 14);
        sViewsWithIds.put(R.id.iv_edit3, 15);
        sViewsWithIds.put(R.id.iv_icon_add, 16);
        sViewsWithIds.put(R.id.iv_icon_sub, 17);
        sViewsWithIds.put(R.id.iv_style_h, 18);
        sViewsWithIds.put(R.id.iv_style_smart, 19);
        sViewsWithIds.put(R.id.iv_style_v, 20);
        sViewsWithIds.put(R.id.ll_multi_type, 21);
        sViewsWithIds.put(R.id.ll_multi_type2, 22);
        sViewsWithIds.put(R.id.tv_app_name, 23);
        sViewsWithIds.put(R.id.tv_icon_count, 24);
        sViewsWithIds.put(R.id.tv_multi_title, 25);
        sViewsWithIds.put(R.id.tv_sel_app, 26);
        sViewsWithIds.put(R.id.tv_style_h, 27);
        sViewsWithIds.put(R.id.tv_style_smart, 28);
        sViewsWithIds.put(R.id.tv_style_v, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeMultiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length, covering slots 0 through 29, one past the highest slot in
        // sViewsWithIds. Adding a mapped view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private IncludeMultiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has work.
        // Argument order and casts must match the superclass constructor. If a view in the layout
        // changes type, the cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 is the root view; it is kept here rather than passed to super.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried now that mapBindings has read the views, just
        // before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding on that view return this
        // instance.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock, the same one hasPendingBindings and executeBindings
        // take. An invalidation from another thread therefore cannot interleave with a rebind. 0x1
        // is the only flag in the mapping.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules the pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: the all-ones start value, or 0x1 after
            // invalidateAll, until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so neither argument is stored and every id is
        // reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag under the lock, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing to execute
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
