/*
 * Maps the fragment_proload tree into a scroll view root, an inner container and five included
 * home widget bindings, and tracks changes to them in one dirty-flag word. No view is looked up by
 * id: slots 0 and 1 hold the root and the container, and the five includes sit inside slot 1 at
 * slots 2 to 6. Invalidation, lifecycle owners and binding passes are forwarded to all five item
 * bindings. Every change to mDirtyFlags happens while holding this object's lock.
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

public class FragmentProloadBindingImpl extends FragmentProloadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Seven slots: 0 is the root, 1 the inner container, and 2 to 6 the five includes in the order
    // of the names listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"item_home_widget_1", "item_home_widget_2", "item_home_widget_3", "item_home_widget_4", "item_home_widget_5"},
        new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.item_home_widget_1, R.layout.item_home_widget_2, R.layout.item_home_widget_3,
            R.layout.item_home_widget_4, R.layout.item_home_widget_5});
    // Null because no view is bound by id; only the root, the container and the includes fill
    // slots.
    sViewsWithIds = null;
  }
  /**
   * Referenced only in the constructor, which clears its tag.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  /**
   * Bits 0x1 through 0x10 each mark a change in one item binding and 0x20 a full invalidation.
   * Starting at -1 keeps the binding pending until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentProloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentProloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes five observed local fields, one per item. Their local ids are the ones used in
    // onFieldChange, which do not follow the item numbers.
    super(bindingComponent, root, 5
      , (com.mb.whalewidget.databinding.ItemHomeWidget1Binding) bindings[2]
      , (com.mb.whalewidget.databinding.ItemHomeWidget2Binding) bindings[3]
      , (com.mb.whalewidget.databinding.ItemHomeWidget3Binding) bindings[4]
      , (com.mb.whalewidget.databinding.ItemHomeWidget4Binding) bindings[5]
      , (com.mb.whalewidget.databinding.ItemHomeWidget5Binding) bindings[6]
      );
    // Links each item binding so its rebind requests are forwarded to this binding.
    setContainedBinding(this.item1);
    setContainedBinding(this.item2);
    setContainedBinding(this.item3);
    setContainedBinding(this.item4);
    setContainedBinding(this.item5);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the plain tags of the root and container now that mapBindings is done with them.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the bit just above the five per-item bits.
        mDirtyFlags = 0x20L;
    }
    // Each item binding keeps its own flags, so each must be invalidated on its own.
    item1.invalidateAll();
    item2.invalidateAll();
    item3.invalidateAll();
    item4.invalidateAll();
    item5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checks the items in order and stops at the first one with pending work.
    if (item1.hasPendingBindings()) {
        return true;
    }
    if (item2.hasPendingBindings()) {
        return true;
    }
    if (item3.hasPendingBindings()) {
        return true;
    }
    if (item4.hasPendingBindings()) {
        return true;
    }
    if (item5.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Every item binding gets the same owner as this binding.
    item1.setLifecycleOwner(lifecycleOwner);
    item2.setLifecycleOwner(lifecycleOwner);
    item3.setLifecycleOwner(lifecycleOwner);
    item4.setLifecycleOwner(lifecycleOwner);
    item5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids do not follow the item numbers: id 2 is item5, and ids 3 and 4 are item3 and
    // item4.
    switch (localFieldId) {
      case 0 :
        return onChangeItem1((com.mb.whalewidget.databinding.ItemHomeWidget1Binding) object, fieldId);
      case 1 :
        return onChangeItem2((com.mb.whalewidget.databinding.ItemHomeWidget2Binding) object, fieldId);
      case 2 :
        return onChangeItem5((com.mb.whalewidget.databinding.ItemHomeWidget5Binding) object, fieldId);
      case 3 :
        return onChangeItem3((com.mb.whalewidget.databinding.ItemHomeWidget3Binding) object, fieldId);
      case 4 :
        return onChangeItem4((com.mb.whalewidget.databinding.ItemHomeWidget4Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem1(ItemHomeWidget1Binding Item1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem2(ItemHomeWidget2Binding Item2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem5(ItemHomeWidget5Binding Item5, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Example: a whole-binding change of item5 arrives as local field 2 with field id 0 and
          // sets bit 0x4; from 0x20 after construction, the flags become 0x24.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem3(ItemHomeWidget3Binding Item3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem4(ItemHomeWidget4Binding Item4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared first so that changes arriving during the pass set their bits again.
      mDirtyFlags = 0;
    }
    // Runs the pending bindings of each item in turn, from item1 through item5.
    executeBindingsOn(item1);
    executeBindingsOn(item2);
    executeBindingsOn(item3);
    executeBindingsOn(item4);
    executeBindingsOn(item5);
  }
}
