/*
 * Abstract binding for the activity_main layout, holding 22 views. These are a DefFragmentTabHost
 * and a FrameLayout under the platform ids tabhost and tabcontent, a clMem ConstraintLayout,
 * tvName, tvTimer, ivClose, a bottomLayout, and five numbered groups, each made of a
 * ConstraintLayout clRbN, an ImageView ivRbN and a TextView rbN. The inflate overloads inflate
 * R.layout.activity_main through ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated root. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies all views through the constructor.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.DefFragmentTabHost;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clMem;

  /**
   * clRb1 to clRb5, ivRb1 to ivRb5 and rb1 to rb5 pair up by number. In the subclass, each
   * number's three views occupy consecutive slots, for example cl_rb1, iv_rb1 and rb1 in slots 8,
   * 9 and 10.
   */
  @NonNull
  public final ConstraintLayout clRb1;

  @NonNull
  public final ConstraintLayout clRb2;

  @NonNull
  public final ConstraintLayout clRb3;

  @NonNull
  public final ConstraintLayout clRb4;

  @NonNull
  public final ConstraintLayout clRb5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRb1;

  @NonNull
  public final ImageView ivRb2;

  @NonNull
  public final ImageView ivRb3;

  @NonNull
  public final ImageView ivRb4;

  @NonNull
  public final ImageView ivRb5;

  @NonNull
  public final TextView rb1;

  @NonNull
  public final TextView rb2;

  @NonNull
  public final TextView rb3;

  @NonNull
  public final TextView rb4;

  @NonNull
  public final TextView rb5;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Declared as the app's DefFragmentTabHost, so the subclass's cast throws ClassCastException if
   * the view with the platform tabhost id is of another class.
   */
  @NonNull
  public final DefFragmentTabHost tabhost;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimer;

  /**
   * The 22 view parameters are positional, and many share a type: six ConstraintLayouts, six
   * ImageViews and seven TextViews. The subclass must pass them in exactly this order, because a
   * swapped pair of same-typed views compiles and runs but wires the wrong field.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ConstraintLayout clMem, ConstraintLayout clRb1,
      ConstraintLayout clRb2, ConstraintLayout clRb3, ConstraintLayout clRb4, ConstraintLayout clRb5,
      ImageView ivClose, ImageView ivRb1, ImageView ivRb2, ImageView ivRb3, ImageView ivRb4,
      ImageView ivRb5, TextView rb1, TextView rb2, TextView rb3, TextView rb4, TextView rb5,
      FrameLayout tabcontent, DefFragmentTabHost tabhost, TextView tvName, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clMem = clMem;
    this.clRb1 = clRb1;
    this.clRb2 = clRb2;
    this.clRb3 = clRb3;
    this.clRb4 = clRb4;
    this.clRb5 = clRb5;
    this.ivClose = ivClose;
    this.ivRb1 = ivRb1;
    this.ivRb2 = ivRb2;
    this.ivRb3 = ivRb3;
    this.ivRb4 = ivRb4;
    this.ivRb5 = ivRb5;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tvName = tvName;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root, and the binding is returned rather than
    // root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attachToRoot false leave the inflated root detached, so the caller must
    // attach it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the activity_main layout id, so view must be that layout's root.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
