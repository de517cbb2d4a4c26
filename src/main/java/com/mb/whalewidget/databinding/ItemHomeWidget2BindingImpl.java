/*
 * Builds the binding for item_home_widget_2. It locates the views once through mapBindings, casts
 * them into the parent's fields, and then tracks a single dirty flag. setVariable and
 * onFieldChange act on nothing, and executeBindings only clears mDirtyFlags. So the binding just
 * cycles that flag between 1 from invalidateAll and 0 after a rebind.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemHomeWidget2BindingImpl extends ItemHomeWidget2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // View ids mapped to their index in the bindings array
  static {
    // No included binding layouts, so the include views resolve as plain View objects by id.
    sIncludes = null;
    // Only slots 9 to 17 are reached by id. Slots 0 to 8 are filled from tags on those views,
    // which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_10004, 9);
    sViewsWithIds.put(R.id.include_10008, 10);
    sViewsWithIds.put(R.id.include_10005, 11);
    sViewsWithIds.put(R.id.include_10010, 12);
    sViewsWithIds.put(R.id.include_10022, 13);
    sViewsWithIds.put(R.id.include_10023, 14);
    sViewsWithIds.put(R.id.include_10016, 15);
    sViewsWithIds.put(R.id.include_10017, 16);
    sViewsWithIds.put(R.id.ll_calendar_sticky, 17);
  }

  public ItemHomeWidget2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array size, one more than the highest slot used, 17. A view placed at slot 18
    // would need this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemHomeWidget2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: include10005 comes from slot 11 and include10008
    // from slot 10, so each cast must keep its slot. The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Removes the lookup tags now that these views sit in fields.
    this.ll10004.setTag(null);
    this.ll10005.setTag(null);
    this.ll10008.setTag(null);
    this.ll10010.setTag(null);
    this.ll10016.setTag(null);
    this.ll10017.setTag(null);
    this.ll10022.setTag(null);
    this.ll10023.setTag(null);
    this.llItem2.setTag(null);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding on the root returns this
    // instance.
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones; it narrows the flags to 1 and
    // schedules the first executeBindings.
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
        // Any nonzero value counts as pending, so this reports true from construction until
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as handled and keeps nothing.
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
        // No view is updated here, so a rebind leaves the layout as inflated.
        mDirtyFlags = 0;
    }
  }

  /**
   * Every bit set means all pending until the constructor's invalidateAll replaces it with 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
