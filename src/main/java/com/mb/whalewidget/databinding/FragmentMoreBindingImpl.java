/*
 * Fills the fragment_more binding's fields by walking the inflated tree once, and keeps a
 * dirty-flag word that records whether a rebind is pending. The static tables tell mapBindings
 * which slot each view lands in: slot 0 is the root, slot 1 the included title binding, and slots
 * 2 to 40 the views with ids. This binding updates no views itself, so invalidation, lifecycle
 * owners and binding passes are forwarded to the included title binding. Every method that changes
 * mDirtyFlags does so while holding this object's lock.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mb.whalewidget.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // The 41 slots match the count passed to mapBindings. The include is declared as a child of
    // slot 0 and is stored at slot 1 as a binding of incloud_title.
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    sIncludes.setIncludes(0, 
        new String[] {"incloud_title"},
        new int[] {1},
        new int[] {R.layout.incloud_title});
    // Each id maps to the slot where mapBindings stores that view. The constructor reads the same
    // slot numbers, so any change here must be mirrored there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_login, 2);
    sViewsWithIds.put(R.id.iv_head, 3);
    sViewsWithIds.put(R.id.iv_nickName_line, 4);
    sViewsWithIds.put(R.id.tv_nickName, 5);
    sViewsWithIds.put(R.id.tv_vip, 6);
    sViewsWithIds.put(R.id.iv_start_line, 7);
    sViewsWithIds.put(R.id.tv_login_start, 8);
    sViewsWithIds.put(R.id.iv_mem, 9);
    sViewsWithIds.put(R.id.cl_limit, 10);
    sViewsWithIds.put(R.id.tv_xt, 11);
    sViewsWithIds.put(R.id.cl_authorize, 12);
    sViewsWithIds.put(R.id.tv_ar, 13);
    sViewsWithIds.put(R.id.cl_luanguage, 14);
    sViewsWithIds.put(R.id.tv_la, 15);
    sViewsWithIds.put(R.id.cl_opinion, 16);
    sViewsWithIds.put(R.id.iv_opinion, 17);
    sViewsWithIds.put(R.id.cl_question, 18);
    sViewsWithIds.put(R.id.iv_question, 19);
    sViewsWithIds.put(R.id.cl_letter, 20);
    sViewsWithIds.put(R.id.iv_letter, 21);
    sViewsWithIds.put(R.id.cl_about, 22);
    sViewsWithIds.put(R.id.iv_about, 23);
    sViewsWithIds.put(R.id.cl_connect, 24);
    sViewsWithIds.put(R.id.iv_qq, 25);
    sViewsWithIds.put(R.id.cl_account, 26);
    sViewsWithIds.put(R.id.iv_account, 27);
    sViewsWithIds.put(R.id.cl_about1, 28);
    sViewsWithIds.put(R.id.tv_ab, 29);
    sViewsWithIds.put(R.id.cl_support, 30);
    sViewsWithIds.put(R.id.tv_support, 31);
    sViewsWithIds.put(R.id.cl_connect1, 32);
    sViewsWithIds.put(R.id.tv_qq, 33);
    sViewsWithIds.put(R.id.cl_help, 34);
    sViewsWithIds.put(R.id.tv_help, 35);
    sViewsWithIds.put(R.id.cl_account1, 36);
    sViewsWithIds.put(R.id.tv_account, 37);
    sViewsWithIds.put(R.id.cl_exit, 38);
    sViewsWithIds.put(R.id.iv_exit, 39);
    sViewsWithIds.put(R.id.tv_exit, 40);
  }
  /**
   * Starts with every bit set so the binding counts as pending even before the constructor reaches
   * invalidateAll, which narrows it to 0x2. Bit 0x1 marks a change in the included title and 0x2 a
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns 41 entries, views or the included binding, indexed
    // by the slots in the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes one observed local field, the included title, which is local field 0 in
    // onFieldChange. Each argument is cast from its slot; for example, slot 22 is cl_about and
    // slot 0 is the root container.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
      , (com.mb.whalewidget.databinding.IncloudTitleBinding) bindings[1]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[39]
      , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      );
    // Clears the plain tag on the root container now that mapBindings has used it.
    this.clContainer.setTag(null);
    // Links the title binding to this one so its rebind requests are forwarded here.
    setContainedBinding(this.incloudTitle);
    // Stores this binding on root so a later bind or lookup on the same view returns this
    // instance.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full invalidation covers any single change bit.
        mDirtyFlags = 0x2L;
    }
    // The title binding keeps its own flags, so it has to be invalidated separately.
    incloudTitle.invalidateAll();
    // Schedules executeBindings instead of running it now, so several invalidations in a row lead
    // to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as pending here, because executeBindings runs that
    // work.
    if (incloudTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the title binding the same owner so that its observers follow the same lifecycle.
    incloudTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists here; any other id returns false, which tells the library that no
    // rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeIncloudTitle((com.mb.whalewidget.databinding.IncloudTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncloudTitle(IncloudTitleBinding IncloudTitle, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Example: right after construction the flags are 0x2; a title change makes them 0x3
          // until executeBindings clears them.
          mDirtyFlags |= 0x1L;
      }
      // Returning true makes the library request a rebind.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing before the work means a change that arrives during the pass sets its bit again
      // and is not lost.
      mDirtyFlags = 0;
    }
    // Runs any pending bindings of the title binding within this pass.
    executeBindingsOn(incloudTitle);
  }
}
