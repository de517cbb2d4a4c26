/*
 * Exposes the views of the fragment_edit_dynamic layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin. That twin calls ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_edit_dynamic and casts the result. The class is abstract, and its constructor
 * only stores the views it is handed, so the subclass that maps the layout decides which view
 * lands in which field.
 */
package com.mb.whalewidget.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class FragmentEditDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final LinearLayout clMemorialDay;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final EditText etBasic;

  @NonNull
  public final EditText etBasic2;

  /**
   * includeMulti is itself a binding for the included include_multi_layout, not a view; the views
   * inside that include are reached through its own fields.
   */
  @NonNull
  public final IncludeMultiLayoutBinding includeMulti;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTextColor;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvBorder;

  @NonNull
  public final RecyclerView rvEditText;

  @NonNull
  public final RecyclerView rvFontColor;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvBgText;

  @NonNull
  public final TextView tvBorder;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateSel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFeel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoteDate;

  @NonNull
  public final TextView tvPhotoNum;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;
  /**
   * _localFieldCount tells the base class how many observable members it must track (the subclass
   * passes 1, for includeMulti); the remaining arguments are matched by position, not by name, so
   * they must arrive in exactly this order.
   */
  public FragmentEditDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCity, LinearLayout clMemorialDay, ConstraintLayout clNote,
      ConstraintLayout clPhoto, EditText etBasic, EditText etBasic2,
      IncludeMultiLayoutBinding includeMulti, ImageView ivIcon, LinearLayout llBg,
      LinearLayout llStyle, LinearLayout llText, LinearLayout llTextColor, RecyclerView rvBg,
      RecyclerView rvBorder, RecyclerView rvEditText, RecyclerView rvFontColor,
      RecyclerView rvNotes, RecyclerView rvPicture, RecyclerView rvStyle, NestedScrollView scroll,
      TextView tvBgText, TextView tvBorder, TextView tvCity, TextView tvCityHead, TextView tvDate,
      TextView tvDateSel, TextView tvDay, TextView tvFeel, TextView tvName, TextView tvNoteDate,
      TextView tvPhotoNum, TextView tvStyle, TextView tvTitle, TextView tvTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCity = clCity;
    this.clMemorialDay = clMemorialDay;
    this.clNote = clNote;
    this.clPhoto = clPhoto;
    this.etBasic = etBasic;
    this.etBasic2 = etBasic2;
    this.includeMulti = includeMulti;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.llStyle = llStyle;
    this.llText = llText;
    this.llTextColor = llTextColor;
    this.rvBg = rvBg;
    this.rvBorder = rvBorder;
    this.rvEditText = rvEditText;
    this.rvFontColor = rvFontColor;
    this.rvNotes = rvNotes;
    this.rvPicture = rvPicture;
    this.rvStyle = rvStyle;
    this.scroll = scroll;
    this.tvBgText = tvBgText;
    this.tvBorder = tvBorder;
    this.tvCity = tvCity;
    this.tvCityHead = tvCityHead;
    this.tvDate = tvDate;
    this.tvDateSel = tvDateSel;
    this.tvDay = tvDay;
    this.tvFeel = tvFeel;
    this.tvName = tvName;
    this.tvNoteDate = tvNoteDate;
    this.tvPhotoNum = tvPhotoNum;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  public static FragmentEditDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout from the given view; the cast holds only if the
    // view was inflated from fragment_edit_dynamic.
    return (FragmentEditDynamicBinding)bind(component, view, R.layout.fragment_edit_dynamic);
  }

  @Deprecated
  @NonNull
  public static FragmentEditDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return (FragmentEditDynamicBinding)inflateInternal(inflater, R.layout.fragment_edit_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a container itself.
    return (FragmentEditDynamicBinding)inflateInternal(inflater, R.layout.fragment_edit_dynamic, null, false, component);
  }
}
