/*
 * Concrete binding for dialog_red_feed_redeem. mapBindings fills a six-slot array from the
 * inflated tree. The private constructor then hands the five child views to the parent and keeps
 * the FrameLayout root. No variables are bound, so mDirtyFlags only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class DialogRedFeedRedeemBindingImpl extends DialogRedFeedRedeemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the child views, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.bdp_tv_title, 2);
        sViewsWithIds.put(R.id.bdp_tv_cancel, 3);
        sViewsWithIds.put(R.id.bdp_tv_confirm, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogRedFeedRedeemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is one root slot plus five child slots, up to index 5 for iv_close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRedFeedRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Reordered to the parent's parameter list: bindings[3] (bdp_tv_cancel) first, then
        // bindings[4] confirm, bindings[2] title, bindings[5] close and bindings[1] container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The layout root must be a FrameLayout for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set and after mDirtyFlags has taken its initial value,
        // so the flag ends at 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that invalidateAll and executeBindings use to write
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones marks the binding dirty before the constructor runs invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
