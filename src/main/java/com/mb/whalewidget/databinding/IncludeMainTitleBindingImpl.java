/*
 * Concrete binding for include_main_title that resolves its views once through mapBindings and
 * tracks a single dirty flag. The root here is the ConstraintLayout exposed as clTitle, so the
 * root needs no extra private field. The layout has no variables or observables, so setVariable
 * accepts anything, onFieldChange ignores changes, and executeBindings only resets the flag.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class IncludeMainTitleBindingImpl extends IncludeMainTitleBinding  {

    /**
     * The layout has no include tags, so mapBindings is given null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 11 to the view ids; slot 0 holds the root ConstraintLayout, which has no
     * entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_head_red, 4);
        sViewsWithIds.put(R.id.iv_help_gray, 5);
        sViewsWithIds.put(R.id.iv_trans_widget, 6);
        sViewsWithIds.put(R.id.icon_feedback, 7);
        sViewsWithIds.put(R.id.tv_costom, 8);
        sViewsWithIds.put(R.id.iv_help_black, 9);
        sViewsWithIds.put(R.id.iv_vip, 10);
        sViewsWithIds.put(R.id.iv_post, 11);
    }

    public IncludeMainTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: one for the root plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeMainTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as clTitle. The other slots are reordered to match the
        // superclass parameters; for example, iconFeedback comes from slot 7 and ivPost from slot
        // 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the public clTitle field; its tag is cleared before
        // setRootTag ties this binding to the root view.
        this.clTitle.setTag(null);
        setRootTag(root);
        // Sets the first dirty bit and requests a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because there are no variables to add bits. The lock
                // keeps this write consistent with the reads in hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every variable id, including undeclared ones, and stores nothing.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, executing the bindings only clears the flag, and pending
        // work stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
