/*
 * Declares typed fields for the views of the fragment_more1 layout, one included title binding
 * among them, plus the static factories that inflate or bind that layout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_more1, and those
 * without a component take DataBindingUtil.getDefaultComponent(). The subclass maps the inflated
 * layout and passes 24 views and the include binding through the constructor, which stores each
 * one once.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mb.whalewidget.R;

public abstract class FragmentMore1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clConnect;

  /**
   * clContainer is given slot 0, the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final ConstraintLayout clLetter;

  /**
   * Despite the cl prefix, clLogin is a LinearLayout, as are clTheme and clWidget; casting these
   * to ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clLogin;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final LinearLayout clTheme;

  @NonNull
  public final LinearLayout clWidget;

  /**
   * An included layout's binding, not a view; the include's own views are reached through it.
   */
  @NonNull
  public final IncloudTitleBinding incloudTitle;

  @NonNull
  public final ImageView ivExit;

  /**
   * Typed as RoundedImageView from the imported com.makeramen package rather than a plain
   * ImageView.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivMem;

  @NonNull
  public final ImageView ivNickNameLine;

  @NonNull
  public final ImageView ivStartLine;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLoginStart;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWidget;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots; the subclass passes
   * 1, for incloudTitle.
   */
  public FragmentMore1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clAccount, ConstraintLayout clConnect,
      ConstraintLayout clContainer, ConstraintLayout clExit, ConstraintLayout clLetter,
      LinearLayout clLogin, ConstraintLayout clQuestion, LinearLayout clTheme,
      LinearLayout clWidget, IncloudTitleBinding incloudTitle, ImageView ivExit,
      RoundedImageView ivHead, ImageView ivMem, ImageView ivNickNameLine, ImageView ivStartLine,
      ImageView ivTheme, ImageView ivVip, ImageView ivWidget, TextView tvExit,
      TextView tvLoginStart, TextView tvNickName, TextView tvTheme, TextView tvVip,
      TextView tvWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clAccount = clAccount;
    this.clConnect = clConnect;
    this.clContainer = clContainer;
    this.clExit = clExit;
    this.clLetter = clLetter;
    this.clLogin = clLogin;
    this.clQuestion = clQuestion;
    this.clTheme = clTheme;
    this.clWidget = clWidget;
    this.incloudTitle = incloudTitle;
    this.ivExit = ivExit;
    this.ivHead = ivHead;
    this.ivMem = ivMem;
    this.ivNickNameLine = ivNickNameLine;
    this.ivStartLine = ivStartLine;
    this.ivTheme = ivTheme;
    this.ivVip = ivVip;
    this.ivWidget = ivWidget;
    this.tvExit = tvExit;
    this.tvLoginStart = tvLoginStart;
    this.tvNickName = tvNickName;
    this.tvTheme = tvTheme;
    this.tvVip = tvVip;
    this.tvWidget = tvWidget;
  }

  @NonNull
  public static FragmentMore1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMore1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMore1Binding>inflateInternal(inflater, R.layout.fragment_more1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMore1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentMore1Binding>inflateInternal(inflater, R.layout.fragment_more1, null, false, component);
  }

  public static FragmentMore1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMore1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_more1 layout.
    return (FragmentMore1Binding)bind(component, view, R.layout.fragment_more1);
  }
}
