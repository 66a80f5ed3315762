/*
 * Maps drawable resource names to fixed int identifiers, with one public static final int per
 * name, so that other code can refer to images and backgrounds by number. The class holds no logic
 * and no mutable state, and every member has a literal initializer, so no call order applies and
 * nothing depends on initialization. Entries appear in alphabetical order of name, and their
 * values strictly ascend in that same order. That makes every value distinct, but the sequence has
 * gaps, so a value's position says nothing about its neighbours.
 */
package com.bytedance.gromore;

/**
 * The class is final and declares no constructor, so it gets only the implicit one, and reading a
 * field needs no instance. Each field is a compile-time constant, so javac copies its value into
 * every class that refers to it. If a value here changes, a caller that is not recompiled keeps
 * the old number.
 */
public final class R$drawable {
    /**
     * The abc_ entries run from 2131230776 here up to abc_vector_test at 2131230854, the smallest
     * and the last value of that prefix.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230776;
    public static final int abc_action_bar_item_background_material = 2131230777;
    public static final int abc_btn_borderless_material = 2131230778;
    public static final int abc_btn_check_material = 2131230779;
    /**
     * The numbering skips a value here: abc_btn_check_material is 2131230779 and this entry is
     * 2131230781, so no name in this class holds 2131230780. Adding a constant needs a value that
     * stays unique across the whole class, not just one that fills a hole between neighbours.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230781;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230782;
    public static final int abc_btn_colored_material = 2131230783;
    public static final int abc_btn_default_mtrl_shape = 2131230784;
    public static final int abc_btn_radio_material = 2131230785;
    /**
     * This is the same single skip as among the check entries: abc_btn_radio_material is
     * 2131230785 and this entry is 2131230787, which leaves 2131230786 unused in this listing.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230787;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230788;
    /**
     * The two abc_btn_switch_to_on entries differ only in their numeric suffixes, 00001 and 00012,
     * and take the adjacent values 2131230789 and 2131230790. Their values follow the sorted
     * order, not the suffix numbers.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230789;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230790;
    public static final int abc_cab_background_internal_bg = 2131230791;
    public static final int abc_cab_background_top_material = 2131230792;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230793;
    public static final int abc_control_background_material = 2131230794;
    public static final int abc_dialog_material_background = 2131230795;
    public static final int abc_edit_text_material = 2131230796;
    public static final int abc_ic_ab_back_material = 2131230797;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230798;
    public static final int abc_ic_clear_material = 2131230799;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230800;
    public static final int abc_ic_go_search_api_material = 2131230801;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230802;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230803;
    public static final int abc_ic_menu_overflow_material = 2131230804;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230805;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230806;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230807;
    public static final int abc_ic_search_api_material = 2131230808;
    public static final int abc_ic_voice_search_api_material = 2131230809;
    public static final int abc_item_background_holo_dark = 2131230810;
    public static final int abc_item_background_holo_light = 2131230811;
    public static final int abc_list_divider_material = 2131230812;
    public static final int abc_list_divider_mtrl_alpha = 2131230813;
    public static final int abc_list_focused_holo = 2131230814;
    public static final int abc_list_longpressed_holo = 2131230815;
    public static final int abc_list_pressed_holo_dark = 2131230816;
    public static final int abc_list_pressed_holo_light = 2131230817;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230818;
    public static final int abc_list_selector_background_transition_holo_light = 2131230819;
    public static final int abc_list_selector_disabled_holo_dark = 2131230820;
    public static final int abc_list_selector_disabled_holo_light = 2131230821;
    public static final int abc_list_selector_holo_dark = 2131230822;
    public static final int abc_list_selector_holo_light = 2131230823;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230824;
    public static final int abc_popup_background_mtrl_mult = 2131230825;
    public static final int abc_ratingbar_indicator_material = 2131230826;
    public static final int abc_ratingbar_material = 2131230827;
    public static final int abc_ratingbar_small_material = 2131230828;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230829;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230830;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230831;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230832;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230833;
    public static final int abc_seekbar_thumb_material = 2131230834;
    public static final int abc_seekbar_tick_mark_material = 2131230835;
    public static final int abc_seekbar_track_material = 2131230836;
    public static final int abc_spinner_mtrl_am_alpha = 2131230837;
    public static final int abc_spinner_textfield_background_material = 2131230838;
    /**
     * The gap is two wide here: abc_spinner_textfield_background_material ends at 2131230838 and
     * this entry starts at 2131230841, so 2131230839 and 2131230840 have no name in this class.
     */
    public static final int abc_switch_thumb_material = 2131230841;
    public static final int abc_switch_track_mtrl_alpha = 2131230842;
    public static final int abc_tab_indicator_material = 2131230843;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230844;
    public static final int abc_text_cursor_material = 2131230845;
    /**
     * Three values, 2131230846 through 2131230848, are skipped between abc_text_cursor_material
     * (2131230845) and this entry (2131230849).
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230849;
    public static final int abc_textfield_default_mtrl_alpha = 2131230850;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230851;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230852;
    public static final int abc_textfield_search_material = 2131230853;
    public static final int abc_vector_test = 2131230854;
    /**
     * This is the widest jump in the class: 2131231036 here minus 2131230854 for abc_vector_test
     * gives 182. Code that walks ids by number would pass many values that have no field here, so
     * the named constants are the only dependable way to reach an entry.
     */
    public static final int bg_round_blue = 2131231036;
    public static final int bg_round_white = 2131231037;
    /**
     * The live_ pair holds 2131231929 and 2131231930, which is 892 above bg_round_white at
     * 2131231037.
     */
    public static final int live_loading_anim = 2131231929;
    public static final int live_loading_background = 2131231930;
    /**
     * The eleven notification_ entries fill the unbroken run 2131232028 to 2131232038.
     * notify_panel_notification_icon_bg continues it at 2131232039, because it sorts right after
     * them.
     */
    public static final int notification_action_background = 2131232028;
    public static final int notification_bg = 2131232029;
    public static final int notification_bg_low = 2131232030;
    public static final int notification_bg_low_normal = 2131232031;
    public static final int notification_bg_low_pressed = 2131232032;
    public static final int notification_bg_normal = 2131232033;
    public static final int notification_bg_normal_pressed = 2131232034;
    public static final int notification_icon_background = 2131232035;
    public static final int notification_template_icon_bg = 2131232036;
    public static final int notification_template_icon_low_bg = 2131232037;
    public static final int notification_tile_bg = 2131232038;
    public static final int notify_panel_notification_icon_bg = 2131232039;
    /**
     * From this tooltip_ pair at 2131232269 up to the last ttdownloader_ entry, the values are
     * consecutive except for three skips: 2131232300, 2131232318 and 2131232325.
     */
    public static final int tooltip_frame_dark = 2131232269;
    public static final int tooltip_frame_light = 2131232270;
    public static final int tt_ad_download_progress_bar_horizontal = 2131232271;
    /**
     * The four tt_ad_logo names take 2131232272 to 2131232275. Each variant is its own constant,
     * so choosing a different logo means passing a different field.
     */
    public static final int tt_ad_logo = 2131232272;
    public static final int tt_ad_logo_backup = 2131232273;
    public static final int tt_ad_logo_new = 2131232274;
    public static final int tt_ad_logo_small = 2131232275;
    public static final int tt_ad_skip_btn_bg = 2131232276;
    /**
     * The three tt_adapter_ logos sit at 2131232277 through 2131232279. The position of each comes
     * only from its suffix in alphabetical order.
     */
    public static final int tt_adapter_baidu_logo = 2131232277;
    public static final int tt_adapter_gdt_logo = 2131232278;
    public static final int tt_adapter_ks_logo = 2131232279;
    public static final int tt_adl_action_bg = 2131232280;
    public static final int tt_adl_action_new_bg = 2131232281;
    public static final int tt_adl_download_progress_bar_horizontal = 2131232282;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131232283;
    public static final int tt_adl_install_action_bg = 2131232284;
    public static final int tt_app_detail_back_btn = 2131232285;
    public static final int tt_app_detail_black = 2131232286;
    public static final int tt_app_detail_info = 2131232287;
    public static final int tt_appdownloader_action_bg = 2131232288;
    public static final int tt_appdownloader_action_new_bg = 2131232289;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131232290;
    public static final int tt_appdownloader_detail_download_success_bg = 2131232291;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232292;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232293;
    /**
     * The _night name sorts after its _new sibling and takes the next value, 2131232294, so a day
     * and night pair is linked only by name, not by any fixed offset between values.
     */
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232294;
    public static final int tt_arrow_down = 2131232295;
    public static final int tt_arrow_left = 2131232296;
    public static final int tt_arrow_right = 2131232297;
    public static final int tt_arrow_up = 2131232298;
    public static final int tt_back_video = 2131232299;
    /**
     * This is the first skip in the tt_ run: tt_back_video is 2131232299 and this entry is
     * 2131232301, so 2131232300 has no name here.
     */
    public static final int tt_blue_hand = 2131232301;
    public static final int tt_browser_progress_style = 2131232302;
    public static final int tt_close_btn = 2131232303;
    public static final int tt_close_move_details_normal = 2131232304;
    public static final int tt_copy_privacy_url_btn = 2131232305;
    public static final int tt_coupon_bg = 2131232306;
    public static final int tt_dislike_icon = 2131232307;
    public static final int tt_dislike_icon2 = 2131232308;
    /**
     * The four tt_dislike_icon names fill 2131232307 to 2131232310. The plain and inter variants
     * each have a separate _night entry, and none of them can be derived from another by
     * arithmetic.
     */
    public static final int tt_dislike_icon_inter_night = 2131232309;
    public static final int tt_dislike_icon_night = 2131232310;
    public static final int tt_download_btn_bg = 2131232311;
    public static final int tt_download_dialog_btn_bg = 2131232312;
    public static final int tt_ecomm_page_backup_img = 2131232313;
    public static final int tt_ecomm_page_btn_bg = 2131232314;
    public static final int tt_ecomm_page_line = 2131232315;
    public static final int tt_enlarge_video = 2131232316;
    public static final int tt_forward_video = 2131232317;
    /**
     * This is the second skip: tt_forward_video is 2131232317 and this entry is 2131232319, which
     * leaves 2131232318 unused.
     */
    public static final int tt_ic_back_light = 2131232319;
    public static final int tt_ic_top_again_bg = 2131232320;
    public static final int tt_ic_top_arrow_right = 2131232321;
    public static final int tt_icon_live_video = 2131232322;
    public static final int tt_im_fs_handle = 2131232323;
    public static final int tt_im_fs_tip = 2131232324;
    /**
     * This is the third and last skip in the tt_ run: tt_im_fs_tip is 2131232324 and this entry is
     * 2131232326, so 2131232325 has no name.
     */
    public static final int tt_live_ad_loading_btn_status = 2131232326;
    public static final int tt_live_ad_status_icon = 2131232327;
    public static final int tt_live_avatar_bg = 2131232328;
    public static final int tt_live_feed_status_icon = 2131232329;
    public static final int tt_live_icon_red = 2131232330;
    public static final int tt_live_loading = 2131232331;
    public static final int tt_live_video_loading_progress = 2131232332;
    public static final int tt_lu_backup_img = 2131232333;
    public static final int tt_mute = 2131232334;
    public static final int tt_new_pause_video = 2131232335;
    public static final int tt_new_play_video = 2131232336;
    public static final int tt_normalscreen_loading = 2131232337;
    public static final int tt_open_app_detail_download_btn_bg = 2131232338;
    public static final int tt_open_app_detail_list_item = 2131232339;
    public static final int tt_play_movebar_textpage = 2131232340;
    public static final int tt_playable_btn_bk = 2131232341;
    public static final int tt_playable_game_icon = 2131232342;
    public static final int tt_ratingbar_empty_star2 = 2131232343;
    public static final int tt_ratingbar_full_star2 = 2131232344;
    public static final int tt_refreshing_video_textpage = 2131232345;
    public static final int tt_refreshing_video_textpage_normal = 2131232346;
    public static final int tt_refreshing_video_textpage_pressed = 2131232347;
    public static final int tt_retain_gift = 2131232348;
    public static final int tt_reward_again_gift = 2131232349;
    public static final int tt_reward_auth_gold_icon = 2131232350;
    public static final int tt_reward_box_time_bg = 2131232351;
    public static final int tt_reward_browse_multi_icon = 2131232352;
    public static final int tt_reward_chest_box = 2131232353;
    public static final int tt_reward_chest_btn_bg = 2131232354;
    public static final int tt_reward_chest_gift2 = 2131232355;
    public static final int tt_reward_chest_gift_open2 = 2131232356;
    public static final int tt_reward_chest_tip = 2131232357;
    public static final int tt_reward_coin = 2131232358;
    public static final int tt_reward_dislike_icon = 2131232359;
    public static final int tt_reward_full_feedback = 2131232360;
    /**
     * The tt_reward_full_mute and tt_reward_full_unmute entries happen to sit next to each other,
     * at 2131232361 and 2131232362, because their names sort together.
     */
    public static final int tt_reward_full_mute = 2131232361;
    public static final int tt_reward_full_unmute = 2131232362;
    public static final int tt_right_arrow = 2131232363;
    public static final int tt_saas_close = 2131232364;
    public static final int tt_shadow_fullscreen_top = 2131232365;
    public static final int tt_shop_page_red_bag = 2131232366;
    public static final int tt_shop_page_return = 2131232367;
    public static final int tt_shrink_fullscreen = 2131232368;
    public static final int tt_shrink_video = 2131232369;
    public static final int tt_skip_btn = 2131232370;
    /**
     * The tt_splash_ entries form one unbroken run of 27 values, 2131232371 through 2131232397.
     * Adding or removing a name inside the prefix would shift every later value if the numbering
     * is rebuilt, which is one more reason callers must be recompiled together with this class.
     */
    public static final int tt_splash_ad_backup_bg = 2131232371;
    public static final int tt_splash_ad_backup_btn_bg = 2131232372;
    public static final int tt_splash_arrow = 2131232373;
    public static final int tt_splash_card_btn_bg = 2131232374;
    public static final int tt_splash_card_close = 2131232375;
    public static final int tt_splash_card_feedback_bg = 2131232376;
    public static final int tt_splash_card_shake = 2131232377;
    public static final int tt_splash_click_bar_go = 2131232378;
    public static final int tt_splash_hand = 2131232379;
    public static final int tt_splash_hand2 = 2131232380;
    public static final int tt_splash_hand3 = 2131232381;
    public static final int tt_splash_mute = 2131232382;
    public static final int tt_splash_rock = 2131232383;
    public static final int tt_splash_shake_hand = 2131232384;
    public static final int tt_splash_slide_right_bg = 2131232385;
    public static final int tt_splash_slide_right_circle = 2131232386;
    public static final int tt_splash_slide_up_10 = 2131232387;
    public static final int tt_splash_slide_up_arrow = 2131232388;
    public static final int tt_splash_slide_up_bg = 2131232389;
    public static final int tt_splash_slide_up_circle = 2131232390;
    public static final int tt_splash_slide_up_finger = 2131232391;
    public static final int tt_splash_twist = 2131232392;
    public static final int tt_splash_unlock_btn_bg = 2131232393;
    public static final int tt_splash_unlock_icon_empty = 2131232394;
    public static final int tt_splash_unlock_image_arrow = 2131232395;
    public static final int tt_splash_unlock_image_go = 2131232396;
    public static final int tt_splash_unmute = 2131232397;
    public static final int tt_star = 2131232398;
    public static final int tt_star_empty_bg = 2131232399;
    public static final int tt_star_full_bg = 2131232400;
    public static final int tt_star_thick = 2131232401;
    public static final int tt_stop_movebar_textpage = 2131232402;
    public static final int tt_suggestion_logo = 2131232403;
    public static final int tt_tooltip_people = 2131232404;
    /**
     * The six tt_ugen_ entries fill 2131232405 to 2131232410. tt_ugen_muted and tt_ugen_unmuted
     * are not adjacent, because tt_ugen_rating_star sorts between them.
     */
    public static final int tt_ugen_back = 2131232405;
    public static final int tt_ugen_close = 2131232406;
    public static final int tt_ugen_logo = 2131232407;
    public static final int tt_ugen_muted = 2131232408;
    public static final int tt_ugen_rating_star = 2131232409;
    public static final int tt_ugen_unmuted = 2131232410;
    /**
     * tt_unmute is 2131232411, while tt_mute is 2131232334, 77 lower. Alphabetical order alone
     * decides position, so matched names can end up far apart in value.
     */
    public static final int tt_unmute = 2131232411;
    public static final int tt_user = 2131232412;
    public static final int tt_video_close_drawable = 2131232413;
    public static final int tt_video_loading_progress_bar = 2131232414;
    public static final int tt_white_hand = 2131232415;
    public static final int tt_white_righterbackicon_titlebar = 2131232416;
    public static final int tt_white_slide_up = 2131232417;
    public static final int tt_wriggle_union = 2131232418;
    public static final int tt_wriggle_union_white = 2131232419;
    /**
     * The eleven ttdownloader_ entries close the class with the consecutive values 2131232420 to
     * 2131232430. This prefix sorts after every tt_ name, because an underscore sorts after a
     * plain letter.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131232420;
    public static final int ttdownloader_bg_appinfo_dialog = 2131232421;
    public static final int ttdownloader_bg_button_blue_corner = 2131232422;
    public static final int ttdownloader_bg_kllk_btn1 = 2131232423;
    public static final int ttdownloader_bg_kllk_btn2 = 2131232424;
    public static final int ttdownloader_bg_transparent = 2131232425;
    public static final int ttdownloader_bg_white_corner = 2131232426;
    public static final int ttdownloader_dash_line = 2131232427;
    public static final int ttdownloader_icon_back_arrow = 2131232428;
    public static final int ttdownloader_icon_download = 2131232429;
    /**
     * This is the highest value in the class, 2131232430, which is 1654 above the lowest,
     * abc_ab_share_pack_mtrl_alpha at 2131230776. That spread is far wider than the number of
     * fields declared, because of the gaps noted above.
     */
    public static final int ttdownloader_icon_yes = 2131232430;
}
