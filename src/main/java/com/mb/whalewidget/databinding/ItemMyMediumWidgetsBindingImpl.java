/*
 * Concrete binding for item_my_medium_widgets. It maps the layout's six views into slots, passes
 * them to ItemMyMediumWidgetsBinding and accepts the variable m under id 1. No expression reads m,
 * so executeBindings writes no view and only resets the dirty flag that invalidateAll set.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemMyMediumWidgetsBindingImpl extends ItemMyMediumWidgetsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root clItem, found by its tag, and the five views with ids take slots 1 to 5;
    // for example iv_delete at 5 becomes ivDelete through bindings[5] in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.tv_widget_name, 2);
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.tv_widget_install, 4);
    sViewsWithIds.put(R.id.iv_delete, 5);
  }

  public ItemMyMediumWidgetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMyMediumWidgetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's lookup tag once it has been found, leaving setTag free for other use.
    this.clItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x2L;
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
    // Returns false for any id other than 1, telling the caller this layout has no such variable;
    // a value for id 1 that is not a DataSoureBean throws ClassCastException at the cast.
    boolean variableSet = true;
    // 1 is the generated id of the "m" variable
    if (1 == variableId) {
      setM((com.mb.whalewidget.bean.DataSoureBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference: no dirty bit is set and no pass is requested, so a new value
   * changes what getM returns but not the views.
   */
  @Override
  public void setM(@Nullable com.mb.whalewidget.bean.DataSoureBean M) {
    this.mM = M;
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
   * Replaced by invalidateAll in the constructor before the instance is returned.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
