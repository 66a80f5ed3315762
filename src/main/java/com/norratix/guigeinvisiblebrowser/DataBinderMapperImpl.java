/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id is turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, that number selects a switch
 * branch, and the branch checks the root view's tag before building the matching binding class.
 * Two reverse tables serve the other lookups: InnerLayoutIdLookup maps a tag string back to its
 * layout resource id, and InnerBrLookup maps a binding variable id to its name. All three tables
 * are filled in static initialisers, so they are complete before any method reads them, and a null
 * result from either getDataBinder tells the caller this mapper does not own the layout. Adding a
 * layout means keeping four places in step: a LAYOUT_ constant, a forward table entry, a switch
 * case and a tag entry.
 */
package com.norratix.guigeinvisiblebrowser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityItemBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityListItemBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityQueryItemBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityGuideBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoDetailBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoNewDetailBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoSampleCallInBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoSampleRingtoneBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.BaseFragmentListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.BaseItemRecyclerBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.CollectHistoryFragmentListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogAddNavLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogBaseLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogCollectHistoryMoreLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogEngineLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3BindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogHomeAdLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogHomeRewardBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogHongBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogLoadingLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogMoreLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogRenameLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardSecond3BindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogShareLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogTipBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogTracelessLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.DialogVideoBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.EmptyLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentBookBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentCalenderBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentCallUp2BindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentCollectHistoryTabBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentDetailBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentExternalDialogBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentFirstBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHomeDanceBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHomePageBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHotSearchNewBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentMineBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentNovelListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentOpenWebBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentRecommendBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchHistoryListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchVideoBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchVideoListviewBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentTabHomeBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVideoBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVideoPagerBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVideoPlayerBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentVipBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.FragmentWebsiteTabBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemBannerGuideBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemCollectHistoryBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemCommentBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemFlowVideoLayoutBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemGoodBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemHistoryBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemHomeVideoListviewBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemHomeVideoTypeBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemHotBannerBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemHotSearchBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemNewsBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemNovelBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemPrivacyGalleryBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemPrivacyVideoBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemRecommendBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemSearchBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemSearchBookBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemSearchHistoryTextBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemVideoBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemVideoPlayBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemVideoRecommendBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemWallpaperBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemWebsite2BindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemWebsiteBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.ItemWindowBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.MineItemBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.PrivacyVideoFragmentListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.WallpaperFragmentListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.WebsiteFragmentListBindingImpl;
import com.norratix.guigeinvisiblebrowser.databinding.WindowFragmentListBindingImpl;

import io.legado.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every method reads only the static tables below, which are written
 * only inside static initialisers, so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 86 with no gaps and no zero. SparseIntArray.get returns 0 for a
   * missing key, so a zero here would make a real layout look unknown to the greater-than-zero
   * check in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCITY = 1;

  private static final int LAYOUT_ACTIVITYCITYITEM = 2;

  /**
   * The constants follow the alphabetical order of the layout file names. That is why
   * dialog_hint_layout (18) sits before dialog_hint_layout_3 (19), and item_website (79) before
   * item_website_2 (80).
   */
  private static final int LAYOUT_ACTIVITYCITYLIST = 3;

  private static final int LAYOUT_ACTIVITYCITYLISTITEM = 4;

  private static final int LAYOUT_ACTIVITYCITYQUERYITEM = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 7;

  private static final int LAYOUT_ACTIVITYVIDEONEWDETAIL = 8;

  private static final int LAYOUT_ACTIVITYVIDEOSAMPLECALLIN = 9;

  private static final int LAYOUT_ACTIVITYVIDEOSAMPLERINGTONE = 10;

  /**
   * base_fragment_list and base_item_recycler get 11 and 12. Each value only has to be unique
   * within this class, because it is used only as a key in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * switch label.
   */
  private static final int LAYOUT_BASEFRAGMENTLIST = 11;

  private static final int LAYOUT_BASEITEMRECYCLER = 12;

  private static final int LAYOUT_COLLECTHISTORYFRAGMENTLIST = 13;

  /**
   * Dialog layouts occupy 14 through 31. These values are private, so renumbering them touches
   * only INTERNAL_LAYOUT_ID_LOOKUP and the switch in getDataBinder, and those two must change
   * together.
   */
  private static final int LAYOUT_DIALOGADDNAVLAYOUT = 14;

  private static final int LAYOUT_DIALOGBASELAYOUT = 15;

  private static final int LAYOUT_DIALOGCOLLECTHISTORYMORELAYOUT = 16;

  private static final int LAYOUT_DIALOGENGINELAYOUT = 17;

  private static final int LAYOUT_DIALOGHINTLAYOUT = 18;

  private static final int LAYOUT_DIALOGHINTLAYOUT3 = 19;

  private static final int LAYOUT_DIALOGHOMEADLAYOUT = 20;

  private static final int LAYOUT_DIALOGHOMEREWARD = 21;

  private static final int LAYOUT_DIALOGHONG = 22;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 23;

  private static final int LAYOUT_DIALOGMORELAYOUT = 24;

  private static final int LAYOUT_DIALOGRENAMELAYOUT = 25;

  private static final int LAYOUT_DIALOGREWARD = 26;

  private static final int LAYOUT_DIALOGREWARDSECOND3 = 27;

  private static final int LAYOUT_DIALOGSHARELAYOUT = 28;

  private static final int LAYOUT_DIALOGTIP = 29;

  private static final int LAYOUT_DIALOGTRACELESSLAYOUT = 30;

  private static final int LAYOUT_DIALOGVIDEO = 31;

  /**
   * empty_layout gets 32 like any other entry. Despite its name, it still needs a root view tagged
   * "layout/empty_layout_0" to bind, as its switch case shows.
   */
  private static final int LAYOUT_EMPTYLAYOUT = 32;

  /**
   * Fragment layouts take 33 through 56, again in alphabetical order of their file names.
   */
  private static final int LAYOUT_FRAGMENTBOOK = 33;

  private static final int LAYOUT_FRAGMENTCALENDER = 34;

  private static final int LAYOUT_FRAGMENTCALLUP2 = 35;

  private static final int LAYOUT_FRAGMENTCOLLECTHISTORYTAB = 36;

  private static final int LAYOUT_FRAGMENTDETAIL = 37;

  private static final int LAYOUT_FRAGMENTEXTERNALDIALOG = 38;

  private static final int LAYOUT_FRAGMENTFIRST = 39;

  private static final int LAYOUT_FRAGMENTHOMEDANCE = 40;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 41;

  private static final int LAYOUT_FRAGMENTHOTSEARCHNEW = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTNOVELLIST = 44;

  private static final int LAYOUT_FRAGMENTOPENWEB = 45;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 46;

  private static final int LAYOUT_FRAGMENTSEARCH = 47;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORYLIST = 48;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEO = 49;

  private static final int LAYOUT_FRAGMENTSEARCHVIDEOLISTVIEW = 50;

  private static final int LAYOUT_FRAGMENTTABHOME = 51;

  private static final int LAYOUT_FRAGMENTVIDEO = 52;

  private static final int LAYOUT_FRAGMENTVIDEOPAGER = 53;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 54;

  private static final int LAYOUT_FRAGMENTVIP = 55;

  private static final int LAYOUT_FRAGMENTWEBSITETAB = 56;

  /**
   * Item layouts take 57 through 81. The strict ordering is not required for correctness; only
   * uniqueness and the non-zero rule matter.
   */
  private static final int LAYOUT_ITEMBANNERGUIDE = 57;

  private static final int LAYOUT_ITEMCOLLECTHISTORY = 58;

  private static final int LAYOUT_ITEMCOMMENT = 59;

  private static final int LAYOUT_ITEMFLOWVIDEOLAYOUT = 60;

  private static final int LAYOUT_ITEMGOOD = 61;

  private static final int LAYOUT_ITEMHISTORY = 62;

  private static final int LAYOUT_ITEMHOMEVIDEOLISTVIEW = 63;

  private static final int LAYOUT_ITEMHOMEVIDEOTYPE = 64;

  private static final int LAYOUT_ITEMHOTBANNER = 65;

  private static final int LAYOUT_ITEMHOTSEARCH = 66;

  private static final int LAYOUT_ITEMNEWS = 67;

  private static final int LAYOUT_ITEMNOVEL = 68;

  private static final int LAYOUT_ITEMPRIVACYGALLERY = 69;

  private static final int LAYOUT_ITEMPRIVACYVIDEO = 70;

  private static final int LAYOUT_ITEMRECOMMEND = 71;

  private static final int LAYOUT_ITEMSEARCH = 72;

  private static final int LAYOUT_ITEMSEARCHBOOK = 73;

  private static final int LAYOUT_ITEMSEARCHHISTORYTEXT = 74;

  private static final int LAYOUT_ITEMVIDEO = 75;

  private static final int LAYOUT_ITEMVIDEOPLAY = 76;

  private static final int LAYOUT_ITEMVIDEORECOMMEND = 77;

  private static final int LAYOUT_ITEMWALLPAPER = 78;

  private static final int LAYOUT_ITEMWEBSITE = 79;

  private static final int LAYOUT_ITEMWEBSITE2 = 80;

  private static final int LAYOUT_ITEMWINDOW = 81;

  /**
   * mine_item (82) is the only layout handled by both getDataBinder overloads, because its binding
   * class is built from an array of root views.
   */
  private static final int LAYOUT_MINEITEM = 82;

  private static final int LAYOUT_PRIVACYVIDEOFRAGMENTLIST = 83;

  private static final int LAYOUT_WALLPAPERFRAGMENTLIST = 84;

  private static final int LAYOUT_WEBSITEFRAGMENTLIST = 85;

  /**
   * 86 is both the largest local id and the number of layouts, which is the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_WINDOWFRAGMENTLIST = 86;

  /**
   * Forward table from an R.layout resource id to the local id above. It is sized for exactly the
   * 86 entries added in the static block, so its backing arrays need no growth during class
   * initialisation.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Each put pairs a layout resource with its local id. For example, R.layout.activity_city maps
    // to 1, so a lookup for that resource returns 1 and enters the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_item, LAYOUT_ACTIVITYCITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list_item, LAYOUT_ACTIVITYCITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_query_item, LAYOUT_ACTIVITYCITYQUERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    // activity_video_detail and activity_video_new_detail are separate resources with separate
    // local ids, 7 and 8. The tag check later keeps a root of one from binding as the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_new_detail, LAYOUT_ACTIVITYVIDEONEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_sample_call_in, LAYOUT_ACTIVITYVIDEOSAMPLECALLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_sample_ringtone, LAYOUT_ACTIVITYVIDEOSAMPLERINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_history_fragment_list, LAYOUT_COLLECTHISTORYFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_nav_layout, LAYOUT_DIALOGADDNAVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_collect_history_more_layout, LAYOUT_DIALOGCOLLECTHISTORYMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_engine_layout, LAYOUT_DIALOGENGINELAYOUT);
    // dialog_hint_layout and dialog_hint_layout_3 are distinct resources mapped to 18 and 19. The
    // _3 is part of the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_layout, LAYOUT_DIALOGHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_layout_3, LAYOUT_DIALOGHINTLAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_ad_layout, LAYOUT_DIALOGHOMEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_reward, LAYOUT_DIALOGHOMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hong, LAYOUT_DIALOGHONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_layout, LAYOUT_DIALOGMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_layout, LAYOUT_DIALOGRENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_second_3, LAYOUT_DIALOGREWARDSECOND3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_layout, LAYOUT_DIALOGSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_traceless_layout, LAYOUT_DIALOGTRACELESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video, LAYOUT_DIALOGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calender, LAYOUT_FRAGMENTCALENDER);
    // fragment_call_up_2 maps to 35. The resource id on the left is whatever value the R class
    // assigns; only the right-hand local ids are fixed by this file.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_up_2, LAYOUT_FRAGMENTCALLUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_history_tab, LAYOUT_FRAGMENTCOLLECTHISTORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_dialog, LAYOUT_FRAGMENTEXTERNALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dance, LAYOUT_FRAGMENTHOMEDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_search_new, LAYOUT_FRAGMENTHOTSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel_list, LAYOUT_FRAGMENTNOVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_web, LAYOUT_FRAGMENTOPENWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history_list, LAYOUT_FRAGMENTSEARCHHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video, LAYOUT_FRAGMENTSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_video_listview, LAYOUT_FRAGMENTSEARCHVIDEOLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_pager, LAYOUT_FRAGMENTVIDEOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_website_tab, LAYOUT_FRAGMENTWEBSITETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_guide, LAYOUT_ITEMBANNERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_history, LAYOUT_ITEMCOLLECTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_video_layout, LAYOUT_ITEMFLOWVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_video_listview, LAYOUT_ITEMHOMEVIDEOLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_video_type, LAYOUT_ITEMHOMEVIDEOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_banner, LAYOUT_ITEMHOTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel, LAYOUT_ITEMNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_gallery, LAYOUT_ITEMPRIVACYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_video, LAYOUT_ITEMPRIVACYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_book, LAYOUT_ITEMSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_text, LAYOUT_ITEMSEARCHHISTORYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_play, LAYOUT_ITEMVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_recommend, LAYOUT_ITEMVIDEORECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_website, LAYOUT_ITEMWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_website_2, LAYOUT_ITEMWEBSITE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_window, LAYOUT_ITEMWINDOW);
    // mine_item maps to 82, the one value that the multi-view getDataBinder switch recognises.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item, LAYOUT_MINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_video_fragment_list, LAYOUT_PRIVACYVIDEOFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_fragment_list, LAYOUT_WALLPAPERFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.website_fragment_list, LAYOUT_WEBSITEFRAGMENTLIST);
    // The last put brings the table to 86 entries. A layout left out here is reported as unknown
    // (null) by both getDataBinder overloads, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_fragment_list, LAYOUT_WINDOWFRAGMENTLIST);
  }

  /**
   * Builds the binding for a single root view. The layout id is first translated to a local id,
   * and 0 means no case handles it, so the method returns null. Otherwise the root's tag must be
   * non-null and must equal the exact string for that layout, for instance "layout/dialog_tip_0"
   * for local id 29, or an exception is thrown instead of a binding being returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put yields 0, the SparseIntArray default. Since the local ids
    // are 1 to 86, the positive check below rejects exactly the layouts missing from the forward
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the root came from. It is compared below as a plain string
      // against one literal per layout.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException before the switch, so every case below can assume a
      // non-null tag. Nothing else about the view is inspected here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal rather than on the tag, which gives false
      // instead of throwing for a tag that is not a String. On a mismatch it throws
      // IllegalArgumentException, so no case falls through to the next.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_city gives local id 1. A root tagged
        // "layout/activity_city_0" yields ActivityCityBindingImpl, while a root tagged
        // "layout/activity_city_item_0" throws here, even though that tag is valid for case 2.
        case  LAYOUT_ACTIVITYCITY: {
          if ("layout/activity_city_0".equals(tag)) {
            // The component argument is handed to the binding unchanged; this method neither reads
            // nor checks it.
            return new ActivityCityBindingImpl(component, view);
          }
          // The message names both the expected layout and the received tag, so a root inflated
          // from a different layout can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYITEM: {
          if ("layout/activity_city_item_0".equals(tag)) {
            return new ActivityCityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_item is invalid. Received: " + tag);
        }
        // activity_city_list and activity_city_list_item share a prefix, but only an exact tag
        // match selects a case, so neither can be mistaken for the other.
        case  LAYOUT_ACTIVITYCITYLIST: {
          if ("layout/activity_city_list_0".equals(tag)) {
            return new ActivityCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYLISTITEM: {
          if ("layout/activity_city_list_item_0".equals(tag)) {
            return new ActivityCityListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYQUERYITEM: {
          if ("layout/activity_city_query_item_0".equals(tag)) {
            return new ActivityCityQueryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_query_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEONEWDETAIL: {
          if ("layout/activity_video_new_detail_0".equals(tag)) {
            return new ActivityVideoNewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_new_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSAMPLECALLIN: {
          if ("layout/activity_video_sample_call_in_0".equals(tag)) {
            return new ActivityVideoSampleCallInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_sample_call_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSAMPLERINGTONE: {
          if ("layout/activity_video_sample_ringtone_0".equals(tag)) {
            return new ActivityVideoSampleRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_sample_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTLIST: {
          if ("layout/base_fragment_list_0".equals(tag)) {
            return new BaseFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMRECYCLER: {
          if ("layout/base_item_recycler_0".equals(tag)) {
            return new BaseItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTHISTORYFRAGMENTLIST: {
          if ("layout/collect_history_fragment_list_0".equals(tag)) {
            return new CollectHistoryFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collect_history_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDNAVLAYOUT: {
          if ("layout/dialog_add_nav_layout_0".equals(tag)) {
            return new DialogAddNavLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_nav_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASELAYOUT: {
          if ("layout/dialog_base_layout_0".equals(tag)) {
            return new DialogBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLLECTHISTORYMORELAYOUT: {
          if ("layout/dialog_collect_history_more_layout_0".equals(tag)) {
            return new DialogCollectHistoryMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collect_history_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENGINELAYOUT: {
          if ("layout/dialog_engine_layout_0".equals(tag)) {
            return new DialogEngineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_engine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTLAYOUT: {
          if ("layout/dialog_hint_layout_0".equals(tag)) {
            return new DialogHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
        }
        // For dialog_hint_layout_3, the suffix _0 is appended after the full layout name, so the
        // expected tag ends in _3_0.
        case  LAYOUT_DIALOGHINTLAYOUT3: {
          if ("layout/dialog_hint_layout_3_0".equals(tag)) {
            return new DialogHintLayout3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEADLAYOUT: {
          if ("layout/dialog_home_ad_layout_0".equals(tag)) {
            return new DialogHomeAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEREWARD: {
          if ("layout/dialog_home_reward_0".equals(tag)) {
            return new DialogHomeRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHONG: {
          if ("layout/dialog_hong_0".equals(tag)) {
            return new DialogHongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hong is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new DialogLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMORELAYOUT: {
          if ("layout/dialog_more_layout_0".equals(tag)) {
            return new DialogMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENAMELAYOUT: {
          if ("layout/dialog_rename_layout_0".equals(tag)) {
            return new DialogRenameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rename_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        // By the same naming rule, dialog_reward_second_3 expects a tag ending in _3_0, and the
        // binding class keeps the 3 in its name.
        case  LAYOUT_DIALOGREWARDSECOND3: {
          if ("layout/dialog_reward_second_3_0".equals(tag)) {
            return new DialogRewardSecond3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_second_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARELAYOUT: {
          if ("layout/dialog_share_layout_0".equals(tag)) {
            return new DialogShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRACELESSLAYOUT: {
          if ("layout/dialog_traceless_layout_0".equals(tag)) {
            return new DialogTracelessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_traceless_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEO: {
          if ("layout/dialog_video_0".equals(tag)) {
            return new DialogVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video is invalid. Received: " + tag);
        }
        // empty_layout is bound like every other single-root layout, through an exact tag match
        // and its own binding class.
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        // The fragment cases from 33 to 56 follow the single-root rule: one literal tag, one
        // binding class, and an exception naming the layout for anything else.
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDER: {
          if ("layout/fragment_calender_0".equals(tag)) {
            return new FragmentCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calender is invalid. Received: " + tag);
        }
        // fragment_call_up_2 expects "layout/fragment_call_up_2_0", following the same suffix rule
        // as the other numbered layouts.
        case  LAYOUT_FRAGMENTCALLUP2: {
          if ("layout/fragment_call_up_2_0".equals(tag)) {
            return new FragmentCallUp2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_up_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTHISTORYTAB: {
          if ("layout/fragment_collect_history_tab_0".equals(tag)) {
            return new FragmentCollectHistoryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_history_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALDIALOG: {
          if ("layout/fragment_external_dialog_0".equals(tag)) {
            return new FragmentExternalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDANCE: {
          if ("layout/fragment_home_dance_0".equals(tag)) {
            return new FragmentHomeDanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTSEARCHNEW: {
          if ("layout/fragment_hot_search_new_0".equals(tag)) {
            return new FragmentHotSearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOVELLIST: {
          if ("layout/fragment_novel_list_0".equals(tag)) {
            return new FragmentNovelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_novel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENWEB: {
          if ("layout/fragment_open_web_0".equals(tag)) {
            return new FragmentOpenWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORYLIST: {
          if ("layout/fragment_search_history_list_0".equals(tag)) {
            return new FragmentSearchHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVIDEO: {
          if ("layout/fragment_search_video_0".equals(tag)) {
            return new FragmentSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHVIDEOLISTVIEW: {
          if ("layout/fragment_search_video_listview_0".equals(tag)) {
            return new FragmentSearchVideoListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_video_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPAGER: {
          if ("layout/fragment_video_pager_0".equals(tag)) {
            return new FragmentVideoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBSITETAB: {
          if ("layout/fragment_website_tab_0".equals(tag)) {
            return new FragmentWebsiteTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_website_tab is invalid. Received: " + tag);
        }
        // The item layouts take the same single-view path. Of these, only mine_item, further down,
        // is also accepted with several roots.
        case  LAYOUT_ITEMBANNERGUIDE: {
          if ("layout/item_banner_guide_0".equals(tag)) {
            return new ItemBannerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTHISTORY: {
          if ("layout/item_collect_history_0".equals(tag)) {
            return new ItemCollectHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOWVIDEOLAYOUT: {
          if ("layout/item_flow_video_layout_0".equals(tag)) {
            return new ItemFlowVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flow_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEOLISTVIEW: {
          if ("layout/item_home_video_listview_0".equals(tag)) {
            return new ItemHomeVideoListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_video_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEOTYPE: {
          if ("layout/item_home_video_type_0".equals(tag)) {
            return new ItemHomeVideoTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_video_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTBANNER: {
          if ("layout/item_hot_banner_0".equals(tag)) {
            return new ItemHotBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCH: {
          if ("layout/item_hot_search_0".equals(tag)) {
            return new ItemHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVEL: {
          if ("layout/item_novel_0".equals(tag)) {
            return new ItemNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYGALLERY: {
          if ("layout/item_privacy_gallery_0".equals(tag)) {
            return new ItemPrivacyGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYVIDEO: {
          if ("layout/item_privacy_video_0".equals(tag)) {
            return new ItemPrivacyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBOOK: {
          if ("layout/item_search_book_0".equals(tag)) {
            return new ItemSearchBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORYTEXT: {
          if ("layout/item_search_history_text_0".equals(tag)) {
            return new ItemSearchHistoryTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAY: {
          if ("layout/item_video_play_0".equals(tag)) {
            return new ItemVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEORECOMMEND: {
          if ("layout/item_video_recommend_0".equals(tag)) {
            return new ItemVideoRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wallpaper_0".equals(tag)) {
            return new ItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBSITE: {
          if ("layout/item_website_0".equals(tag)) {
            return new ItemWebsiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_website is invalid. Received: " + tag);
        }
        // The tag "layout/item_website_2_0" differs from case 79's "layout/item_website_0", so a
        // root inflated from one of these two layouts cannot produce the other's binding.
        case  LAYOUT_ITEMWEBSITE2: {
          if ("layout/item_website_2_0".equals(tag)) {
            return new ItemWebsite2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_website_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWINDOW: {
          if ("layout/item_window_0".equals(tag)) {
            return new ItemWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_window is invalid. Received: " + tag);
        }
        // MineItemBindingImpl takes an array of root views, so the single root is wrapped in a
        // one-element array. The same class is built by the View[] overload when several roots are
        // passed.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
        // The four *_fragment_list layouts at 83 to 86 close the switch. No local id above 86 can
        // reach it, because the forward table holds no such value.
        case  LAYOUT_PRIVACYVIDEOFRAGMENTLIST: {
          if ("layout/privacy_video_fragment_list_0".equals(tag)) {
            return new PrivacyVideoFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_video_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERFRAGMENTLIST: {
          if ("layout/wallpaper_fragment_list_0".equals(tag)) {
            return new WallpaperFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallpaper_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBSITEFRAGMENTLIST: {
          if ("layout/website_fragment_list_0".equals(tag)) {
            return new WebsiteFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for website_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWFRAGMENTLIST: {
          if ("layout/window_fragment_list_0".equals(tag)) {
            return new WindowFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_fragment_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local id. Every matched case either returns a binding
    // or throws, so a known layout with a wrong tag never gets here.
    return null;
  }

  /**
   * Builds a binding from several root views. A null or empty array returns null before any
   * lookup. Otherwise only the first view's tag is checked, and only mine_item has a case, so any
   * other known layout falls through to null rather than throwing.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null and zero length first keeps views[0] below from throwing on a missing or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same forward table as the single-view overload, so an unknown id returns null here
    // as well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are not read in this method.
      final Object tag = views[0].getTag();
      // A null tag on the first view throws even for a layout that has no case below, because this
      // check runs before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only mine_item is bound from several root views.
      switch(localizedLayoutId) {
        // Trace: with a two-element array whose views[0] is tagged "layout/mine_item_0" and
        // layoutId R.layout.mine_item, the local id is 82, and the method returns a
        // MineItemBindingImpl built from both views.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            // The whole array is passed on, not only the first view whose tag was checked.
            return new MineItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout, or for a known layout other than mine_item.
    return null;
  }

  /**
   * Returns a new list on each call, holding one new mapper per dependency. The fourteen adds
   * match the initial capacity of 14. This mapper does not consult the list itself; it only
   * reports it to the caller.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first entry is the data binding library's own base adapters mapper. The others are
    // mappers from other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.teenager.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.valtevio.chatrecordbackupassistant.DataBinderMapperImpl());
    result.add(new com.lbj.licommon.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.shem.modulecommon.DataBinderMapperImpl());
    // The last mapper is in the same package as the R class imported above, whose layout ids this
    // mapper uses.
    result.add(new io.legado.app.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id, read from
   * InnerLayoutIdLookup. A null tag and an unknown tag both give 0. For example,
   * "layout/item_news_0" returns R.layout.item_news, while "layout/item_news_1" returns 0 because
   * only the _0 forms are stored.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The early return handles null directly instead of passing it to the map as a key.
    if (tag == null) {
      return 0;
    }
    // sKeys is a HashMap, so the lookup uses String equality on the whole tag; case and suffix
    // must match exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 here instead of throwing NullPointerException
    // on auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids outside 0 to 32 are not
   * stored, so SparseArray.get returns null for them, and that null is returned as is. Id 11, for
   * example, gives "item".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names of binding variables, indexed by id. Id 0 is "_all", and the rest follow alphabetical
   * order, which puts "viewModel" (29) before "viewmodel" (30) because uppercase letters sort
   * before lowercase ones; the two are distinct keys.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 33 equals the number of ids, 0 through 32, put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // "_all" is the name the data binding library reserves for a change to every property at
      // once, which is why it holds id 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "bean1");
      // "bean" and "bean1" take 1 and 2 because a name sorts before any longer name that begins
      // with it; "countdown" follows at 3.
      sKeys.put(3, "countdown");
      sKeys.put(4, "currentBg");
      sKeys.put(5, "currentFont");
      sKeys.put(6, "email");
      sKeys.put(7, "imgRes");
      sKeys.put(8, "imgRs");
      sKeys.put(9, "isDarkMode");
      sKeys.put(10, "isEdit");
      sKeys.put(11, "item");
      sKeys.put(12, "loadMoreState");
      sKeys.put(13, "onClickBack");
      sKeys.put(14, "onClickCancel");
      sKeys.put(15, "onClickClose");
      sKeys.put(16, "onClickConfirm");
      sKeys.put(17, "onClickJump");
      sKeys.put(18, "onClickListener");
      sKeys.put(19, "onClickOpen");
      sKeys.put(20, "onClickPrimary");
      sKeys.put(21, "onItemClickListener");
      sKeys.put(22, "onItemLongClickListener");
      sKeys.put(23, "page");
      sKeys.put(24, "position");
      sKeys.put(25, "region");
      sKeys.put(26, "title");
      sKeys.put(27, "type");
      sKeys.put(28, "url");
      sKeys.put(29, "viewModel");
      sKeys.put(30, "viewmodel");
      sKeys.put(31, "vipViewModel");
      sKeys.put(32, "vm");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId. Each key is "layout/" plus the layout name plus _0,
   * the same string each switch case compares against, so the two must be edited together.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The map holds 86 keys, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. The capacity argument
     * only sizes the map and does not limit how many keys it holds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Trace: "layout/activity_city_0" maps to R.layout.activity_city, and passing that id back
      // through INTERNAL_LAYOUT_ID_LOOKUP gives 1. The two tables list the same 86 layouts in the
      // same order, so each listed tag round-trips.
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_city_item_0", R.layout.activity_city_item);
      sKeys.put("layout/activity_city_list_0", R.layout.activity_city_list);
      sKeys.put("layout/activity_city_list_item_0", R.layout.activity_city_list_item);
      sKeys.put("layout/activity_city_query_item_0", R.layout.activity_city_query_item);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_new_detail_0", R.layout.activity_video_new_detail);
      sKeys.put("layout/activity_video_sample_call_in_0", R.layout.activity_video_sample_call_in);
      sKeys.put("layout/activity_video_sample_ringtone_0", R.layout.activity_video_sample_ringtone);
      sKeys.put("layout/base_fragment_list_0", R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", R.layout.base_item_recycler);
      sKeys.put("layout/collect_history_fragment_list_0", R.layout.collect_history_fragment_list);
      sKeys.put("layout/dialog_add_nav_layout_0", R.layout.dialog_add_nav_layout);
      sKeys.put("layout/dialog_base_layout_0", R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_collect_history_more_layout_0", R.layout.dialog_collect_history_more_layout);
      sKeys.put("layout/dialog_engine_layout_0", R.layout.dialog_engine_layout);
      sKeys.put("layout/dialog_hint_layout_0", R.layout.dialog_hint_layout);
      // dialog_hint_layout_3 is keyed by "layout/dialog_hint_layout_3_0", distinct from
      // "layout/dialog_hint_layout_0", so getLayoutId tells the two apart.
      sKeys.put("layout/dialog_hint_layout_3_0", R.layout.dialog_hint_layout_3);
      sKeys.put("layout/dialog_home_ad_layout_0", R.layout.dialog_home_ad_layout);
      sKeys.put("layout/dialog_home_reward_0", R.layout.dialog_home_reward);
      sKeys.put("layout/dialog_hong_0", R.layout.dialog_hong);
      sKeys.put("layout/dialog_loading_layout_0", R.layout.dialog_loading_layout);
      sKeys.put("layout/dialog_more_layout_0", R.layout.dialog_more_layout);
      sKeys.put("layout/dialog_rename_layout_0", R.layout.dialog_rename_layout);
      sKeys.put("layout/dialog_reward_0", R.layout.dialog_reward);
      sKeys.put("layout/dialog_reward_second_3_0", R.layout.dialog_reward_second_3);
      sKeys.put("layout/dialog_share_layout_0", R.layout.dialog_share_layout);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_traceless_layout_0", R.layout.dialog_traceless_layout);
      sKeys.put("layout/dialog_video_0", R.layout.dialog_video);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_calender_0", R.layout.fragment_calender);
      sKeys.put("layout/fragment_call_up_2_0", R.layout.fragment_call_up_2);
      sKeys.put("layout/fragment_collect_history_tab_0", R.layout.fragment_collect_history_tab);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_external_dialog_0", R.layout.fragment_external_dialog);
      sKeys.put("layout/fragment_first_0", R.layout.fragment_first);
      sKeys.put("layout/fragment_home_dance_0", R.layout.fragment_home_dance);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_hot_search_new_0", R.layout.fragment_hot_search_new);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_novel_list_0", R.layout.fragment_novel_list);
      sKeys.put("layout/fragment_open_web_0", R.layout.fragment_open_web);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_history_list_0", R.layout.fragment_search_history_list);
      sKeys.put("layout/fragment_search_video_0", R.layout.fragment_search_video);
      sKeys.put("layout/fragment_search_video_listview_0", R.layout.fragment_search_video_listview);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_video_pager_0", R.layout.fragment_video_pager);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
      sKeys.put("layout/fragment_website_tab_0", R.layout.fragment_website_tab);
      sKeys.put("layout/item_banner_guide_0", R.layout.item_banner_guide);
      sKeys.put("layout/item_collect_history_0", R.layout.item_collect_history);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_flow_video_layout_0", R.layout.item_flow_video_layout);
      sKeys.put("layout/item_good_0", R.layout.item_good);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_video_listview_0", R.layout.item_home_video_listview);
      sKeys.put("layout/item_home_video_type_0", R.layout.item_home_video_type);
      sKeys.put("layout/item_hot_banner_0", R.layout.item_hot_banner);
      sKeys.put("layout/item_hot_search_0", R.layout.item_hot_search);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_novel_0", R.layout.item_novel);
      sKeys.put("layout/item_privacy_gallery_0", R.layout.item_privacy_gallery);
      sKeys.put("layout/item_privacy_video_0", R.layout.item_privacy_video);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_search_book_0", R.layout.item_search_book);
      sKeys.put("layout/item_search_history_text_0", R.layout.item_search_history_text);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_play_0", R.layout.item_video_play);
      sKeys.put("layout/item_video_recommend_0", R.layout.item_video_recommend);
      sKeys.put("layout/item_wallpaper_0", R.layout.item_wallpaper);
      sKeys.put("layout/item_website_0", R.layout.item_website);
      sKeys.put("layout/item_website_2_0", R.layout.item_website_2);
      sKeys.put("layout/item_window_0", R.layout.item_window);
      // mine_item has a single entry keyed by its _0 tag, the same tag the multi-view
      // getDataBinder reads from views[0].
      sKeys.put("layout/mine_item_0", R.layout.mine_item);
      sKeys.put("layout/privacy_video_fragment_list_0", R.layout.privacy_video_fragment_list);
      sKeys.put("layout/wallpaper_fragment_list_0", R.layout.wallpaper_fragment_list);
      sKeys.put("layout/website_fragment_list_0", R.layout.website_fragment_list);
      // This is the last of the 86 entries. A tag missing here makes getLayoutId return 0, even if
      // the forward table and the switch both know the layout.
      sKeys.put("layout/window_fragment_list_0", R.layout.window_fragment_list);
    }
  }
}
