/*
 * Implements the fragment_theme1 binding, whose root is a LinearLayout containing the title and
 * tab-layout includes. The constructor maps the layout's views into a three-slot array, takes the
 * two included bindings from slots 1 and 2, registers them as nested bindings and marks everything
 * dirty. State lives in mDirtyFlags, a bitmask read and written under the instance lock: 0x1 means
 * the tab include changed, 0x2 the title include, and 0x4 a full refresh. executeBindings clears
 * the mask and then runs the pending bindings of both includes, title first.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mb.whalewidget.BR;
import com.mb.whalewidget.R;

public class FragmentTheme1BindingImpl extends FragmentTheme1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots are needed: the root at index 0 and the includes at indices 1 and 2.
    // setIncludes(0, ...) states that both includes sit inside the root view.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"incloud_title", "include_tablayout"},
        new int[] {1, 2},
        new int[] {R.layout.incloud_title,
            R.layout.include_tablayout});
    // No id-bearing views other than the includes are tracked, so no id table is needed.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reports pending work until invalidateAll or
   * executeBindings replaces the value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTheme1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 3-element array: [0] root LinearLayout, [1] title include, [2] tab
    // include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTheme1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 2 matches local field ids 0 (tab) and 1 (title) handled in onFieldChange.
    super(bindingComponent, root, 2
        , (com.mb.whalewidget.databinding.IncludeTablayoutBinding) bindings[2]
        , (com.mb.whalewidget.databinding.IncloudTitleBinding) bindings[1]
        );
    setContainedBinding(this.includeTab);
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any 0x1 or 0x2 bits are replaced by the full-refresh bit.
        // Both includes are then invalidated as well, before a rebind is scheduled.
        mDirtyFlags = 0x4L;
    }
    includeTitle.invalidateAll();
    includeTab.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending when this binding's own flags are nonzero or when either include still has
        // pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    if (includeTab.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout; the id and value are ignored and true is
    // returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
    includeTab.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTab((com.mb.whalewidget.databinding.IncludeTablayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncloudTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTab(IncludeTablayoutBinding IncludeTab, int fieldId) {
    // Only BR._all marks the include dirty; e.g. starting from 0, a tab change sets mDirtyFlags to
    // 0x1 and returns true.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeTitle(IncloudTitleBinding IncludeTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the includes run, so a change reported during
      // execution sets fresh bits and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTitle);
    executeBindingsOn(includeTab);
  }
}
