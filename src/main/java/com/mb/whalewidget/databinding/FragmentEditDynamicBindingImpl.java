/*
 * Maps the inflated fragment_edit_dynamic tree into the typed fields of FragmentEditDynamicBinding
 * and keeps the nested include_multi_layout binding in step with this one. The public constructor
 * runs mapBindings over 36 slots. The private one then casts each slot into the parent
 * constructor, registers the include, clears two view tags and forces a full rebind. Afterwards a
 * single long of dirty bits records whether the include changed or everything was invalidated, and
 * hasPendingBindings, invalidateAll and executeBindings each read or reset those bits under a lock
 * on this object before passing the request on to includeMulti.
 */
package com.mb.whalewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEditDynamicBindingImpl extends FragmentEditDynamicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the size of the bindings array: index 0 is the root, 1 the container holding the
        // include, 2 the include's binding, and 3 to 35 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // Declares that the view at index 1 contains one include of include_multi_layout whose
        // binding is stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_multi_layout"},
            new int[] {2},
            new int[] {com.mb.whalewidget.R.layout.include_multi_layout});
        // Maps each view id to its slot in the bindings array so mapBindings can place views found
        // by id; moving a slot here must be matched by the cast that reads it in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mb.whalewidget.R.id.scroll, 3);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_feel, 4);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_city, 5);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_city_head, 6);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_city, 7);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_note, 8);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_date_sel, 9);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_note_date, 10);
        sViewsWithIds.put(com.mb.whalewidget.R.id.iv_icon, 11);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_notes, 12);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_photo, 13);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_title, 14);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_title_sub, 15);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_photo_num, 16);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_picture, 17);
        sViewsWithIds.put(com.mb.whalewidget.R.id.ll_text, 18);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_name, 19);
        sViewsWithIds.put(com.mb.whalewidget.R.id.et_basic, 20);
        sViewsWithIds.put(com.mb.whalewidget.R.id.et_basic2, 21);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_day, 22);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_date, 23);
        sViewsWithIds.put(com.mb.whalewidget.R.id.ll_style, 24);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_style, 25);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_style, 26);
        sViewsWithIds.put(com.mb.whalewidget.R.id.ll_bg, 27);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_bg_text, 28);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_bg, 29);
        sViewsWithIds.put(com.mb.whalewidget.R.id.ll_text_color, 30);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_font_color, 31);
        sViewsWithIds.put(com.mb.whalewidget.R.id.cl_memorial_day, 32);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_edit_text, 33);
        sViewsWithIds.put(com.mb.whalewidget.R.id.tv_border, 34);
        sViewsWithIds.put(com.mb.whalewidget.R.id.rv_border, 35);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentEditDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with slot 0 being includeMulti as handled in
        // onFieldChange. Each cast reads the slot whose id matches the parent's parameter; for
        // example, clCity reads bindings[5] because R.id.cl_city was put at 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (com.mb.whalewidget.databinding.IncludeMultiLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        setContainedBinding(this.includeMulti);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root and the index 1 container have no field in the parent class; their tags are
        // cleared once the views have been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls includeMulti, which must already be assigned; it
        // sets bit 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-invalidate bit, and this overwrites
                // both the all-ones initial value and any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        includeMulti.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked after this binding's own flags, so a change pending only inside
        // includeMulti still reports true.
        if (includeMulti.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMulti((com.mb.whalewidget.databinding.IncludeMultiLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMulti(com.mb.whalewidget.databinding.IncludeMultiLayoutBinding IncludeMulti, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // A change to the include as a whole sets bit 0x1 and returns true to request a
            // rebind; any other field id returns false and leaves the flags alone.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include follows the same lifecycle as this binding.
        includeMulti.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before delegating, so a bit set while the include runs is not
            // wiped. No view of this layout is set from the flags; the only work is running the
            // include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMulti);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMulti
        flag 1 (0x2L): null
    flag mapping end*/
}
