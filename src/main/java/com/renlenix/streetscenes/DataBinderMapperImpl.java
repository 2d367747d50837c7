/*
 * Maps Android layout resource ids to generated data-binding classes, and maps root-view tag
 * strings back to those ids. A static SparseIntArray turns each registered resource id into a
 * local case number from 1 to 27. getDataBinder switches on that number, checks that the root
 * view's tag equals the matching "layout/<name>_0" string, and constructs the binding for that
 * layout. getLayoutId goes the other way, from a tag string to the resource id, through a nested
 * map that Java initializes on first access. convertBrIdToString and collectDependencies supply
 * the variable-name table and the base adapters mapper.
 */
package com.renlenix.streetscenes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlenix.streetscenes.databinding.ActivityAboutBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityDongStartBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityPrideRexSplaseBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityFeedbackBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityLoginBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityMainBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityPanoramaBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityPayBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityPersonalCenterBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityPoiStreetviewBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityQqBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityRegisterBindingImpl;
import com.renlenix.streetscenes.databinding.ActivitySearchBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityShareBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityUserAgreementBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityVistaBindingImpl;
import com.renlenix.streetscenes.databinding.ActivityWelcomeBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentFirstWorldBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentHomeBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentHometownBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentMapBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentMineBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentPoiStreetViewBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentStreetBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentVistaBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentVrBindingImpl;
import com.renlenix.streetscenes.databinding.FragmentVrListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the case numbers used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for any key never put here, and getDataBinder
   * treats 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(27);

  static  {
    // Each put pairs a layout with the case label of its branch, so the two numbers must agree.
    // Adding a layout takes three edits: an entry here, a new case in getDataBinder, and a tag
    // entry in InnerLayoutIdLookup.
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_about, 1);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_dong_start, 2);
    // Layout activity_dong_ting_splase is given case 3, and that case constructs
    // ActivityPrideRexSplaseBindingImpl.
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_dong_ting_splase, 3);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_feedback, 4);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_login, 5);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_main, 6);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_panorama, 7);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_pay, 8);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_personal_center, 9);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_poi_streetview, 10);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_qq, 11);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_register, 12);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_search, 13);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_share, 14);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_user_agreement, 15);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_vista, 16);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.activity_welcome, 17);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_first_world, 18);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_home, 19);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_hometown, 20);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_map, 21);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_mine, 22);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_poi_street_view, 23);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_street, 24);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_vista, 25);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_vr, 26);
    layoutIds.put(jiejing.ty.wxjjdt.R.layout.fragment_vr_list, 27);
  }

  /**
   * Resolves the binding for a single root view in three steps: it maps layoutId to a case number,
   * requires a tag on the view, then lets the case for that number compare the tag and build the
   * binding. The result is a new binding instance on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId that is absent from layoutIds gives 0 here. That fails the test
    // below, skips the switch and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root view has no tag fails with a RuntimeException instead of
      // returning null. An unregistered layout never reaches this point.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact "_0" tag string for its own layout. Any other value
      // throws IllegalArgumentException naming the expected layout and the received tag. For
      // example, a view tagged "layout/fragment_home_0" passed with the activity_about id fails in
      // case 1. The literal is the receiver of equals, so a tag that is not a String simply fails
      // the comparison.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_dong_start_0".equals(tag)) {
            return new ActivityDongStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dong_start is invalid. Received: " + tag);
        }
        // The tag is checked against the activity_dong_ting_splase name, while the object built is
        // an ActivityPrideRexSplaseBindingImpl.
        case  3: {
          if ("layout/activity_dong_ting_splase_0".equals(tag)) {
            return new ActivityPrideRexSplaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dong_ting_splase is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_panorama_0".equals(tag)) {
            return new ActivityPanoramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new ActivityPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_poi_streetview_0".equals(tag)) {
            return new ActivityPoiStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_streetview is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_qq_0".equals(tag)) {
            return new ActivityQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qq is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_vista_0".equals(tag)) {
            return new ActivityVistaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vista is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_first_world_0".equals(tag)) {
            return new FragmentFirstWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_world is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_hometown_0".equals(tag)) {
            return new FragmentHometownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hometown is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_poi_street_view_0".equals(tag)) {
            return new FragmentPoiStreetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_street_view is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_street_0".equals(tag)) {
            return new FragmentStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_street is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_vista_0".equals(tag)) {
            return new FragmentVistaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vista is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_vr_0".equals(tag)) {
            return new FragmentVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vr is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_vr_list_0".equals(tag)) {
            return new FragmentVrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vr_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in layoutIds. Every registered id maps to a value from 1
    // to 27, and each of those cases either returns a binding or throws.
    return null;
  }

  /**
   * The array overload returns null for a null or empty array before doing any lookup. For a
   * registered layoutId it checks only the first view's tag, throwing when that tag is null. Every
   * other path ends at the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to index here because the length check above has already ruled out an
      // empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of layoutIds, keyed by the tag string that getDataBinder compares against. For
   * example, "layout/fragment_map_0" yields R.layout.fragment_map, while "layout/fragment_map_1"
   * or any other unknown string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but a null tag returns 0 directly. This keeps the nested class
    // from being loaded by this call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the null check comes before unboxing.
    // Returning tmpVal unchecked would throw a NullPointerException on every miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. Id 0 gives "_all", and SparseArray.get
   * returns null for any other id because the table holds only that one entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the single mapper this one depends on: the library's base adapters
   * DataBinderMapperImpl, which shares this class's simple name in another package. The list is
   * sized for exactly that one element, and each call builds a fresh list and a fresh instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table read by convertBrIdToString. Keeping it in a nested class
   * means the table is filled only when that method first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Its 27 keys must match the tag literals in
   * getDataBinder character for character, or a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key ends in "_0", the same suffix that getDataBinder requires, and each value is the
      // R.layout id that layoutIds maps to the matching case number.
      sKeys.put("layout/activity_about_0", jiejing.ty.wxjjdt.R.layout.activity_about);
      sKeys.put("layout/activity_dong_start_0", jiejing.ty.wxjjdt.R.layout.activity_dong_start);
      sKeys.put("layout/activity_dong_ting_splase_0", jiejing.ty.wxjjdt.R.layout.activity_dong_ting_splase);
      sKeys.put("layout/activity_feedback_0", jiejing.ty.wxjjdt.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", jiejing.ty.wxjjdt.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", jiejing.ty.wxjjdt.R.layout.activity_main);
      sKeys.put("layout/activity_panorama_0", jiejing.ty.wxjjdt.R.layout.activity_panorama);
      sKeys.put("layout/activity_pay_0", jiejing.ty.wxjjdt.R.layout.activity_pay);
      sKeys.put("layout/activity_personal_center_0", jiejing.ty.wxjjdt.R.layout.activity_personal_center);
      sKeys.put("layout/activity_poi_streetview_0", jiejing.ty.wxjjdt.R.layout.activity_poi_streetview);
      sKeys.put("layout/activity_qq_0", jiejing.ty.wxjjdt.R.layout.activity_qq);
      sKeys.put("layout/activity_register_0", jiejing.ty.wxjjdt.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", jiejing.ty.wxjjdt.R.layout.activity_search);
      sKeys.put("layout/activity_share_0", jiejing.ty.wxjjdt.R.layout.activity_share);
      sKeys.put("layout/activity_user_agreement_0", jiejing.ty.wxjjdt.R.layout.activity_user_agreement);
      sKeys.put("layout/activity_vista_0", jiejing.ty.wxjjdt.R.layout.activity_vista);
      sKeys.put("layout/activity_welcome_0", jiejing.ty.wxjjdt.R.layout.activity_welcome);
      sKeys.put("layout/fragment_first_world_0", jiejing.ty.wxjjdt.R.layout.fragment_first_world);
      sKeys.put("layout/fragment_home_0", jiejing.ty.wxjjdt.R.layout.fragment_home);
      sKeys.put("layout/fragment_hometown_0", jiejing.ty.wxjjdt.R.layout.fragment_hometown);
      sKeys.put("layout/fragment_map_0", jiejing.ty.wxjjdt.R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", jiejing.ty.wxjjdt.R.layout.fragment_mine);
      sKeys.put("layout/fragment_poi_street_view_0", jiejing.ty.wxjjdt.R.layout.fragment_poi_street_view);
      sKeys.put("layout/fragment_street_0", jiejing.ty.wxjjdt.R.layout.fragment_street);
      sKeys.put("layout/fragment_vista_0", jiejing.ty.wxjjdt.R.layout.fragment_vista);
      sKeys.put("layout/fragment_vr_0", jiejing.ty.wxjjdt.R.layout.fragment_vr);
      sKeys.put("layout/fragment_vr_list_0", jiejing.ty.wxjjdt.R.layout.fragment_vr_list);
    }
  }
}
