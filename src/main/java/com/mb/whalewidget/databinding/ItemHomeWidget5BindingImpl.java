/*
 * Concrete binding for item_home_widget_5 that finds its 18 views once and passes them to
 * ItemHomeWidget5Binding. The constructor runs mapBindings over the root with the id table from
 * the static block. It passes the resulting slots to the superclass, clears the lookup tags,
 * records itself on the root and calls invalidateAll. The layout binds no expressions, so the
 * dirty flag only records that a pass was requested, and executeBindings resets it without writing
 * to any view.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemHomeWidget5BindingImpl extends ItemHomeWidget5Binding {

  /**
   * Null because no included layout here gets a nested binding, which is why the include fields
   * reach the superclass as plain View objects.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings returns; slots 0 to 8 belong to the
    // tagged LinearLayouts, so these ids start at 9. For example include_5028 goes to slot 9,
    // which the constructor passes fifth among the View arguments, landing in include5028.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_5028, 9);
    sViewsWithIds.put(R.id.include_5029, 10);
    sViewsWithIds.put(R.id.include_5026, 11);
    sViewsWithIds.put(R.id.include_5027, 12);
    sViewsWithIds.put(R.id.include_5039, 13);
    sViewsWithIds.put(R.id.include_5040, 14);
    sViewsWithIds.put(R.id.include_5001, 15);
    sViewsWithIds.put(R.id.include_5008, 16);
    sViewsWithIds.put(R.id.ll_calendar_sticky, 17);
  }

  public ItemHomeWidget5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots cover indexes 0 to 17, the highest being ll_calendar_sticky at 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemHomeWidget5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[0]
        );
    // These nine views are the ones at slots 0 to 8, found by their tags; clearing the tags after
    // lookup leaves setTag free for other use on them.
    this.ll5001.setTag(null);
    this.ll5008.setTag(null);
    this.ll5026.setTag(null);
    this.ll5027.setTag(null);
    this.ll5028.setTag(null);
    this.ll5029.setTag(null);
    this.ll5039.setTag(null);
    this.ll5040.setTag(null);
    this.llItem5.setTag(null);
    // Stores this binding on the root view so that a later DataBindingUtil lookup on that view
    // returns this instance.
    setRootTag(root);
    // Sets the dirty flag and schedules a pass, replacing the all-ones starting value of
    // mDirtyFlags with 0x1.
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
    // Any nonzero flag means a requested pass has not yet run executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variable, so nothing is stored for any id and the result stays true.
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
   * Field initializers run after the superclass constructor and before the constructor body, so
   * invalidateAll replaces this value before the instance is returned.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
