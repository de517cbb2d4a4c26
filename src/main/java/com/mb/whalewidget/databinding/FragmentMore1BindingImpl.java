/*
 * Builds the fragment_more1 binding from an inflated view and keeps its single included title
 * binding in step with it. The static tables put the root in slot 0, incloud_title in slot 1 and
 * 23 ID'd views in slots 2 to 24, and the private constructor casts each slot into the matching
 * parent field. mDirtyFlags, guarded by the instance lock, records a change in the include or a
 * full invalidation, and executeBindings clears it before running the include's pending work.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.BR;

public class FragmentMore1BindingImpl extends FragmentMore1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots in all; the include is nested directly under the root, slot 0, and lands in
        // slot 1 as an IncloudTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"incloud_title"},
            new int[] {1},
            new int[] {com.mb.whalewidget.R.layout.incloud_title});
        // Each entry ties a resource ID to a slot, for example R.id.cl_about to 20, which the
        // constructor hands over first as clAbout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_login, 2);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_head, 3);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_nickName_line, 4);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_nickName, 5);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_vip, 6);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_vip, 7);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_start_line, 8);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_login_start, 9);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_mem, 10);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_widget, 11);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_widget, 12);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_widget, 13);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_theme, 14);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_theme, 15);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_theme, 16);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_question, 17);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_letter, 18);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_connect, 19);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_about, 20);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_account, 21);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_exit, 22);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_exit, 23);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_exit, 24);
    }

    public FragmentMore1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled 25-slot array for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMore1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 0 becomes
        // clContainer, slot 2 clLogin, slot 3 ivHead. The 1 reserves observed local field 0 for
        // incloudTitle.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.mb.whalewidget.databinding.IncloudTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // The root is kept as clContainer, so its tag is cleared here instead of through a
        // separate root field.
        this.clContainer.setTag(null);
        // Registering the include lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.incloudTitle);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2, the full-invalidation flag, is set; the include is invalidated on
                // its own before a rebind is queued.
                mDirtyFlags = 0x2L;
        }
        incloudTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unflushed work in the include also counts as pending even when this binding's flags are
        // zero.
        if (incloudTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id and value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the parent first and then to the include, so both observe the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incloudTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncloudTitle((com.mb.whalewidget.databinding.IncloudTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncloudTitle(com.mb.whalewidget.databinding.IncloudTitleBinding IncloudTitle, int fieldId) {
        // Only a whole-binding change, BR._all, marks bit 0x1 and returns true to request a
        // rebind; any other field id returns false.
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
            // Clearing first lets a change reported while the include runs set new bits rather
            // than be lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incloudTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncloudTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
