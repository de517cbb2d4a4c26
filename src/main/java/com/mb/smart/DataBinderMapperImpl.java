/*
 * Turns this module's eight data binding layouts into their binding objects and back. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The
 * root view's tag is then compared with the expected "layout/<name>_0" string, and only on a match
 * is the binding class for that layout built. InnerLayoutIdLookup maps the other way, from a tag
 * string to a layout resource id, and InnerBrLookup maps binding variable ids to names.
 * collectDependencies gives the data binding framework two further mappers to consult.
 */
package com.mb.smart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.smart.databinding.ActivityNewPetInfoBindingImpl;
import com.mb.smart.databinding.ActivityPetInfoBindingImpl;
import com.mb.smart.databinding.ActivityPetbookBindingImpl;
import com.mb.smart.databinding.ActivityPetislandBindingImpl;
import com.mb.smart.databinding.ActivitySmartMainBindingImpl;
import com.mb.smart.databinding.FragmentPetislandBindingImpl;
import com.mb.smart.databinding.LayoutSettingSeekbarBindingImpl;
import com.mb.smart.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * stay free to mean "not one of this module's layouts".
   */
  public static final int LAYOUT_ACTIVITYNEWPETINFO = 1;

  public static final int LAYOUT_ACTIVITYPETINFO = 2;

  public static final int LAYOUT_ACTIVITYPETBOOK = 3;

  public static final int LAYOUT_ACTIVITYPETISLAND = 4;

  public static final int LAYOUT_ACTIVITYSMARTMAIN = 5;

  public static final int LAYOUT_FRAGMENTPETISLAND = 6;

  public static final int LAYOUT_LAYOUTSETTINGSEEKBAR = 7;

  public static final int LAYOUT_LAYOUTTITLE = 8;

  /**
   * The keys are resource ids and the values are the LAYOUT_ constants above; the capacity of 8
   * matches the eight entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pet_info, LAYOUT_ACTIVITYNEWPETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_info, LAYOUT_ACTIVITYPETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_petbook, LAYOUT_ACTIVITYPETBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_petisland, LAYOUT_ACTIVITYPETISLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_main, LAYOUT_ACTIVITYSMARTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_petisland, LAYOUT_FRAGMENTPETISLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_seekbar, LAYOUT_LAYOUTSETTINGSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, gives 0, skips the branch and ends in
    // the final return null, so another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error and throws, rather than falling through to
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWPETINFO: {
          // Only the exact "_0" tag is accepted; for example, activity_pet_info with the tag
          // "layout/activity_pet_info_1" reaches the throw below.
          if ("layout/activity_new_pet_info_0".equals(tag)) {
            return new ActivityNewPetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pet_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETINFO: {
          if ("layout/activity_pet_info_0".equals(tag)) {
            return new ActivityPetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETBOOK: {
          if ("layout/activity_petbook_0".equals(tag)) {
            return new ActivityPetbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_petbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETISLAND: {
          if ("layout/activity_petisland_0".equals(tag)) {
            return new ActivityPetislandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_petisland is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTMAIN: {
          if ("layout/activity_smart_main_0".equals(tag)) {
            return new ActivitySmartMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETISLAND: {
          if ("layout/fragment_petisland_0".equals(tag)) {
            return new FragmentPetislandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_petisland is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSEEKBAR: {
          if ("layout/layout_setting_seekbar_0".equals(tag)) {
            return new LayoutSettingSeekbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_seekbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is only read when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload only checks that the first view has a tag; no switch builds
    // a binding here, so it returns null or throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value used for a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The tag strings are the same ones getDataBinder compares against, so a layout must appear in
    // both tables to resolve both ways.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below; they are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding variable registered, named "_all".
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Each tag keeps the "_0" suffix that getDataBinder requires, and each maps to the same
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_new_pet_info_0", R.layout.activity_new_pet_info);
      sKeys.put("layout/activity_pet_info_0", R.layout.activity_pet_info);
      sKeys.put("layout/activity_petbook_0", R.layout.activity_petbook);
      sKeys.put("layout/activity_petisland_0", R.layout.activity_petisland);
      sKeys.put("layout/activity_smart_main_0", R.layout.activity_smart_main);
      sKeys.put("layout/fragment_petisland_0", R.layout.fragment_petisland);
      sKeys.put("layout/layout_setting_seekbar_0", R.layout.layout_setting_seekbar);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
