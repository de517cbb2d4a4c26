/*
 * Declares the six typed view references of the dialog_tutorial_new layout and the static
 * factories that inflate or bind it. The non-deprecated inflate overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.dialog_tutorial_new. bind follows the same pattern
 * through ViewDataBinding.bind. The fields are final and are set once by the subclass constructor.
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
public abstract class DialogTutorialNewBinding extends ViewDataBinding {@NonNull
    public final android.widget.ImageView bdpTvCancel;
  /**
   * bdpTvCancel and bdpTvConfirm are ImageViews and bdpTvTitle is a TextView. The Impl fills them
   * from slots 4, 3 and 2.
   */
  @NonNull
    public final android.widget.ImageView bdpTvConfirm;
  @NonNull
    public final android.widget.TextView bdpTvTitle;
  @NonNull
    public final android.widget.ImageView ivNext;
  @NonNull
    public final android.widget.LinearLayout llContainer;
  @NonNull
    public final android.widget.TextView tvNext;

    /**
     * Arguments follow field-name order and are stored as given. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public DialogTutorialNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bdpTvCancel
        , android.widget.ImageView bdpTvConfirm
        , android.widget.TextView bdpTvTitle
        , android.widget.ImageView ivNext
        , android.widget.LinearLayout llContainer
        , android.widget.TextView tvNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bdpTvCancel = bdpTvCancel;
        this.bdpTvConfirm = bdpTvConfirm;
        this.bdpTvTitle = bdpTvTitle;
        this.ivNext = ivNext;
        this.llContainer = llContainer;
        this.tvNext = tvNext;
    }
    @NonNull
    public static DialogTutorialNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, through the two-argument overload.
     */
    @NonNull
    public static DialogTutorialNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTutorialNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTutorialNewBinding>inflateInternal(inflater, com.mb.whalewidget.R.layout.dialog_tutorial_new, null, false, component);
    }
    @Deprecated
    @NonNull
    public static DialogTutorialNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTutorialNewBinding>inflateInternal(inflater, com.mb.whalewidget.R.layout.dialog_tutorial_new, root, attachToRoot, component);
    }
    public static DialogTutorialNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTutorialNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a dialog_tutorial_new layout, since bind selects
        // the binding class by that layout id.
        return (DialogTutorialNewBinding)bind(component, view, com.mb.whalewidget.R.layout.dialog_tutorial_new);
    }
}
