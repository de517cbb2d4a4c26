/*
 * Declares the typed view references for the dialog_super_large layout and the static factories
 * that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_super_large, and the non-deprecated overloads first supply DataBindingUtil's
 * default component. Both bind overloads end in ViewDataBinding.bind with the same layout id.
 * DialogSuperLargeBindingImpl fills every field once through the constructor; the fields are
 * final, so the references never change afterwards.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * This class holds all {@link android.view.View}s which have ids in the layout file.
 */
public abstract class DialogSuperLargeBinding extends ViewDataBinding {@NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCity;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDay;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMemorial;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNote;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopHeader;
  /**
   * etBasic, etBasic1 and etBasic2 are three separate EditText views, not aliases. The Impl fills
   * them from slots 12, 17 and 22 of its bindings array.
   */
  @NonNull
    public final android.widget.EditText etBasic;
  @NonNull
    public final android.widget.EditText etBasic1;
  @NonNull
    public final android.widget.EditText etBasic2;
  @NonNull
    public final android.widget.ImageView ivBack;
  @NonNull
    public final android.widget.ImageView ivIcon;
  @NonNull
    public final android.widget.LinearLayout llContainer;
  @NonNull
    public final android.widget.LinearLayout llText;
  /**
   * Only the reference is held: nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotes;
  /**
   * Typed as the app's own LockableNestedScrollView, so callers can use its methods without a
   * cast. The Impl casts slot 4 to this type, which throws ClassCastException if the view with id
   * scroll has another class.
   */
  @NonNull
    public final com.mb.whalewidget.customview.LockableNestedScrollView scroll;
  @NonNull
    public final android.widget.TextView tvCity;
  @NonNull
    public final android.widget.TextView tvCityHead;
  @NonNull
    public final android.widget.TextView tvDate;
  @NonNull
    public final android.widget.TextView tvDate1;
  @NonNull
    public final android.widget.TextView tvDate2;
  @NonNull
    public final android.widget.TextView tvDateSel;
  @NonNull
    public final android.widget.TextView tvDay;
  @NonNull
    public final android.widget.TextView tvDay1;
  @NonNull
    public final android.widget.TextView tvDay2;
  @NonNull
    public final android.widget.TextView tvDone;
  @NonNull
    public final android.widget.TextView tvFeel;
  @NonNull
    public final android.widget.TextView tvName;
  @NonNull
    public final android.widget.TextView tvName1;
  @NonNull
    public final android.widget.TextView tvName2;
  @NonNull
    public final android.widget.TextView tvNoteDate;

    /**
     * Parameters come in field-name order, not layout order, and are stored unchanged.
     * _localFieldCount goes to ViewDataBinding as given; the Impl passes 0.
     */
    public DialogSuperLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCity
        , androidx.constraintlayout.widget.ConstraintLayout clDay
        , androidx.constraintlayout.widget.ConstraintLayout clMemorial
        , androidx.constraintlayout.widget.ConstraintLayout clNote
        , androidx.constraintlayout.widget.ConstraintLayout clTopHeader
        , android.widget.EditText etBasic
        , android.widget.EditText etBasic1
        , android.widget.EditText etBasic2
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivIcon
        , android.widget.LinearLayout llContainer
        , android.widget.LinearLayout llText
        , androidx.recyclerview.widget.RecyclerView rvNotes
        , com.mb.whalewidget.customview.LockableNestedScrollView scroll
        , android.widget.TextView tvCity
        , android.widget.TextView tvCityHead
        , android.widget.TextView tvDate
        , android.widget.TextView tvDate1
        , android.widget.TextView tvDate2
        , android.widget.TextView tvDateSel
        , android.widget.TextView tvDay
        , android.widget.TextView tvDay1
        , android.widget.TextView tvDay2
        , android.widget.TextView tvDone
        , android.widget.TextView tvFeel
        , android.widget.TextView tvName
        , android.widget.TextView tvName1
        , android.widget.TextView tvName2
        , android.widget.TextView tvNoteDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCity = clCity;
        this.clDay = clDay;
        this.clMemorial = clMemorial;
        this.clNote = clNote;
        this.clTopHeader = clTopHeader;
        this.etBasic = etBasic;
        this.etBasic1 = etBasic1;
        this.etBasic2 = etBasic2;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.llText = llText;
        this.rvNotes = rvNotes;
        this.scroll = scroll;
        this.tvCity = tvCity;
        this.tvCityHead = tvCityHead;
        this.tvDate = tvDate;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvDateSel = tvDateSel;
        this.tvDay = tvDay;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvDone = tvDone;
        this.tvFeel = tvFeel;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvNoteDate = tvNoteDate;
    }
    /**
     * Supplies the process-wide default component and delegates to the four-argument overload.
     */
    @NonNull
    public static DialogSuperLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The two-argument overload it calls passes a null parent and false for attachToRoot.
     * LayoutInflater therefore applies no parent layout params to the root.
     */
    @NonNull
    public static DialogSuperLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated forms pass R.layout.dialog_super_large to inflateInternal. That call
     * inflates the layout and returns the binding registered for it, typed by the generic
     * argument.
     */
    @Deprecated
    @NonNull
    public static DialogSuperLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSuperLargeBinding>inflateInternal(inflater, com.mb.whalewidget.R.layout.dialog_super_large, null, false, component);
    }
    @Deprecated
    @NonNull
    public static DialogSuperLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSuperLargeBinding>inflateInternal(inflater, com.mb.whalewidget.R.layout.dialog_super_large, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static DialogSuperLargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSuperLargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_super_large layout, because bind
        // picks the binding class from that layout id.
        return (DialogSuperLargeBinding)bind(component, view, com.mb.whalewidget.R.layout.dialog_super_large);
    }
}
