/*
 * Declares the five typed view references of the dialog_webview layout, one of them a WebView, and
 * the static factories that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_webview, and the non-deprecated ones first
 * supply DataBindingUtil's default component. Both bind overloads end in ViewDataBinding.bind with
 * the same layout id.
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
public abstract class DialogWebviewBinding extends ViewDataBinding {@NonNull
    public final android.widget.FrameLayout frameLayout;
  @NonNull
    public final android.widget.ImageView ivClose;
  /**
   * Unlike DialogTutorialNewBinding's llContainer, which is a LinearLayout, this field is a
   * ConstraintLayout.
   */
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContainer;
  @NonNull
    public final android.widget.TextView tvTitle;
  /**
   * Only the reference is held: this binding sets no settings and loads no URL.
   */
  @NonNull
    public final android.webkit.WebView webView;

    /**
     * Arguments follow field-name order and are stored unchanged. The Impl passes 0 as
     * _localFieldCount.
     */
    public DialogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView ivClose
        , androidx.constraintlayout.widget.ConstraintLayout llContainer
        , android.widget.TextView tvTitle
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.ivClose = ivClose;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so no parent layout params are applied.
     */
    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, com.mb.whalewidget.R.layout.dialog_webview, null, false, component);
    }
    @Deprecated
    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, com.mb.whalewidget.R.layout.dialog_webview, root, attachToRoot, component);
    }
    public static DialogWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_webview layout.
        return (DialogWebviewBinding)bind(component, view, com.mb.whalewidget.R.layout.dialog_webview);
    }
}
