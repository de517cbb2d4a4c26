/*
 * Turns Android layout resource ids into data-binding objects for the 82 layouts this module
 * binds, and hands every other layout to four dependency mappers. A call to getDataBinder passes
 * an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns it into a dense internal id from 1 to 82, and
 * that id picks one of two switch helpers in blocks of 50. The chosen helper checks that the
 * view's tag equals the layout's expected "layout/<name>_0" string, then builds the matching
 * BindingImpl; on a mismatch it throws. InnerLayoutIdLookup runs the reverse path, from such a tag
 * string back to a resource id, and InnerBrLookup turns binding-variable ids into names. All
 * tables are filled once in static initializers and only read by this class afterwards, so the
 * constants, both switches and both tables must be edited together whenever a layout is added,
 * renamed or removed.
 */
package com.mb.whalewidget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.databinding.ActivityAboutBindingImpl;
import com.mb.whalewidget.databinding.ActivityAccountOutBindingImpl;
import com.mb.whalewidget.databinding.ActivityDiyBindingImpl;
import com.mb.whalewidget.databinding.ActivityDiyCameraBindingImpl;
import com.mb.whalewidget.databinding.ActivityDiyDetailsBindingImpl;
import com.mb.whalewidget.databinding.ActivityDiyThemeBindingImpl;
import com.mb.whalewidget.databinding.ActivityDiyWallpaperBindingImpl;
import com.mb.whalewidget.databinding.ActivityEditBindingImpl;
import com.mb.whalewidget.databinding.ActivityLetterBindingImpl;
import com.mb.whalewidget.databinding.ActivityLoginBindingImpl;
import com.mb.whalewidget.databinding.ActivityMainBindingImpl;
import com.mb.whalewidget.databinding.ActivityMeBindingImpl;
import com.mb.whalewidget.databinding.ActivityMemPayBindingImpl;
import com.mb.whalewidget.databinding.ActivityNewMemPayBindingImpl;
import com.mb.whalewidget.databinding.ActivityPinnableWidgetsBindingImpl;
import com.mb.whalewidget.databinding.ActivityPreviewBindingImpl;
import com.mb.whalewidget.databinding.ActivityRedEnvelopeBindingImpl;
import com.mb.whalewidget.databinding.ActivityRedRecordsBindingImpl;
import com.mb.whalewidget.databinding.ActivityThemeDetailAppIconBindingImpl;
import com.mb.whalewidget.databinding.ActivityThemeDetailBindingImpl;
import com.mb.whalewidget.databinding.ActivityThemeUseBindingImpl;
import com.mb.whalewidget.databinding.ActivityWebviewBindingImpl;
import com.mb.whalewidget.databinding.AdapterEdititemBackgroundBindingImpl;
import com.mb.whalewidget.databinding.AdapterEdititemBorderBindingImpl;
import com.mb.whalewidget.databinding.AdapterEdititemStyleBindingImpl;
import com.mb.whalewidget.databinding.AdapterThemeIconBindingImpl;
import com.mb.whalewidget.databinding.CpDialogCityPickerBindingImpl;
import com.mb.whalewidget.databinding.CpEmptyViewBindingImpl;
import com.mb.whalewidget.databinding.CpSearchViewBindingImpl;
import com.mb.whalewidget.databinding.DialogAdMemberBindingImpl;
import com.mb.whalewidget.databinding.DialogAdMemberNewBindingImpl;
import com.mb.whalewidget.databinding.DialogEnvelopeBindingImpl;
import com.mb.whalewidget.databinding.DialogHomeVipBindingImpl;
import com.mb.whalewidget.databinding.DialogLoadingBindingImpl;
import com.mb.whalewidget.databinding.DialogLoginBindingImpl;
import com.mb.whalewidget.databinding.DialogMemBuyBindingImpl;
import com.mb.whalewidget.databinding.DialogMemPayBindingImpl;
import com.mb.whalewidget.databinding.DialogRedFeedBindingImpl;
import com.mb.whalewidget.databinding.DialogRedFeedRedeemBindingImpl;
import com.mb.whalewidget.databinding.DialogRedFeedRedeemSerialBindingImpl;
import com.mb.whalewidget.databinding.DialogRedShowBindingImpl;
import com.mb.whalewidget.databinding.DialogShortcutPremissBindingImpl;
import com.mb.whalewidget.databinding.DialogSuperLargeBindingImpl;
import com.mb.whalewidget.databinding.DialogTutorialNewBindingImpl;
import com.mb.whalewidget.databinding.DialogWebviewBindingImpl;
import com.mb.whalewidget.databinding.FragmentEditDynamicBindingImpl;
import com.mb.whalewidget.databinding.FragmentHomeBindingImpl;
import com.mb.whalewidget.databinding.FragmentHomeMainBindingImpl;
import com.mb.whalewidget.databinding.FragmentMeBindingImpl;
import com.mb.whalewidget.databinding.FragmentMore1BindingImpl;
import com.mb.whalewidget.databinding.FragmentMoreBindingImpl;
import com.mb.whalewidget.databinding.FragmentProloadBindingImpl;
import com.mb.whalewidget.databinding.FragmentThemeBindingImpl;
import com.mb.whalewidget.databinding.FragmentThemeIconBindingImpl;
import com.mb.whalewidget.databinding.FragmentThemeWallpaperBindingImpl;
import com.mb.whalewidget.databinding.FragmentWidgetsBindingImpl;
import com.mb.whalewidget.databinding.IncloudTitleBindingImpl;
import com.mb.whalewidget.databinding.IncludeDiyStencilBindingImpl;
import com.mb.whalewidget.databinding.IncludeMainTitleBindingImpl;
import com.mb.whalewidget.databinding.IncludeMultiLayoutBindingImpl;
import com.mb.whalewidget.databinding.IncludeTablayoutBindingImpl;
import com.mb.whalewidget.databinding.IncludeTitleSimpBindingImpl;
import com.mb.whalewidget.databinding.ItemBannerBindingImpl;
import com.mb.whalewidget.databinding.ItemHeaderTagBindingImpl;
import com.mb.whalewidget.databinding.ItemHomeBannerBindingImpl;
import com.mb.whalewidget.databinding.ItemHomeWidget1BindingImpl;
import com.mb.whalewidget.databinding.ItemHomeWidget2BindingImpl;
import com.mb.whalewidget.databinding.ItemHomeWidget3BindingImpl;
import com.mb.whalewidget.databinding.ItemHomeWidget4BindingImpl;
import com.mb.whalewidget.databinding.ItemHomeWidget5BindingImpl;
import com.mb.whalewidget.databinding.ItemMyMediumWidgetsBindingImpl;
import com.mb.whalewidget.databinding.ItemMyWidgetsBindingImpl;
import com.mb.whalewidget.databinding.ItemMyWidgetsRecommendBindingImpl;
import com.mb.whalewidget.databinding.ItemThemeAppBindingImpl;
import com.mb.whalewidget.databinding.ItemThemeStyleBindingImpl;
import com.mb.whalewidget.databinding.ItemWallpaperListBindingImpl;
import com.mb.whalewidget.databinding.ItemWidgetsHeaderBindingImpl;
import com.mb.whalewidget.databinding.LayoutDiyTabIconBindingImpl;
import com.mb.whalewidget.databinding.LayoutHomeGuidePage1BindingImpl;
import com.mb.whalewidget.databinding.LayoutPageRvBindingImpl;
import com.mb.whalewidget.databinding.LayoutRvBindingImpl;
import com.mb.whalewidget.databinding.LayoutWallpaperGuidePageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's DataBinderMapper contract for this package. The library
 * asks it for a binding by layout id or by tag string, and asks it for the mappers of the modules
 * this package depends on. No instance state is kept: every field is static and filled at class
 * load, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0. getDataBinder reads a lookup result of 0 as "not one of this
   * module's layouts", so a constant of 0 would make its layout unreachable. Each constant is used
   * as a case label in exactly one of the two helper switches, and which helper holds it is fixed
   * by (id - 1) / 50.
   */
  public static final int LAYOUT_ACTIVITYABOUT = 1;

  public static final int LAYOUT_ACTIVITYACCOUNTOUT = 2;

  /**
   * Constants are numbered in the same alphabetical order as the layout names, so a layout
   * inserted in the middle shifts every later number. Any shifted number that crosses the 50/51
   * boundary must have its case moved to the other helper.
   */
  public static final int LAYOUT_ACTIVITYDIY = 3;

  public static final int LAYOUT_ACTIVITYDIYCAMERA = 4;

  public static final int LAYOUT_ACTIVITYDIYDETAILS = 5;

  public static final int LAYOUT_ACTIVITYDIYTHEME = 6;

  public static final int LAYOUT_ACTIVITYDIYWALLPAPER = 7;

  public static final int LAYOUT_ACTIVITYEDIT = 8;

  public static final int LAYOUT_ACTIVITYLETTER = 9;

  public static final int LAYOUT_ACTIVITYLOGIN = 10;

  public static final int LAYOUT_ACTIVITYMAIN = 11;

  public static final int LAYOUT_ACTIVITYME = 12;

  public static final int LAYOUT_ACTIVITYMEMPAY = 13;

  public static final int LAYOUT_ACTIVITYNEWMEMPAY = 14;

  public static final int LAYOUT_ACTIVITYPINNABLEWIDGETS = 15;

  public static final int LAYOUT_ACTIVITYPREVIEW = 16;

  public static final int LAYOUT_ACTIVITYREDENVELOPE = 17;

  public static final int LAYOUT_ACTIVITYREDRECORDS = 18;

  public static final int LAYOUT_ACTIVITYTHEMEDETAIL = 19;

  public static final int LAYOUT_ACTIVITYTHEMEDETAILAPPICON = 20;

  public static final int LAYOUT_ACTIVITYTHEMEUSE = 21;

  public static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  public static final int LAYOUT_ADAPTEREDITITEMBACKGROUND = 23;

  public static final int LAYOUT_ADAPTEREDITITEMBORDER = 24;

  public static final int LAYOUT_ADAPTEREDITITEMSTYLE = 25;

  public static final int LAYOUT_ADAPTERTHEMEICON = 26;

  public static final int LAYOUT_CPDIALOGCITYPICKER = 27;

  public static final int LAYOUT_CPEMPTYVIEW = 28;

  public static final int LAYOUT_CPSEARCHVIEW = 29;

  public static final int LAYOUT_DIALOGADMEMBER = 30;

  public static final int LAYOUT_DIALOGADMEMBERNEW = 31;

  public static final int LAYOUT_DIALOGENVELOPE = 32;

  public static final int LAYOUT_DIALOGHOMEVIP = 33;

  public static final int LAYOUT_DIALOGLOADING = 34;

  public static final int LAYOUT_DIALOGLOGIN = 35;

  public static final int LAYOUT_DIALOGMEMBUY = 36;

  public static final int LAYOUT_DIALOGMEMPAY = 37;

  public static final int LAYOUT_DIALOGREDFEED = 38;

  public static final int LAYOUT_DIALOGREDFEEDREDEEM = 39;

  public static final int LAYOUT_DIALOGREDFEEDREDEEMSERIAL = 40;

  public static final int LAYOUT_DIALOGREDSHOW = 41;

  public static final int LAYOUT_DIALOGSHORTCUTPREMISS = 42;

  public static final int LAYOUT_DIALOGSUPERLARGE = 43;

  public static final int LAYOUT_DIALOGTUTORIALNEW = 44;

  public static final int LAYOUT_DIALOGWEBVIEW = 45;

  public static final int LAYOUT_FRAGMENTEDITDYNAMIC = 46;

  public static final int LAYOUT_FRAGMENTHOME = 47;

  public static final int LAYOUT_FRAGMENTHOMEMAIN = 48;

  public static final int LAYOUT_FRAGMENTME = 49;

  /**
   * Id 50 is the last one routed to internalGetViewDataBinder0, since (50 - 1) / 50 = 0. Its case
   * must stay in that method or getDataBinder will return null for this layout.
   */
  public static final int LAYOUT_FRAGMENTMORE = 50;

  /**
   * Id 51 is the first routed to internalGetViewDataBinder1, since (51 - 1) / 50 = 1. This name
   * sorts after LAYOUT_FRAGMENTMORE, so the two neighbours sit on opposite sides of the helper
   * boundary.
   */
  public static final int LAYOUT_FRAGMENTMORE1 = 51;

  public static final int LAYOUT_FRAGMENTPROLOAD = 52;

  public static final int LAYOUT_FRAGMENTTHEME = 53;

  public static final int LAYOUT_FRAGMENTTHEMEICON = 54;

  public static final int LAYOUT_FRAGMENTTHEMEWALLPAPER = 55;

  public static final int LAYOUT_FRAGMENTWIDGETS = 56;

  public static final int LAYOUT_INCLOUDTITLE = 57;

  public static final int LAYOUT_INCLUDEDIYSTENCIL = 58;

  public static final int LAYOUT_INCLUDEMAINTITLE = 59;

  public static final int LAYOUT_INCLUDEMULTILAYOUT = 60;

  public static final int LAYOUT_INCLUDETABLAYOUT = 61;

  public static final int LAYOUT_INCLUDETITLESIMP = 62;

  public static final int LAYOUT_ITEMBANNER = 63;

  public static final int LAYOUT_ITEMHEADERTAG = 64;

  public static final int LAYOUT_ITEMHOMEBANNER = 65;

  public static final int LAYOUT_ITEMHOMEWIDGET1 = 66;

  public static final int LAYOUT_ITEMHOMEWIDGET2 = 67;

  public static final int LAYOUT_ITEMHOMEWIDGET3 = 68;

  public static final int LAYOUT_ITEMHOMEWIDGET4 = 69;

  public static final int LAYOUT_ITEMHOMEWIDGET5 = 70;

  public static final int LAYOUT_ITEMMYMEDIUMWIDGETS = 71;

  public static final int LAYOUT_ITEMMYWIDGETS = 72;

  public static final int LAYOUT_ITEMMYWIDGETSRECOMMEND = 73;

  public static final int LAYOUT_ITEMTHEMEAPP = 74;

  public static final int LAYOUT_ITEMTHEMESTYLE = 75;

  public static final int LAYOUT_ITEMWALLPAPERLIST = 76;

  public static final int LAYOUT_ITEMWIDGETSHEADER = 77;

  public static final int LAYOUT_LAYOUTDIYTABICON = 78;

  public static final int LAYOUT_LAYOUTHOMEGUIDEPAGE1 = 79;

  public static final int LAYOUT_LAYOUTPAGERV = 80;

  public static final int LAYOUT_LAYOUTRV = 81;

  /**
   * The highest id, 82, equals the number of layouts and the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Capacity is only a sizing hint, so
   * exceeding it still works, but it documents the expected count.
   */
  public static final int LAYOUT_LAYOUTWALLPAPERGUIDEPAGE = 82;

  /**
   * Keyed by the R.layout resource id, valued by the internal constant above. SparseIntArray.get
   * returns 0 for a key it does not hold, which is why 0 is kept free to mean "unknown layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Filled once when the class loads. SparseIntArray keeps its keys sorted internally, so the
    // order of these puts does not matter. Two layouts resolving to the same resource id would
    // leave only the later put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_out, LAYOUT_ACTIVITYACCOUNTOUT);
    // A layout missing from this block can never be bound here: its lookup yields 0 and
    // getDataBinder returns null, even when the helper switch does have a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diy, LAYOUT_ACTIVITYDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diy_camera, LAYOUT_ACTIVITYDIYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diy_details, LAYOUT_ACTIVITYDIYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diy_theme, LAYOUT_ACTIVITYDIYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diy_wallpaper, LAYOUT_ACTIVITYDIYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_letter, LAYOUT_ACTIVITYLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mem_pay, LAYOUT_ACTIVITYMEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_mem_pay, LAYOUT_ACTIVITYNEWMEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pinnable_widgets, LAYOUT_ACTIVITYPINNABLEWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_envelope, LAYOUT_ACTIVITYREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_records, LAYOUT_ACTIVITYREDRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_detail, LAYOUT_ACTIVITYTHEMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_detail_app_icon, LAYOUT_ACTIVITYTHEMEDETAILAPPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_use, LAYOUT_ACTIVITYTHEMEUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_edititem_background, LAYOUT_ADAPTEREDITITEMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_edititem_border, LAYOUT_ADAPTEREDITITEMBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_edititem_style, LAYOUT_ADAPTEREDITITEMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_theme_icon, LAYOUT_ADAPTERTHEMEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cp_dialog_city_picker, LAYOUT_CPDIALOGCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cp_empty_view, LAYOUT_CPEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cp_search_view, LAYOUT_CPSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_member, LAYOUT_DIALOGADMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_member_new, LAYOUT_DIALOGADMEMBERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_envelope, LAYOUT_DIALOGENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_vip, LAYOUT_DIALOGHOMEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mem_buy, LAYOUT_DIALOGMEMBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mem_pay, LAYOUT_DIALOGMEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_feed, LAYOUT_DIALOGREDFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_feed_redeem, LAYOUT_DIALOGREDFEEDREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_feed_redeem_serial, LAYOUT_DIALOGREDFEEDREDEEMSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_show, LAYOUT_DIALOGREDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shortcut_premiss, LAYOUT_DIALOGSHORTCUTPREMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_super_large, LAYOUT_DIALOGSUPERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tutorial_new, LAYOUT_DIALOGTUTORIALNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webview, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_dynamic, LAYOUT_FRAGMENTEDITDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more1, LAYOUT_FRAGMENTMORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proload, LAYOUT_FRAGMENTPROLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_icon, LAYOUT_FRAGMENTTHEMEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_wallpaper, LAYOUT_FRAGMENTTHEMEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widgets, LAYOUT_FRAGMENTWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incloud_title, LAYOUT_INCLOUDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_diy_stencil, LAYOUT_INCLUDEDIYSTENCIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_title, LAYOUT_INCLUDEMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_multi_layout, LAYOUT_INCLUDEMULTILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tablayout, LAYOUT_INCLUDETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_simp, LAYOUT_INCLUDETITLESIMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_tag, LAYOUT_ITEMHEADERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_widget_1, LAYOUT_ITEMHOMEWIDGET1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_widget_2, LAYOUT_ITEMHOMEWIDGET2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_widget_3, LAYOUT_ITEMHOMEWIDGET3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_widget_4, LAYOUT_ITEMHOMEWIDGET4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_widget_5, LAYOUT_ITEMHOMEWIDGET5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_medium_widgets, LAYOUT_ITEMMYMEDIUMWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_widgets, LAYOUT_ITEMMYWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_widgets_recommend, LAYOUT_ITEMMYWIDGETSRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_app, LAYOUT_ITEMTHEMEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_style, LAYOUT_ITEMTHEMESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_list, LAYOUT_ITEMWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widgets_header, LAYOUT_ITEMWIDGETSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diy_tab_icon, LAYOUT_LAYOUTDIYTABICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_guide_page1, LAYOUT_LAYOUTHOMEGUIDEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_rv, LAYOUT_LAYOUTPAGERV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv, LAYOUT_LAYOUTRV);
    // Last entry, id 82. After this block the table holds exactly the 82 pairs that the two helper
    // switches handle between them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_guide_page, LAYOUT_LAYOUTWALLPAPERGUIDEPAGE);
  }

  /**
   * Handles internal ids 1 through 50. Each case compares the received tag with that layout's
   * expected string and constructs the matching BindingImpl with the given component and view. A
   * wrong tag throws IllegalArgumentException instead of returning null, and an id with no case
   * here falls through to null. The literal is the receiver of equals, so a null tag only fails
   * the match and does not raise NullPointerException.
   */
  public final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // The expected tag is "layout/" plus the layout's file name plus "_0". A view inflated from
      // a different layout file carries a different string, so it is rejected here rather than
      // bound to a class whose fields do not match its children.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the tag actually received. That pair is
        // the quickest way to see which layout id was passed with a view from another layout.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTOUT: {
        if ("layout/activity_account_out_0".equals(tag)) {
          return new ActivityAccountOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIY: {
        if ("layout/activity_diy_0".equals(tag)) {
          return new ActivityDiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIYCAMERA: {
        if ("layout/activity_diy_camera_0".equals(tag)) {
          return new ActivityDiyCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diy_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIYDETAILS: {
        if ("layout/activity_diy_details_0".equals(tag)) {
          return new ActivityDiyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diy_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIYTHEME: {
        if ("layout/activity_diy_theme_0".equals(tag)) {
          return new ActivityDiyThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diy_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIYWALLPAPER: {
        if ("layout/activity_diy_wallpaper_0".equals(tag)) {
          return new ActivityDiyWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diy_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDIT: {
        if ("layout/activity_edit_0".equals(tag)) {
          return new ActivityEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLETTER: {
        if ("layout/activity_letter_0".equals(tag)) {
          return new ActivityLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Example: getDataBinder(component, view, R.layout.activity_main) looks up internal id 11,
      // computes (11 - 1) / 50 = 0 to reach this method, and returns an ActivityMainBindingImpl
      // only when the view's tag is exactly "layout/activity_main_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYME: {
        if ("layout/activity_me_0".equals(tag)) {
          return new ActivityMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMPAY: {
        if ("layout/activity_mem_pay_0".equals(tag)) {
          return new ActivityMemPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mem_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMEMPAY: {
        if ("layout/activity_new_mem_pay_0".equals(tag)) {
          return new ActivityNewMemPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_mem_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINNABLEWIDGETS: {
        if ("layout/activity_pinnable_widgets_0".equals(tag)) {
          return new ActivityPinnableWidgetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pinnable_widgets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDENVELOPE: {
        if ("layout/activity_red_envelope_0".equals(tag)) {
          return new ActivityRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_envelope is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDRECORDS: {
        if ("layout/activity_red_records_0".equals(tag)) {
          return new ActivityRedRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMEDETAIL: {
        if ("layout/activity_theme_detail_0".equals(tag)) {
          return new ActivityThemeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_detail is invalid. Received: " + tag);
      }
      // The expected tag is "layout/activity_theme_detail_app_icon_0", which differs from the
      // activity_theme_detail case only by its suffix. Exact equality keeps the two layouts apart,
      // where a prefix comparison would not.
      case  LAYOUT_ACTIVITYTHEMEDETAILAPPICON: {
        if ("layout/activity_theme_detail_app_icon_0".equals(tag)) {
          return new ActivityThemeDetailAppIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_detail_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHEMEUSE: {
        if ("layout/activity_theme_use_0".equals(tag)) {
          return new ActivityThemeUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDITITEMBACKGROUND: {
        if ("layout/adapter_edititem_background_0".equals(tag)) {
          return new AdapterEdititemBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_edititem_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDITITEMBORDER: {
        if ("layout/adapter_edititem_border_0".equals(tag)) {
          return new AdapterEdititemBorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_edititem_border is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREDITITEMSTYLE: {
        if ("layout/adapter_edititem_style_0".equals(tag)) {
          return new AdapterEdititemStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_edititem_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTHEMEICON: {
        if ("layout/adapter_theme_icon_0".equals(tag)) {
          return new AdapterThemeIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_theme_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_CPDIALOGCITYPICKER: {
        if ("layout/cp_dialog_city_picker_0".equals(tag)) {
          return new CpDialogCityPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cp_dialog_city_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_CPEMPTYVIEW: {
        if ("layout/cp_empty_view_0".equals(tag)) {
          return new CpEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cp_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CPSEARCHVIEW: {
        if ("layout/cp_search_view_0".equals(tag)) {
          return new CpSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cp_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADMEMBER: {
        if ("layout/dialog_ad_member_0".equals(tag)) {
          return new DialogAdMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_member is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADMEMBERNEW: {
        if ("layout/dialog_ad_member_new_0".equals(tag)) {
          return new DialogAdMemberNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_member_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENVELOPE: {
        if ("layout/dialog_envelope_0".equals(tag)) {
          return new DialogEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_envelope is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEVIP: {
        if ("layout/dialog_home_vip_0".equals(tag)) {
          return new DialogHomeVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new DialogLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEMBUY: {
        if ("layout/dialog_mem_buy_0".equals(tag)) {
          return new DialogMemBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mem_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEMPAY: {
        if ("layout/dialog_mem_pay_0".equals(tag)) {
          return new DialogMemPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mem_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDFEED: {
        if ("layout/dialog_red_feed_0".equals(tag)) {
          return new DialogRedFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDFEEDREDEEM: {
        if ("layout/dialog_red_feed_redeem_0".equals(tag)) {
          return new DialogRedFeedRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_feed_redeem is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDFEEDREDEEMSERIAL: {
        if ("layout/dialog_red_feed_redeem_serial_0".equals(tag)) {
          return new DialogRedFeedRedeemSerialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_feed_redeem_serial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDSHOW: {
        if ("layout/dialog_red_show_0".equals(tag)) {
          return new DialogRedShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHORTCUTPREMISS: {
        if ("layout/dialog_shortcut_premiss_0".equals(tag)) {
          return new DialogShortcutPremissBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shortcut_premiss is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPERLARGE: {
        if ("layout/dialog_super_large_0".equals(tag)) {
          return new DialogSuperLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_super_large is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTUTORIALNEW: {
        if ("layout/dialog_tutorial_new_0".equals(tag)) {
          return new DialogTutorialNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tutorial_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBVIEW: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDYNAMIC: {
        if ("layout/fragment_edit_dynamic_0".equals(tag)) {
          return new FragmentEditDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMAIN: {
        if ("layout/fragment_home_main_0".equals(tag)) {
          return new FragmentHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      // Last case of this helper, id 50. Any layout numbered 51 or above must be added to
      // internalGetViewDataBinder1 instead.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case above, such as 51 to 82. getDataBinder never
    // routes those ids here, so a null from this line means the method was called directly or a
    // constant was moved without its case.
    return null;
  }

  /**
   * Handles internal ids 51 through 82 with the same tag check, construction and exception as
   * internalGetViewDataBinder0. An id outside that range falls through to null.
   */
  public final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper, id 51, matching (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_FRAGMENTMORE1: {
        if ("layout/fragment_more1_0".equals(tag)) {
          return new FragmentMore1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROLOAD: {
        if ("layout/fragment_proload_0".equals(tag)) {
          return new FragmentProloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEME: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMEICON: {
        if ("layout/fragment_theme_icon_0".equals(tag)) {
          return new FragmentThemeIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMEWALLPAPER: {
        if ("layout/fragment_theme_wallpaper_0".equals(tag)) {
          return new FragmentThemeWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIDGETS: {
        if ("layout/fragment_widgets_0".equals(tag)) {
          return new FragmentWidgetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_widgets is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLOUDTITLE: {
        if ("layout/incloud_title_0".equals(tag)) {
          return new IncloudTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incloud_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDIYSTENCIL: {
        if ("layout/include_diy_stencil_0".equals(tag)) {
          return new IncludeDiyStencilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_diy_stencil is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMAINTITLE: {
        if ("layout/include_main_title_0".equals(tag)) {
          return new IncludeMainTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_main_title is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMULTILAYOUT: {
        if ("layout/include_multi_layout_0".equals(tag)) {
          return new IncludeMultiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_multi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETABLAYOUT: {
        if ("layout/include_tablayout_0".equals(tag)) {
          return new IncludeTablayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_tablayout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLESIMP: {
        if ("layout/include_title_simp_0".equals(tag)) {
          return new IncludeTitleSimpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_simp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERTAG: {
        if ("layout/item_header_tag_0".equals(tag)) {
          return new ItemHeaderTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      // The layout name already ends in "_1", and the tag adds "_0" after it, giving
      // "layout/item_home_widget_1_0". The two digits are separate parts and must not be merged
      // when a tag is edited.
      case  LAYOUT_ITEMHOMEWIDGET1: {
        if ("layout/item_home_widget_1_0".equals(tag)) {
          return new ItemHomeWidget1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_widget_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWIDGET2: {
        if ("layout/item_home_widget_2_0".equals(tag)) {
          return new ItemHomeWidget2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_widget_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWIDGET3: {
        if ("layout/item_home_widget_3_0".equals(tag)) {
          return new ItemHomeWidget3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_widget_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEWIDGET4: {
        if ("layout/item_home_widget_4_0".equals(tag)) {
          return new ItemHomeWidget4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_widget_4 is invalid. Received: " + tag);
      }
      // Id 70 reaches this method because (70 - 1) / 50 = 1. Only the view tag
      // "layout/item_home_widget_5_0" is accepted, so a view from item_home_widget_4 passed with
      // this layout id throws.
      case  LAYOUT_ITEMHOMEWIDGET5: {
        if ("layout/item_home_widget_5_0".equals(tag)) {
          return new ItemHomeWidget5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_widget_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYMEDIUMWIDGETS: {
        if ("layout/item_my_medium_widgets_0".equals(tag)) {
          return new ItemMyMediumWidgetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_medium_widgets is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYWIDGETS: {
        if ("layout/item_my_widgets_0".equals(tag)) {
          return new ItemMyWidgetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_widgets is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYWIDGETSRECOMMEND: {
        if ("layout/item_my_widgets_recommend_0".equals(tag)) {
          return new ItemMyWidgetsRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_widgets_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMEAPP: {
        if ("layout/item_theme_app_0".equals(tag)) {
          return new ItemThemeAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMESTYLE: {
        if ("layout/item_theme_style_0".equals(tag)) {
          return new ItemThemeStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLPAPERLIST: {
        if ("layout/item_wallpaper_list_0".equals(tag)) {
          return new ItemWallpaperListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallpaper_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIDGETSHEADER: {
        if ("layout/item_widgets_header_0".equals(tag)) {
          return new ItemWidgetsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_widgets_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIYTABICON: {
        if ("layout/layout_diy_tab_icon_0".equals(tag)) {
          return new LayoutDiyTabIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diy_tab_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEGUIDEPAGE1: {
        if ("layout/layout_home_guide_page1_0".equals(tag)) {
          return new LayoutHomeGuidePage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_guide_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGERV: {
        if ("layout/layout_page_rv_0".equals(tag)) {
          return new LayoutPageRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRV: {
        if ("layout/layout_rv_0".equals(tag)) {
          return new LayoutRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rv is invalid. Received: " + tag);
      }
      // Last case, id 82, computed as (82 - 1) / 50 = 1. A layout numbered 83 to 100 would still
      // route here and needs a case added. From 101 upward a third helper and a third switch case
      // in getDataBinder would be needed.
      case  LAYOUT_LAYOUTWALLPAPERGUIDEPAGE: {
        if ("layout/layout_wallpaper_guide_page_0".equals(tag)) {
          return new LayoutWallpaperGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallpaper_guide_page is invalid. Received: " + tag);
      }
    }
    // Only an internalId without a case in this method reaches this line; getDataBinder returns
    // whatever comes back, including this null.
    return null;
  }

  /**
   * Binds a single root view to its layout's binding class. The result is null when the layout id
   * is not one of this module's 82 layouts. The method throws when the layout is known but the
   * view has no tag, or when its tag belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from the sparse lookup, skips the whole block and returns null.
    // No tag is read in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, which compares it with the expected
      // "layout/<name>_0" string.
      final Object tag = view.getTag();
      // Rejecting a missing tag here comes before the helper's equality test, so a view without a
      // tag gets this message and not the helper's invalid-tag message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 internal ids per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // and id 82 gives 81 / 50 = 1. An index of 2 or more, meaning ids above 100, matches no case
      // and falls to the final null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or when the switch has no case for the computed method
    // index.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout id. Only the first
   * view's tag is inspected, and no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown lookup as the single-view method; an unknown layout skips the tag check
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so a caller of this form receives null for a known
    // layout with a tagged first view as well as for an unknown one.
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: turns a tag string such as "layout/fragment_home_0" into
   * R.layout.fragment_home through InnerLayoutIdLookup.sKeys. It returns 0 when the tag is null or
   * not one of this module's 82 tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null for an unknown tag. The null test below
    // keeps that case from unboxing null into a NullPointerException and turns it into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup.sKeys. Only ids 0 and 1 are
   * present; SparseArray.get returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of four other packages so their layouts can be resolved too: the androidx
   * base adapters package and three library or module packages. Each call builds a new list with
   * new mapper instances, and this class does not cache them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below. Adding or removing a dependency only changes
    // sizing, not correctness.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the order of these adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obleria.baseframe.DataBinderMapperImpl());
    result.add(new com.mb.smart.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names indexed by id for convertBrIdToString. The SparseArray is public,
   * static and filled once when this nested class loads, which happens the first time it is
   * touched.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all", the name the data binding library reserves for a change that
      // covers every bindable property.
      sKeys.put(0, "_all");
      // Id 1 is paired with the variable name "m", the only other entry. Any other id has no name
      // here.
      sKeys.put(1, "m");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its 82 keys are exactly the tag strings that the two
   * helper switches accept, and each value is the R.layout id whose internal number selects that
   * same case. A tag renamed in only one of these places can still resolve here yet fail the
   * helper's check, or the reverse.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap, so insertion order has no effect on lookups. A duplicated key would keep only its
     * last value. The capacity of 82 mirrors the layout count.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key is "layout/" plus the layout name plus "_0", spelled exactly as in the matching
      // case of internalGetViewDataBinder0 or internalGetViewDataBinder1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_out_0", R.layout.activity_account_out);
      sKeys.put("layout/activity_diy_0", R.layout.activity_diy);
      sKeys.put("layout/activity_diy_camera_0", R.layout.activity_diy_camera);
      sKeys.put("layout/activity_diy_details_0", R.layout.activity_diy_details);
      sKeys.put("layout/activity_diy_theme_0", R.layout.activity_diy_theme);
      sKeys.put("layout/activity_diy_wallpaper_0", R.layout.activity_diy_wallpaper);
      sKeys.put("layout/activity_edit_0", R.layout.activity_edit);
      sKeys.put("layout/activity_letter_0", R.layout.activity_letter);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_me_0", R.layout.activity_me);
      sKeys.put("layout/activity_mem_pay_0", R.layout.activity_mem_pay);
      sKeys.put("layout/activity_new_mem_pay_0", R.layout.activity_new_mem_pay);
      sKeys.put("layout/activity_pinnable_widgets_0", R.layout.activity_pinnable_widgets);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_red_envelope_0", R.layout.activity_red_envelope);
      sKeys.put("layout/activity_red_records_0", R.layout.activity_red_records);
      sKeys.put("layout/activity_theme_detail_0", R.layout.activity_theme_detail);
      sKeys.put("layout/activity_theme_detail_app_icon_0", R.layout.activity_theme_detail_app_icon);
      sKeys.put("layout/activity_theme_use_0", R.layout.activity_theme_use);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/adapter_edititem_background_0", R.layout.adapter_edititem_background);
      sKeys.put("layout/adapter_edititem_border_0", R.layout.adapter_edititem_border);
      sKeys.put("layout/adapter_edititem_style_0", R.layout.adapter_edititem_style);
      sKeys.put("layout/adapter_theme_icon_0", R.layout.adapter_theme_icon);
      sKeys.put("layout/cp_dialog_city_picker_0", R.layout.cp_dialog_city_picker);
      sKeys.put("layout/cp_empty_view_0", R.layout.cp_empty_view);
      sKeys.put("layout/cp_search_view_0", R.layout.cp_search_view);
      sKeys.put("layout/dialog_ad_member_0", R.layout.dialog_ad_member);
      sKeys.put("layout/dialog_ad_member_new_0", R.layout.dialog_ad_member_new);
      sKeys.put("layout/dialog_envelope_0", R.layout.dialog_envelope);
      sKeys.put("layout/dialog_home_vip_0", R.layout.dialog_home_vip);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_mem_buy_0", R.layout.dialog_mem_buy);
      sKeys.put("layout/dialog_mem_pay_0", R.layout.dialog_mem_pay);
      sKeys.put("layout/dialog_red_feed_0", R.layout.dialog_red_feed);
      sKeys.put("layout/dialog_red_feed_redeem_0", R.layout.dialog_red_feed_redeem);
      sKeys.put("layout/dialog_red_feed_redeem_serial_0", R.layout.dialog_red_feed_redeem_serial);
      sKeys.put("layout/dialog_red_show_0", R.layout.dialog_red_show);
      sKeys.put("layout/dialog_shortcut_premiss_0", R.layout.dialog_shortcut_premiss);
      sKeys.put("layout/dialog_super_large_0", R.layout.dialog_super_large);
      sKeys.put("layout/dialog_tutorial_new_0", R.layout.dialog_tutorial_new);
      sKeys.put("layout/dialog_webview_0", R.layout.dialog_webview);
      sKeys.put("layout/fragment_edit_dynamic_0", R.layout.fragment_edit_dynamic);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_main_0", R.layout.fragment_home_main);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      // Neighbouring entries fragment_more and fragment_more1 map to different resource ids whose
      // internal numbers, 50 and 51, fall in different helper methods. The table itself is
      // unaffected by that split.
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_more1_0", R.layout.fragment_more1);
      sKeys.put("layout/fragment_proload_0", R.layout.fragment_proload);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/fragment_theme_icon_0", R.layout.fragment_theme_icon);
      sKeys.put("layout/fragment_theme_wallpaper_0", R.layout.fragment_theme_wallpaper);
      sKeys.put("layout/fragment_widgets_0", R.layout.fragment_widgets);
      sKeys.put("layout/incloud_title_0", R.layout.incloud_title);
      sKeys.put("layout/include_diy_stencil_0", R.layout.include_diy_stencil);
      sKeys.put("layout/include_main_title_0", R.layout.include_main_title);
      sKeys.put("layout/include_multi_layout_0", R.layout.include_multi_layout);
      sKeys.put("layout/include_tablayout_0", R.layout.include_tablayout);
      sKeys.put("layout/include_title_simp_0", R.layout.include_title_simp);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_header_tag_0", R.layout.item_header_tag);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      // Here the key has two trailing number parts: the layout name's own "_1" followed by the
      // "_0" every tag ends with.
      sKeys.put("layout/item_home_widget_1_0", R.layout.item_home_widget_1);
      sKeys.put("layout/item_home_widget_2_0", R.layout.item_home_widget_2);
      sKeys.put("layout/item_home_widget_3_0", R.layout.item_home_widget_3);
      sKeys.put("layout/item_home_widget_4_0", R.layout.item_home_widget_4);
      sKeys.put("layout/item_home_widget_5_0", R.layout.item_home_widget_5);
      sKeys.put("layout/item_my_medium_widgets_0", R.layout.item_my_medium_widgets);
      sKeys.put("layout/item_my_widgets_0", R.layout.item_my_widgets);
      sKeys.put("layout/item_my_widgets_recommend_0", R.layout.item_my_widgets_recommend);
      sKeys.put("layout/item_theme_app_0", R.layout.item_theme_app);
      sKeys.put("layout/item_theme_style_0", R.layout.item_theme_style);
      sKeys.put("layout/item_wallpaper_list_0", R.layout.item_wallpaper_list);
      sKeys.put("layout/item_widgets_header_0", R.layout.item_widgets_header);
      sKeys.put("layout/layout_diy_tab_icon_0", R.layout.layout_diy_tab_icon);
      sKeys.put("layout/layout_home_guide_page1_0", R.layout.layout_home_guide_page1);
      sKeys.put("layout/layout_page_rv_0", R.layout.layout_page_rv);
      sKeys.put("layout/layout_rv_0", R.layout.layout_rv);
      // Last of the 82 entries, mirroring the last put into INTERNAL_LAYOUT_ID_LOOKUP. The two
      // tables are meant to cover the same set of layouts.
      sKeys.put("layout/layout_wallpaper_guide_page_0", R.layout.layout_wallpaper_guide_page);
    }
  }
}
