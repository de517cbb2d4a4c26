/*
 * Concrete binding for dialog_ad_member. The public constructor has mapBindings scan the view tree
 * into a seven-slot array. The private constructor hands slots 1 to 6 to the superclass as typed
 * views and keeps slot 0, the root FrameLayout, for itself. With no variables and zero observed
 * fields, the only state is mDirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class DialogAdMemberBindingImpl extends DialogAdMemberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers index the bindings array: l_line in slot 1 becomes llContainer, and
    // bdp_tv_confirm in slot 3 becomes the LinearLayout bdpTvConfirm.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.l_line, 1);
    sViewsWithIds.put(R.id.bdp_tv_title, 2);
    sViewsWithIds.put(R.id.bdp_tv_confirm, 3);
    sViewsWithIds.put(R.id.bdp_tv_cancel, 4);
    sViewsWithIds.put(R.id.iv_ad_mem, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public DialogAdMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogAdMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields matches onFieldChange always returning false, since nothing observable is
    // tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit right away so the first scheduled pass runs executeBindings.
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
   * Declared last, but still set before the constructor body runs; invalidateAll then narrows the
   * all-ones value to bit 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
