/*
 * Holds typed references to the views of the activity_pet_info layout, so calling code reaches
 * them through fields rather than lookups. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that was already inflated. Either
 * route yields a subclass instance whose constructor fills each final field once. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take one, so each layout id appears only in the component-taking variants.
 */
package com.mb.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.smart.R;

public abstract class ActivityPetInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final EditText etName;

  /**
   * Unlike its neighbours this is a nested binding for the included title layout, not a View, so
   * the title's own views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPetDes;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAc1;

  @NonNull
  public final TextView tvAc2;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPetIslandDes;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Receives every view already located and cast by the subclass; _localFieldCount goes on to
   * ViewDataBinding, which sizes its table of observed local fields with it, and the assignments
   * below are the only writes to these final fields.
   */
  public ActivityPetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnComplete, ConstraintLayout clBook, ConstraintLayout clBtm, EditText etName,
      LayoutTitleBinding includeTitle, ImageView ivBook, ImageView ivEdit, ImageView ivLeft,
      ImageView ivPetDes, ImageView ivRight, ImageView ivVip, TextView tvAc1, TextView tvAc2,
      TextView tvBook, TextView tvComplete, TextView tvDay, TextView tvIndex, TextView tvPetIslandDes,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.clBook = clBook;
    this.clBtm = clBtm;
    this.etName = etName;
    this.includeTitle = includeTitle;
    this.ivBook = ivBook;
    this.ivEdit = ivEdit;
    this.ivLeft = ivLeft;
    this.ivPetDes = ivPetDes;
    this.ivRight = ivRight;
    this.ivVip = ivVip;
    this.tvAc1 = tvAc1;
    this.tvAc2 = tvAc2;
    this.tvBook = tvBook;
    this.tvComplete = tvComplete;
    this.tvDay = tvDay;
    this.tvIndex = tvIndex;
    this.tvPetIslandDes = tvPetIslandDes;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetInfoBinding>inflateInternal(inflater, R.layout.activity_pet_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPetInfoBinding>inflateInternal(inflater, R.layout.activity_pet_info, null, false, component);
  }

  public static ActivityPetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding.bind and casts the binding it returns
    // to this type.
    return (ActivityPetInfoBinding)bind(component, view, R.layout.activity_pet_info);
  }
}
