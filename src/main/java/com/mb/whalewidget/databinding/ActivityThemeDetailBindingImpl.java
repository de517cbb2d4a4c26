/*
 * Builds the theme-detail binding by finding views in an inflated tree and wiring the nested
 * simple title binding into change tracking. Two static tables tell ViewDataBinding.mapBindings
 * where each view belongs in a 21-slot array, and the private constructor casts those slots into
 * the superclass fields. A dirty-flag long, guarded by the instance lock, records pending work:
 * invalidateAll and title changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them before flushing the title binding. executeBindings updates none of this layout's own
 * views; its only work is the nested flush.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mb.whalewidget.R;

public class ActivityThemeDetailBindingImpl extends ActivityThemeDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, which includes include_title_simp, and that binding lands in slot 1. The
    // 21 slots hold the root, the include and nineteen views with ids in slots 2 to 20.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
        new String[] {"include_title_simp"},
        new int[] {1},
        new int[] {R.layout.include_title_simp});
    // Slot numbers follow layout order, which differs from the constructor's parameter order. For
    // example, btn_use_theme maps to 14, and the constructor reads bindings[14] into btnUseTheme.
    // Renumbering a slot here needs the matching index below changed too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_line, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.cl_theme_from, 4);
    sViewsWithIds.put(R.id.tv_theme_from, 5);
    sViewsWithIds.put(R.id.tv_theme_copyright, 6);
    sViewsWithIds.put(R.id.cl_res, 7);
    sViewsWithIds.put(R.id.tv_theme_include, 8);
    sViewsWithIds.put(R.id.rv_app, 9);
    sViewsWithIds.put(R.id.fl_btm, 10);
    sViewsWithIds.put(R.id.radioGroup, 11);
    sViewsWithIds.put(R.id.rb_save_photo, 12);
    sViewsWithIds.put(R.id.rb_install_icon, 13);
    sViewsWithIds.put(R.id.btn_use_theme, 14);
    sViewsWithIds.put(R.id.tv_save, 15);
    sViewsWithIds.put(R.id.ll_btm, 16);
    sViewsWithIds.put(R.id.cl_save_photo, 17);
    sViewsWithIds.put(R.id.tv_save_photo, 18);
    sViewsWithIds.put(R.id.cl_install_icon, 19);
    sViewsWithIds.put(R.id.tv_install_app_icon, 20);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 marks a change in the title binding and 0x2 a full invalidation. Starting at -1 sets
   * every bit, so the binding is pending before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityThemeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityThemeDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, used for the title binding. Each slot is cast to its
    // parameter's type, so a slot holding a view of another type fails here with
    // ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[10]
        , (com.mb.whalewidget.databinding.IncludeTitleSimpBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.RadioGroup) bindings[11]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[20]
        , (com.mb.whalewidget.customview.StrokeTextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    // Registers the title binding as local field 0, so its changes reach onFieldChange.
    setContainedBinding(this.includeTitle);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag attaches this binding to root so a later bind
    // on that view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone still keeps
        // hasPendingBindings true until executeBindings runs.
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
    // The flags can be 0 while the title still has work; this check covers that case.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments, stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the title binding observes the same lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncludeTitleSimpBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(IncludeTitleSimpBinding IncludeTitle, int fieldId) {
    // Field id 0 is the whole-object change. It sets 0x1 and returns true so that a rebind is
    // requested; other ids return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing before the flush lets changes made during it set bits again. For example, the
        // flags go from 0x2 to 0, and the title binding then runs its own pending work.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includeTitle);
  }
}
