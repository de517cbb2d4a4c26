/*
 * Concrete binding for activity_new_pet_info that locates the layout's views once and tracks
 * whether the included title binding needs a rebind. A static table maps view ids and the include
 * to slots in a 25-element array. mapBindings fills that array, and the constructor hands it to
 * the base class. Dirty state lives in mDirtyFlags under the instance lock: invalidateAll and
 * title changes set bits, and executeBindings clears them and runs the included binding.
 */
package com.mb.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mb.smart.R;

import app.ads.DataBindingFieldIds;

public class ActivityNewPetInfoBindingImpl extends ActivityNewPetInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 25 slots: 0 and 1 are the id-less root and inner ConstraintLayout, 2 is the included title,
    // and 3 to 24 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // The title layout is included inside slot 1, the inner ConstraintLayout, and its binding is
    // stored in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot where mapBindings stores that view; the constructor reads the
    // slots back by these numbers, so both must stay in step.
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.cl_preview, 4);
    sViewsWithIds.put(R.id.iv_pet_bg, 5);
    sViewsWithIds.put(R.id.ll_container, 6);
    sViewsWithIds.put(R.id.tv_skip, 7);
    sViewsWithIds.put(R.id.iv_pet, 8);
    sViewsWithIds.put(R.id.iv_left, 9);
    sViewsWithIds.put(R.id.iv_right, 10);
    sViewsWithIds.put(R.id.cl_btm, 11);
    sViewsWithIds.put(R.id.et_name, 12);
    sViewsWithIds.put(R.id.iv_edit, 13);
    sViewsWithIds.put(R.id.tv_ac1, 14);
    sViewsWithIds.put(R.id.tv_day, 15);
    sViewsWithIds.put(R.id.tv_ac2, 16);
    sViewsWithIds.put(R.id.tv_sk_title, 17);
    sViewsWithIds.put(R.id.rv_sk, 18);
    sViewsWithIds.put(R.id.cl_complete, 19);
    sViewsWithIds.put(R.id.btn_complete, 20);
    sViewsWithIds.put(R.id.iv_vip, 21);
    sViewsWithIds.put(R.id.tv_complete, 22);
    sViewsWithIds.put(R.id.tv_pet_island_des, 23);
    sViewsWithIds.put(R.id.fl_container, 24);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * The root FrameLayout and the inner ConstraintLayout have no ids, so they are kept here from
   * slots 0 and 1 rather than as public fields.
   */
  @NonNull
  private final ConstraintLayout mboundView1;

  public ActivityNewPetInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills all 25 slots before the private constructor
    // casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityNewPetInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of local observable fields; field 0 is includeTitle, the one matched in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.EditText) bindings[12]
        , (android.widget.FrameLayout) bindings[24]
        , (com.mb.smart.databinding.LayoutTitleBinding) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[7]
        );
    // Links the included binding to this one so its pending changes are seen and run together with
    // this binding.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the tags on the two id-less views removes the layout markers used while mapping;
    // setRootTag then tags the root with this binding so bind can find it again.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind; bit 0x1 is set by title changes.
        mDirtyFlags = 0x2L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title also counts, so a caller checking hasPendingBindings sees
    // it.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing the value and reports it as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on to the title binding so its observed data follows the same lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id is ignored and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((com.mb.smart.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(LayoutTitleBinding IncludeTitle, int fieldId) {
    // A matching field id sets bit 0x1, so after the 0x2 set by invalidateAll the flags become
    // 0x3; returning true tells the base class that a rebind is needed.
    if (fieldId == DataBindingFieldIds.includeTitleId) {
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
      // The flags are cleared under the lock before the work starts, so a change that arrives
      // during the rebind sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // This binding sets no values of its own; its only work is running the included title's
    // pending bindings.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
