/*
 * Typed view holder for the activity_new_pet_info layout: each public final field is a view from
 * that layout, and includeTitle is the binding of an included title layout. The constructor
 * receives every view already located and only stores it. The static inflate and bind methods
 * either inflate the layout or attach to an existing view tree. All of them go through
 * ViewDataBinding, using the default binding component unless one is given.
 */
package com.mb.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.smart.R;

public abstract class ActivityNewPetInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ConstraintLayout clComplete;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPet;

  @NonNull
  public final ImageView ivPetBg;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvSk;

  @NonNull
  public final TextView tvAc1;

  @NonNull
  public final TextView tvAc2;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPetIslandDes;

  @NonNull
  public final TextView tvSkTitle;

  @NonNull
  public final TextView tvSkip;

  /**
   * Views arrive in the same order as the fields; _localFieldCount tells the base class how many
   * observable local fields to track, and ActivityNewPetInfoBindingImpl passes 1 for includeTitle.
   */
  public ActivityNewPetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnComplete, CardView cardView, ConstraintLayout clBtm,
      ConstraintLayout clComplete, ConstraintLayout clPreview, EditText etName,
      FrameLayout flContainer, LayoutTitleBinding includeTitle, ImageView ivEdit, ImageView ivLeft,
      ImageView ivPet, ImageView ivPetBg, ImageView ivRight, ImageView ivVip,
      LinearLayout llContainer, RecyclerView rvSk, TextView tvAc1, TextView tvAc2,
      TextView tvComplete, TextView tvDay, TextView tvPetIslandDes, TextView tvSkTitle,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.cardView = cardView;
    this.clBtm = clBtm;
    this.clComplete = clComplete;
    this.clPreview = clPreview;
    this.etName = etName;
    this.flContainer = flContainer;
    this.includeTitle = includeTitle;
    this.ivEdit = ivEdit;
    this.ivLeft = ivLeft;
    this.ivPet = ivPet;
    this.ivPetBg = ivPetBg;
    this.ivRight = ivRight;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.rvSk = rvSk;
    this.tvAc1 = tvAc1;
    this.tvAc2 = tvAc2;
    this.tvComplete = tvComplete;
    this.tvDay = tvDay;
    this.tvPetIslandDes = tvPetIslandDes;
    this.tvSkTitle = tvSkTitle;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityNewPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot true the inflated root is added to
    // root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and its root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewPetInfoBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated; the view must come from activity_new_pet_info
    // for the binding to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; inflateInternal inflates R.layout.activity_new_pet_info and
    // returns its binding, so the layout id must match this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_pet_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_pet_info, null, false, component);
  }

  @Deprecated
  public static ActivityNewPetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for this layout id, and the cast assumes the
    // view was inflated from activity_new_pet_info.
    return (ActivityNewPetInfoBinding)bind(component, view, R.layout.activity_new_pet_info);
  }
}
