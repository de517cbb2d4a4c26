/*
 * Gives typed access to the activity_petisland layout: 23 view references plus one nested binding
 * for the included title. A subclass locates each view and passes it to the constructor, which
 * stores it in a final field exactly once. The inflate methods create the layout through
 * ViewDataBinding.inflateInternal, with the overloads that take no component adding
 * DataBindingUtil.getDefaultComponent() and delegating. bind wraps a view that was already
 * inflated from this layout.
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

import com.mb.smart.R;

/**
 * Abstract because only a subclass knows how to find these views in the inflated tree and supply
 * them to the constructor.
 */
public abstract class ActivityPetislandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ConstraintLayout clPetName;

  @NonNull
  public final EditText etName;

  /**
   * A binding rather than a View; the title's own views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivPet;

  @NonNull
  public final ImageView ivPetBg;

  @NonNull
  public final ImageView ivPetDes;

  @NonNull
  public final ImageView ivRight;

  /**
   * The only LinearLayout held by this binding.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAc1;

  @NonNull
  public final TextView tvAc2;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLottery;

  @NonNull
  public final TextView tvPetIsland;

  @NonNull
  public final TextView tvPetIslandDes;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvSkip;

  /**
   * Views must arrive in the same order as the fields are assigned below, so a subclass passes
   * them in exactly this sequence; _localFieldCount goes on to ViewDataBinding for its observer
   * table.
   */
  public ActivityPetislandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBook, ConstraintLayout clBtm, ConstraintLayout clLottery,
      ConstraintLayout clPetName, EditText etName, LayoutTitleBinding includeTitle,
      ImageView ivBook, ImageView ivLeft, ImageView ivLottery, ImageView ivPet, ImageView ivPetBg,
      ImageView ivPetDes, ImageView ivRight, LinearLayout llContainer, TextView tvAc1,
      TextView tvAc2, TextView tvBook, TextView tvDay, TextView tvIndex, TextView tvLottery,
      TextView tvPetIsland, TextView tvPetIslandDes, TextView tvPetName, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBook = clBook;
    this.clBtm = clBtm;
    this.clLottery = clLottery;
    this.clPetName = clPetName;
    this.etName = etName;
    this.includeTitle = includeTitle;
    this.ivBook = ivBook;
    this.ivLeft = ivLeft;
    this.ivLottery = ivLottery;
    this.ivPet = ivPet;
    this.ivPetBg = ivPetBg;
    this.ivPetDes = ivPetDes;
    this.ivRight = ivRight;
    this.llContainer = llContainer;
    this.tvAc1 = tvAc1;
    this.tvAc2 = tvAc2;
    this.tvBook = tvBook;
    this.tvDay = tvDay;
    this.tvIndex = tvIndex;
    this.tvLottery = tvLottery;
    this.tvPetIsland = tvPetIsland;
    this.tvPetIslandDes = tvPetIslandDes;
    this.tvPetName = tvPetName;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityPetislandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetislandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPetislandBinding>inflateInternal(inflater, R.layout.activity_petisland, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetislandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetislandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the returned root is detached.
    return ViewDataBinding.<ActivityPetislandBinding>inflateInternal(inflater, R.layout.activity_petisland, null, false, component);
  }

  public static ActivityPetislandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetislandBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for view under this layout id, and the
    // result is cast here.
    return (ActivityPetislandBinding)bind(component, view, R.layout.activity_petisland);
  }
}
