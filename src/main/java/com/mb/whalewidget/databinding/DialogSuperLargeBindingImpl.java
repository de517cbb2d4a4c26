/*
 * Creates the concrete binding for dialog_super_large by finding the root and all 29 id-bearing
 * views in a single pass over the inflated tree. The static sViewsWithIds table gives each id a
 * slot, and mapBindings fills a 30-element array. The private constructor casts each slot to the
 * type the superclass expects and passes the views in field-name order. No variables are stored,
 * so the dirty flag only tracks whether a rebind is pending, and executeBindings merely clears it.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class DialogSuperLargeBindingImpl extends DialogSuperLargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered 1 to 29 because slot 0 is the root LinearLayout. These numbers are exactly
     * the bindings[] indices read by the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_done, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.cl_city, 6);
        sViewsWithIds.put(R.id.tv_city_head, 7);
        sViewsWithIds.put(R.id.tv_city, 8);
        sViewsWithIds.put(R.id.ll_text, 9);
        sViewsWithIds.put(R.id.tv_feel, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.et_basic, 12);
        sViewsWithIds.put(R.id.tv_day, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.cl_memorial, 15);
        sViewsWithIds.put(R.id.tv_name1, 16);
        sViewsWithIds.put(R.id.et_basic1, 17);
        sViewsWithIds.put(R.id.tv_day1, 18);
        sViewsWithIds.put(R.id.tv_date1, 19);
        sViewsWithIds.put(R.id.cl_day, 20);
        sViewsWithIds.put(R.id.tv_name2, 21);
        sViewsWithIds.put(R.id.et_basic2, 22);
        sViewsWithIds.put(R.id.tv_day2, 23);
        sViewsWithIds.put(R.id.tv_date2, 24);
        sViewsWithIds.put(R.id.cl_note, 25);
        sViewsWithIds.put(R.id.tv_date_sel, 26);
        sViewsWithIds.put(R.id.tv_note_date, 27);
        sViewsWithIds.put(R.id.iv_icon, 28);
        sViewsWithIds.put(R.id.rv_notes, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSuperLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is root slot 0 plus the 29 mapped ids. A slot whose id is not found in the tree stays
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogSuperLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: clCity is the first argument, and R.id.cl_city was put at 6, so it reads
        // bindings[6]. tvDone reads bindings[3], matching R.id.tv_done. Renumbering sViewsWithIds
        // without changing these indices hands fields the wrong views or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.mb.whalewidget.customview.LockableNestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 is the root itself, so this cast fails if the root element stops being a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single invalidate-all flag, under the lock. requestRebind then queues
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because both the initial value
     * and invalidateAll leave the flag nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass only clears the flag. hasPendingBindings then returns
     * false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
