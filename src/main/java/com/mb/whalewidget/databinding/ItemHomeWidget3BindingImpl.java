/*
 * Builds the binding for item_home_widget_3. It gathers the layout's views through mapBindings
 * into a 19-slot array, casts them into the parent's fields, clears the lookup tags, tags the root
 * and requests a first rebind. setVariable and onFieldChange change nothing, and executeBindings
 * only clears mDirtyFlags, so the binding's state is that single flag.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class ItemHomeWidget3BindingImpl extends ItemHomeWidget3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // View ids mapped to their index in the bindings array
  static {
    // No included binding layouts, so every include view resolves as a plain View by id.
    sIncludes = null;
    // Only slots 10 to 18 are looked up by id. Slots 0 to 9 come from tags on those views, cleared
    // later in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_25003, 10);
    sViewsWithIds.put(R.id.include_25001, 11);
    sViewsWithIds.put(R.id.include_25005, 12);
    sViewsWithIds.put(R.id.include_25002, 13);
    sViewsWithIds.put(R.id.include_25004, 14);
    sViewsWithIds.put(R.id.include_25008, 15);
    sViewsWithIds.put(R.id.include_10013, 16);
    sViewsWithIds.put(R.id.include_10012, 17);
    sViewsWithIds.put(R.id.include_9005, 18);
  }

  public ItemHomeWidget3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array length: the highest slot used is 18 (include_9005), plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ItemHomeWidget3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots do not follow parameter order: include10012, the first parameter, comes from slot 17,
    // and ll25003 from slot 1, so each cast must keep its slot. The 0 means no observed local
    // fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[18]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Drops the lookup tags once these views are held in fields.
    this.ll10012.setTag(null);
    this.ll10013.setTag(null);
    this.ll25001.setTag(null);
    this.ll25002.setTag(null);
    this.ll25003.setTag(null);
    this.ll25004.setTag(null);
    this.ll25005.setTag(null);
    this.ll25008.setTag(null);
    this.ll9005.setTag(null);
    this.llItem3.setTag(null);
    // Stores this binding as the root's tag so DataBindingUtil.getBinding on the root finds this
    // instance.
    setRootTag(root);
    // Runs after the field initializer set mDirtyFlags to all ones, narrowing it to 1 and
    // scheduling the first executeBindings.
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
        // Any nonzero flag counts as pending, so this is true from construction until
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as handled and nothing is kept.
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
        // No view is written, so a rebind leaves the layout unchanged.
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits set means everything pending, until invalidateAll in the constructor replaces it with
   * 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
