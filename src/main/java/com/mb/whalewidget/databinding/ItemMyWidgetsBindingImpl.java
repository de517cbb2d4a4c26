/*
 * Concrete binding for item_my_widgets. The constructor collects five views into slots with
 * mapBindings and hands them to ItemMyWidgetsBinding. It then clears the root's tag, records
 * itself on the root and requests a pass. Variable m, id 1, is stored on set, but no expression
 * reads it, so executeBindings only resets the dirty flag.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemMyWidgetsBindingImpl extends ItemMyWidgetsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Here tv_widget_install takes slot 3 and iv_delete slot 4, whereas the medium layout gives
    // slot 3 to ll_container; the constructor's bindings indexes must follow this table.
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.tv_widget_name, 2);
    sViewsWithIds.put(R.id.tv_widget_install, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
  }

  public ItemMyWidgetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0 plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemMyWidgetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The root is the only view found by its tag, so it is the only one whose tag is cleared.
    this.clItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true.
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
    // Ids other than 1 return false; the cast for id 1 throws ClassCastException on a value of
    // another type.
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
   * Stores the item without marking anything dirty, so the views do not change on set.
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
   * Replaced by invalidateAll in the constructor body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
