/*
 * Holds a public final reference to each view with an id in the fragment_petisland layout, plus
 * the included title binding. It provides static factories that either inflate that layout or bind
 * a view already inflated from it. The constructor only stores what a subclass passes in after
 * mapping the view tree, so each field is assigned once and never reassigned. Every factory ends
 * in inflateInternal or the library bind with R.layout.fragment_petisland and casts the result to
 * this type.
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

public abstract class FragmentPetislandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ConstraintLayout clPetName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivPet;

  @NonNull
  public final ImageView ivPetBg;

  @NonNull
  public final ImageView ivPetDes;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAc1;

  @NonNull
  public final TextView tvAc2;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLottery;

  @NonNull
  public final TextView tvPetIslandDes;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvSkip;

  /**
   * Parameters follow alphabetical field order. Several share ImageView or TextView, so a subclass
   * that swaps two still compiles but points fields at the wrong views. _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  public FragmentPetislandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnComplete, ConstraintLayout clBtm, ConstraintLayout clLottery,
      ConstraintLayout clPetName, EditText etName, LayoutTitleBinding includeTitle,
      ImageView ivLottery, ImageView ivPet, ImageView ivPetBg, ImageView ivPetDes, ImageView ivVip,
      LinearLayout llContainer, TextView tvAc1, TextView tvAc2, TextView tvComplete, TextView tvDay,
      TextView tvLottery, TextView tvPetIslandDes, TextView tvPetName, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.clBtm = clBtm;
    this.clLottery = clLottery;
    this.clPetName = clPetName;
    this.etName = etName;
    this.includeTitle = includeTitle;
    this.ivLottery = ivLottery;
    this.ivPet = ivPet;
    this.ivPetBg = ivPetBg;
    this.ivPetDes = ivPetDes;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.tvAc1 = tvAc1;
    this.tvAc2 = tvAc2;
    this.tvComplete = tvComplete;
    this.tvDay = tvDay;
    this.tvLottery = tvLottery;
    this.tvPetIslandDes = tvPetIslandDes;
    this.tvPetName = tvPetName;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentPetislandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. root gives layout params and, when
    // attachToRoot is true, receives the inflated view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPetislandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_petisland through DataBindingUtil and returns its binding,
    // cast here to this type.
    return (FragmentPetislandBinding)inflateInternal(inflater, R.layout.fragment_petisland, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPetislandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPetislandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPetislandBinding)inflateInternal(inflater, R.layout.fragment_petisland, null, false, bindingComponent);
  }

  public static FragmentPetislandBinding bind(@NonNull View view) {
    // view must be the root of a layout already inflated from fragment_petisland. The layout id
    // tells the library which binding to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPetislandBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPetislandBinding)bind(bindingComponent, view, R.layout.fragment_petisland);
  }
}
