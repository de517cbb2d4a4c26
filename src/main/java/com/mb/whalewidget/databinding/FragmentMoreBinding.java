/*
 * Holds typed references to the views of the fragment_more layout and creates them either by
 * inflating that layout or by binding a view that already holds it. Every inflate overload ends in
 * inflateInternal with the fragment_more layout id. Both bind overloads end in the library's bind
 * with the same id, so the library picks the concrete binding registered for that layout. The
 * fields are set once in the constructor and never reassigned, so callers reach the views through
 * them instead of looking them up by id.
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

/**
 * Abstract: instances come only from the inflate and bind factories, which return the subclass the
 * data binding library maps to fragment_more.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAbout1;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAccount1;

  @NonNull
  public final ConstraintLayout clAuthorize;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clConnect1;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clLetter;

  @NonNull
  public final ConstraintLayout clLimit;

  /**
   * Unlike the other cl fields, this one is typed LinearLayout, so code that treats it as a
   * ConstraintLayout would fail the cast.
   */
  @NonNull
  public final LinearLayout clLogin;

  @NonNull
  public final ConstraintLayout clLuanguage;

  @NonNull
  public final ConstraintLayout clOpinion;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final ConstraintLayout clSupport;

  /**
   * A binding for the included title layout, not a View; its own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final IncloudTitleBinding incloudTitle;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivExit;

  /**
   * Typed RoundedImageView rather than ImageView, so the rounding settings of that class are
   * available without a cast.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivMem;

  @NonNull
  public final ImageView ivNickNameLine;

  @NonNull
  public final ImageView ivOpinion;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivStartLine;

  @NonNull
  public final TextView tvAb;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLa;

  @NonNull
  public final TextView tvLoginStart;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvXt;

  /**
   * Receives each view already found in the inflated tree. The subclass passes the views
   * positionally, so this order must match it exactly: swapping two views of the same type would
   * still compile but bind the wrong views. _localFieldCount is the number of observed fields the
   * base class tracks.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clAbout1, ConstraintLayout clAccount,
      ConstraintLayout clAccount1, ConstraintLayout clAuthorize, ConstraintLayout clConnect,
      ConstraintLayout clConnect1, ConstraintLayout clContainer, ConstraintLayout clExit,
      ConstraintLayout clHelp, ConstraintLayout clLetter, ConstraintLayout clLimit,
      LinearLayout clLogin, ConstraintLayout clLuanguage, ConstraintLayout clOpinion,
      ConstraintLayout clQuestion, ConstraintLayout clSupport, IncloudTitleBinding incloudTitle,
      ImageView ivAbout, ImageView ivAccount, ImageView ivExit, RoundedImageView ivHead,
      ImageView ivLetter, ImageView ivMem, ImageView ivNickNameLine, ImageView ivOpinion,
      ImageView ivQq, ImageView ivQuestion, ImageView ivStartLine, TextView tvAb, TextView tvAccount,
      TextView tvAr, TextView tvExit, TextView tvHelp, TextView tvLa, TextView tvLoginStart,
      TextView tvNickName, TextView tvQq, TextView tvSupport, TextView tvVip, TextView tvXt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clAbout1 = clAbout1;
    this.clAccount = clAccount;
    this.clAccount1 = clAccount1;
    this.clAuthorize = clAuthorize;
    this.clConnect = clConnect;
    this.clConnect1 = clConnect1;
    this.clContainer = clContainer;
    this.clExit = clExit;
    this.clHelp = clHelp;
    this.clLetter = clLetter;
    this.clLimit = clLimit;
    this.clLogin = clLogin;
    this.clLuanguage = clLuanguage;
    this.clOpinion = clOpinion;
    this.clQuestion = clQuestion;
    this.clSupport = clSupport;
    this.incloudTitle = incloudTitle;
    this.ivAbout = ivAbout;
    this.ivAccount = ivAccount;
    this.ivExit = ivExit;
    this.ivHead = ivHead;
    this.ivLetter = ivLetter;
    this.ivMem = ivMem;
    this.ivNickNameLine = ivNickNameLine;
    this.ivOpinion = ivOpinion;
    this.ivQq = ivQq;
    this.ivQuestion = ivQuestion;
    this.ivStartLine = ivStartLine;
    this.tvAb = tvAb;
    this.tvAccount = tvAccount;
    this.tvAr = tvAr;
    this.tvExit = tvExit;
    this.tvHelp = tvHelp;
    this.tvLa = tvLa;
    this.tvLoginStart = tvLoginStart;
    this.tvNickName = tvNickName;
    this.tvQq = tvQq;
    this.tvSupport = tvSupport;
    this.tvVip = tvVip;
    this.tvXt = tvXt;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and its root gets no LayoutParams
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a detached root that the caller adds to a
    // container itself.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as part
    // of this call.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds the fragment_more tree; the view must be the root of that
   * layout.
   */
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_more, since the base bind chooses
    // the binding class by that layout id.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
