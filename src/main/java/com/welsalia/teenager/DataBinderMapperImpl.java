/*
 * Resolves the seven teenager-module layouts to their generated binding classes. A layout resource
 * id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the root
 * view's tag must equal "layout/NAME_0" for that layout before its BindingImpl is built.
 * getLayoutId runs the reverse way, from such a tag to the resource id, and the BR lookup knows
 * only id 0.
 */
package com.welsalia.teenager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.teenager.databinding.AhzyTeenagerDialogLauncherBindingImpl;
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentCommonInputPwdBindingImpl;
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentConfirmPwdBindingImpl;
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentLockedBindingImpl;
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentOpenedBindingImpl;
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentSetPwdBindingImpl;
import com.welsalia.teenager.databinding.AhzyTeenagerFragmentUnopenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the teenager module's layouts to their binding classes by root tag layout/NAME_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, which the
   * binders read as not belonging to this module.
   */
  private static final int LAYOUT_AHZYTEENAGERDIALOGLAUNCHER = 1;

  private static final int LAYOUT_AHZYTEENAGERFRAGMENTCOMMONINPUTPWD = 2;

  private static final int LAYOUT_AHZYTEENAGERFRAGMENTCONFIRMPWD = 3;

  private static final int LAYOUT_AHZYTEENAGERFRAGMENTLOCKED = 4;

  private static final int LAYOUT_AHZYTEENAGERFRAGMENTOPENED = 5;

  private static final int LAYOUT_AHZYTEENAGERFRAGMENTSETPWD = 6;

  private static final int LAYOUT_AHZYTEENAGERFRAGMENTUNOPEN = 7;

  /**
   * Capacity 7, one slot per layout; filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_dialog_launcher, LAYOUT_AHZYTEENAGERDIALOGLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_fragment_common_input_pwd, LAYOUT_AHZYTEENAGERFRAGMENTCOMMONINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_fragment_confirm_pwd, LAYOUT_AHZYTEENAGERFRAGMENTCONFIRMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_fragment_locked, LAYOUT_AHZYTEENAGERFRAGMENTLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_fragment_opened, LAYOUT_AHZYTEENAGERFRAGMENTOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_fragment_set_pwd, LAYOUT_AHZYTEENAGERFRAGMENTSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welsalia.teenager.R.layout.ahzy_teenager_fragment_unopen, LAYOUT_AHZYTEENAGERFRAGMENTUNOPEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ahzy_teenager_fragment_locked gives 4, while a layout of another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module inflated without its tag cannot be matched, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its own layout; a tag of the right form but with
      // another name still throws.
      switch(localizedLayoutId) {
        case  LAYOUT_AHZYTEENAGERDIALOGLAUNCHER: {
          if ("layout/ahzy_teenager_dialog_launcher_0".equals(tag)) {
            return new AhzyTeenagerDialogLauncherBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag received, for example
          // "layout/ahzy_teenager_fragment_opened_0" reaching the launcher case.
          throw new IllegalArgumentException("The tag for ahzy_teenager_dialog_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYTEENAGERFRAGMENTCOMMONINPUTPWD: {
          if ("layout/ahzy_teenager_fragment_common_input_pwd_0".equals(tag)) {
            return new AhzyTeenagerFragmentCommonInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_teenager_fragment_common_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYTEENAGERFRAGMENTCONFIRMPWD: {
          if ("layout/ahzy_teenager_fragment_confirm_pwd_0".equals(tag)) {
            return new AhzyTeenagerFragmentConfirmPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_teenager_fragment_confirm_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYTEENAGERFRAGMENTLOCKED: {
          if ("layout/ahzy_teenager_fragment_locked_0".equals(tag)) {
            return new AhzyTeenagerFragmentLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_teenager_fragment_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYTEENAGERFRAGMENTOPENED: {
          if ("layout/ahzy_teenager_fragment_opened_0".equals(tag)) {
            return new AhzyTeenagerFragmentOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_teenager_fragment_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYTEENAGERFRAGMENTSETPWD: {
          if ("layout/ahzy_teenager_fragment_set_pwd_0".equals(tag)) {
            return new AhzyTeenagerFragmentSetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ahzy_teenager_fragment_set_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_AHZYTEENAGERFRAGMENTUNOPEN: {
          if ("layout/ahzy_teenager_fragment_unopen_0".equals(tag)) {
            return new AhzyTeenagerFragmentUnopenBindingImpl(component, view);
          }
          // Last of the seven cases; every local number from 1 to 7 has a case that returns or
          // throws, so a known layout never reaches the final return.
          throw new IllegalArgumentException("The tag for ahzy_teenager_fragment_unopen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first root to read a tag from, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and it must be present even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tag returns null here: this mapper builds
      // no binding from several roots for any of them.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, the value the runtime reads as no layout;
    // "layout/ahzy_teenager_fragment_set_pwd_0" gives R.layout.ahzy_teenager_fragment_set_pwd.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Any id but 0 is absent and returns null.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh list on each call, with the base adapters' mapper as the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag; it must hold the same seven layouts with
     * the same tags the switch checks, or getLayoutId and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/ahzy_teenager_dialog_launcher_0", com.welsalia.teenager.R.layout.ahzy_teenager_dialog_launcher);
      sKeys.put("layout/ahzy_teenager_fragment_common_input_pwd_0", com.welsalia.teenager.R.layout.ahzy_teenager_fragment_common_input_pwd);
      sKeys.put("layout/ahzy_teenager_fragment_confirm_pwd_0", com.welsalia.teenager.R.layout.ahzy_teenager_fragment_confirm_pwd);
      sKeys.put("layout/ahzy_teenager_fragment_locked_0", com.welsalia.teenager.R.layout.ahzy_teenager_fragment_locked);
      sKeys.put("layout/ahzy_teenager_fragment_opened_0", com.welsalia.teenager.R.layout.ahzy_teenager_fragment_opened);
      sKeys.put("layout/ahzy_teenager_fragment_set_pwd_0", com.welsalia.teenager.R.layout.ahzy_teenager_fragment_set_pwd);
      sKeys.put("layout/ahzy_teenager_fragment_unopen_0", com.welsalia.teenager.R.layout.ahzy_teenager_fragment_unopen);
    }
  }
}
