/*
 * Builds the activity_new_mem_pay binding in one pass over the inflated tree. mapBindings puts
 * every view listed in the static id table into its slot of a 37-entry array, and the private
 * constructor casts those slots into the base class fields. No variables or observed fields are
 * declared, so the binding's state is a single dirty flag guarded by synchronized blocks.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mb.whalewidget.R;

public class ActivityNewMemPayBindingImpl extends ActivityNewMemPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root RelativeLayout, so these 36 ids fill slots 1 to 36. Each id
        // needs its own slot, or a later view would overwrite an earlier one in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_lav, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.lav, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.rv_mem_desc, 5);
        sViewsWithIds.put(R.id.rv_mem, 6);
        sViewsWithIds.put(R.id.iv_notify, 7);
        sViewsWithIds.put(R.id.cl_downtime, 8);
        sViewsWithIds.put(R.id.tv_msg, 9);
        sViewsWithIds.put(R.id.tv_hour, 10);
        sViewsWithIds.put(R.id.tv_min, 11);
        sViewsWithIds.put(R.id.tv_seconds, 12);
        sViewsWithIds.put(R.id.tv_theme, 13);
        sViewsWithIds.put(R.id.rv_theme, 14);
        sViewsWithIds.put(R.id.tv_theme_widget, 15);
        sViewsWithIds.put(R.id.rv_theme_widget, 16);
        sViewsWithIds.put(R.id.tv_widget, 17);
        sViewsWithIds.put(R.id.rv_widgets, 18);
        sViewsWithIds.put(R.id.rv_widgetm, 19);
        sViewsWithIds.put(R.id.tv_sub_desc, 20);
        sViewsWithIds.put(R.id.fl_about, 21);
        sViewsWithIds.put(R.id.cl_title, 22);
        sViewsWithIds.put(R.id.iv_back, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.iv_right, 25);
        sViewsWithIds.put(R.id.cl_payment_wechat, 26);
        sViewsWithIds.put(R.id.iv_cb_wechat, 27);
        sViewsWithIds.put(R.id.tv_wechat, 28);
        sViewsWithIds.put(R.id.cl_payment_ali, 29);
        sViewsWithIds.put(R.id.iv_cb_alipay, 30);
        sViewsWithIds.put(R.id.tv_alipay, 31);
        sViewsWithIds.put(R.id.cl_coupon, 32);
        sViewsWithIds.put(R.id.tv_coupon_title, 33);
        sViewsWithIds.put(R.id.tv_coupon_sub, 34);
        sViewsWithIds.put(R.id.tv_coupon_price, 35);
        sViewsWithIds.put(R.id.tv_payment, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNewMemPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 37 is one more than the highest slot in sViewsWithIds. A smaller count would
        // leave the array too short for slot 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityNewMemPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in base constructor order, so the slot numbers jump: banner comes from
        // slot 2, clCoupon from 32 and clDowntime from 8. Each cast must match the class of the
        // view with that id in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.mb.banner.BannerLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root RelativeLayout sits in slot 0. Its plain tag is cleared, and setRootTag then
        // stores this binding on the root so the binding can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until the
        // scheduled executeBindings runs.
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
        // The read is synchronized so that a flag set by invalidateAll on another thread is seen
        // here. Any nonzero value, including the all-ones start value, counts as pending.
        synchronized(this) {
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
        // There is nothing to evaluate, so executing only resets the flag to 0. The flag stays 0
        // until invalidateAll sets it to 1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
