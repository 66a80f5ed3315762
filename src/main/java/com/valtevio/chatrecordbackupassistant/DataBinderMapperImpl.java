/*
 * Turns a layout resource id plus its inflated root view into the matching binding object for this
 * module's layouts. A dense private number (1 to 18) is first looked up from the resource id, and
 * a switch on it checks the root view's tag before constructing the binding. getLayoutId runs the
 * other way, from tag text back to the resource id. convertBrIdToString names only the _all
 * variable, and collectDependencies adds the base adapters' mapper so the binding library consults
 * it as well.
 */
package com.valtevio.chatrecordbackupassistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtevio.chatrecordbackupassistant.databinding.ActivityBackupBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.ActivityLeadBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.DialogAdBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.DialogDeleteBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.DialogMessageBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.DialogVipReducedBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentAudioBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentBackupHistoryBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentFileBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentHomeBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentImageBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentMineBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentVideo1BindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.FragmentVipBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.ItemAudioFileBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.ItemImageBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.ItemLogInfoBindingImpl;
import com.valtevio.chatrecordbackupassistant.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the chat-record backup module's layouts to their binding classes by root tag layout/NAME_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private switch keys only, starting at 1 because 0 is what the lookup yields for an unknown
   * layout; a new layout needs a new unique number here, an entry in both lookup tables and a case
   * in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBACKUP = 1;

  private static final int LAYOUT_ACTIVITYLEAD = 2;

  private static final int LAYOUT_DIALOGAD = 3;

  private static final int LAYOUT_DIALOGDELETE = 4;

  private static final int LAYOUT_DIALOGMESSAGE = 5;

  private static final int LAYOUT_DIALOGVIPREDUCED = 6;

  private static final int LAYOUT_FRAGMENTAUDIO = 7;

  private static final int LAYOUT_FRAGMENTBACKUPHISTORY = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTVIDEO1 = 10;

  private static final int LAYOUT_FRAGMENTVIP = 11;

  private static final int LAYOUT_ITEMAUDIOFILE = 12;

  private static final int LAYOUT_ITEMIMAGE = 13;

  private static final int LAYOUT_ITEMLOGINFO = 14;

  private static final int LAYOUT_ITEMVIP = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTIMAGE = 17;

  private static final int LAYOUT_FRAGMENTFILE = 18;

  /**
   * Capacity 18 matches the 18 layouts put below; extra entries only make the array grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are R.layout resource ids and values are the private numbers above; the order of these
    // puts has no effect.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.activity_lead, LAYOUT_ACTIVITYLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.dialog_ad, LAYOUT_DIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.dialog_vip_reduced, LAYOUT_DIALOGVIPREDUCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_backup_history, LAYOUT_FRAGMENTBACKUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_video1, LAYOUT_FRAGMENTVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.item_audio_file, LAYOUT_ITEMAUDIOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.item_log_info, LAYOUT_ITEMLOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtevio.chatrecordbackupassistant.R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
  }

  /**
   * Resolves a single-root layout. It returns null for a layout this module does not know, throws
   * RuntimeException when the root has no tag, and throws IllegalArgumentException when the tag
   * belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a resource id from another module lands
    // on 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on to the tag check; the case order below does not matter
    // because each key is unique.
    if(localizedLayoutId > 0) {
      // The root tag has the form layout/NAME_0 and is what proves the view was inflated from the
      // layout the caller names.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_home maps to 16, and a root tagged "layout/fragment_home_0"
      // yields a FragmentHomeBindingImpl, while a root tagged "layout/fragment_file_0" under that
      // id throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUP: {
          if ("layout/activity_backup_0".equals(tag)) {
            return new ActivityBackupBindingImpl(component, view);
          }
          // A tag that does not match means the view and the layout id disagree; the message
          // includes the received tag.
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAD: {
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAD: {
          if ("layout/dialog_ad_0".equals(tag)) {
            return new DialogAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPREDUCED: {
          if ("layout/dialog_vip_reduced_0".equals(tag)) {
            return new DialogVipReducedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_reduced is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUPHISTORY: {
          if ("layout/fragment_backup_history_0".equals(tag)) {
            return new FragmentBackupHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO1: {
          if ("layout/fragment_video1_0".equals(tag)) {
            return new FragmentVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOFILE: {
          if ("layout/item_audio_file_0".equals(tag)) {
            return new ItemAudioFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINFO: {
          if ("layout/item_log_info_0".equals(tag)) {
            return new ItemLogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        // Home, image and file carry the numbers 16 to 18 and come after the item layouts; this
        // case order only has to match the numbers, not the names.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILE: {
          if ("layout/fragment_file_0".equals(tag)) {
            return new FragmentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // case either returns a binding or throws.
    return null;
  }

  /**
   * Form used for layouts whose binding spans several root views; the first view's tag is the one
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-number lookup as the single-view form, with 0 meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag fails here, just as in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still reaches the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout/dialog_ad_0" back to R.layout.dialog_ad. A null tag or an
   * unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the check below keeps that null from being
    // unboxed into an int, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for id 0 and null for any other id, since the lookup table has that single
   * entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on each call, holding one instance of the base adapters' mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested class keeps this table in its own static initializer, filled the first time
   * convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag text; the two tables must list the same 18
   * layouts or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each tag is the layout file name with a "_0" suffix, the same text getDataBinder compares
      // against the root view's tag.
      sKeys.put("layout/activity_backup_0", com.valtevio.chatrecordbackupassistant.R.layout.activity_backup);
      sKeys.put("layout/activity_lead_0", com.valtevio.chatrecordbackupassistant.R.layout.activity_lead);
      sKeys.put("layout/dialog_ad_0", com.valtevio.chatrecordbackupassistant.R.layout.dialog_ad);
      sKeys.put("layout/dialog_delete_0", com.valtevio.chatrecordbackupassistant.R.layout.dialog_delete);
      sKeys.put("layout/dialog_message_0", com.valtevio.chatrecordbackupassistant.R.layout.dialog_message);
      sKeys.put("layout/dialog_vip_reduced_0", com.valtevio.chatrecordbackupassistant.R.layout.dialog_vip_reduced);
      sKeys.put("layout/fragment_audio_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_audio);
      sKeys.put("layout/fragment_backup_history_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_backup_history);
      sKeys.put("layout/fragment_mine_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_mine);
      sKeys.put("layout/fragment_video1_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_video1);
      sKeys.put("layout/fragment_vip_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_vip);
      sKeys.put("layout/item_audio_file_0", com.valtevio.chatrecordbackupassistant.R.layout.item_audio_file);
      sKeys.put("layout/item_image_0", com.valtevio.chatrecordbackupassistant.R.layout.item_image);
      sKeys.put("layout/item_log_info_0", com.valtevio.chatrecordbackupassistant.R.layout.item_log_info);
      sKeys.put("layout/item_vip_0", com.valtevio.chatrecordbackupassistant.R.layout.item_vip);
      sKeys.put("layout/fragment_home_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_home);
      sKeys.put("layout/fragment_image_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_image);
      sKeys.put("layout/fragment_file_0", com.valtevio.chatrecordbackupassistant.R.layout.fragment_file);
    }
  }
}
