/*
 * Builds the binding for item_home_widget_4. It resolves the views through mapBindings into an
 * 18-slot array, casts them into the parent's fields, clears the lookup tags, tags the root and
 * requests a first rebind. setVariable and onFieldChange act on nothing, and executeBindings only
 * clears mDirtyFlags, so that one flag is the binding's whole state.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemHomeWidget4BindingImpl extends ItemHomeWidget4Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // View ids mapped to their index in the bindings array
  static {
    // No included binding layouts, so include views resolve as plain View objects by id.
    sIncludes = null;
    // Only slots 9 to 17 are found by id. Slots 0 to 8 come from tags on those views, which the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_3035, 9);
    sViewsWithIds.put(R.id.include_3036, 10);
    sViewsWithIds.put(R.id.include_3004, 11);
    sViewsWithIds.put(R.id.include_3009, 12);
    sViewsWithIds.put(R.id.include_10031, 13);
    sViewsWithIds.put(R.id.include_10032, 14);
    sViewsWithIds.put(R.id.include_3029, 15);
    sViewsWithIds.put(R.id.include_3030, 16);
    sViewsWithIds.put(R.id.ll_calendar_sticky, 17);
  }

  public ItemHomeWidget4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array size: the highest slot used is 17 (ll_calendar_sticky), plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ItemHomeWidget4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not in parameter order: include10031, the first parameter, comes from slot 13, and
    // ll3035 from slot 1, so each cast must keep its slot. The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the lookup tags now that these views are held in fields.
    this.ll3004.setTag(null);
    this.ll3009.setTag(null);
    this.ll3029.setTag(null);
    this.ll3030.setTag(null);
    this.ll3031.setTag(null);
    this.ll3032.setTag(null);
    this.ll3035.setTag(null);
    this.ll3036.setTag(null);
    this.llItem4.setTag(null);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding on the root returns it.
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones; it narrows it to 1 and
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
        // Any nonzero flag means pending, so this returns true from construction until
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as handled and nothing is stored.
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
        // No view is updated, so a rebind leaves the layout as inflated.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits set marks everything pending, until the constructor's invalidateAll replaces it with
   * 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
