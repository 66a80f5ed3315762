/*
 * Maps each named string resource to the int identifier that Android's Resources.getString,
 * Context.getString or TextView.setText(int) accept, so code can refer to text by a symbolic
 * constant instead of a bare number. The class holds nothing but static final int fields: nothing
 * is computed, no state changes at runtime, and no call order matters. The identifiers rise
 * strictly in step with the alphabetical order of the field names, so no two fields share a value.
 * Each field is a compile-time constant, so Java copies its value into every class that reads it,
 * and a caller sees a changed value only after that caller is recompiled.
 */
package com.bytedance.gromore;

/**
 * Declared final and given only static members, so it cannot be subclassed and callers read its
 * fields without creating an instance; the dollar sign is legal in a Java identifier, so the
 * constants are written as R$string.name wherever they are used.
 */
public final class R$string {
    /**
     * From this field through abc_toolbar_collapse_description the identifiers run consecutively
     * from 2131886081 to 2131886107, one per field across 27 fields. Inserting an entry in the
     * middle by hand would therefore reuse a neighbour's number, and the two names would then
     * resolve to the same string.
     */
    public static final int abc_action_bar_home_description = 2131886081;
    public static final int abc_action_bar_up_description = 2131886082;
    public static final int abc_action_menu_overflow_description = 2131886083;
    public static final int abc_action_mode_done = 2131886084;
    public static final int abc_activity_chooser_view_see_all = 2131886085;
    public static final int abc_activitychooserview_choose_application = 2131886086;
    public static final int abc_capital_off = 2131886087;
    public static final int abc_capital_on = 2131886088;
    public static final int abc_menu_alt_shortcut_label = 2131886089;
    public static final int abc_menu_ctrl_shortcut_label = 2131886090;
    public static final int abc_menu_delete_shortcut_label = 2131886091;
    public static final int abc_menu_enter_shortcut_label = 2131886092;
    public static final int abc_menu_function_shortcut_label = 2131886093;
    public static final int abc_menu_meta_shortcut_label = 2131886094;
    public static final int abc_menu_shift_shortcut_label = 2131886095;
    public static final int abc_menu_space_shortcut_label = 2131886096;
    public static final int abc_menu_sym_shortcut_label = 2131886097;
    /**
     * The numbers hold no meaning of their own: a lookup such as
     * getString(R$string.abc_prepend_shortcut_label) works only while 2131886098 still matches the
     * resource table packaged with the app. If the two disagree, the lookup returns a different
     * string or throws Resources.NotFoundException.
     */
    public static final int abc_prepend_shortcut_label = 2131886098;
    public static final int abc_search_hint = 2131886099;
    public static final int abc_searchview_description_clear = 2131886100;
    public static final int abc_searchview_description_query = 2131886101;
    public static final int abc_searchview_description_search = 2131886102;
    public static final int abc_searchview_description_submit = 2131886103;
    public static final int abc_searchview_description_voice = 2131886104;
    public static final int abc_shareactionprovider_share_with = 2131886105;
    public static final int abc_shareactionprovider_share_with_application = 2131886106;
    public static final int abc_toolbar_collapse_description = 2131886107;
    /**
     * The sequence jumps here from 2131886107 to 2131886173, a step of 66, so a value cannot be
     * worked out from a field's position in this class; always reference the field by name.
     */
    public static final int app_name = 2131886173;
    /**
     * Each name gets its own identifier even when one name extends another. live_in_loading is
     * 2131886839 and live_in_loading_failed is 2131886840, and passing the wrong one silently
     * shows the other string instead of raising an error.
     */
    public static final int live_in_loading = 2131886839;
    public static final int live_in_loading_failed = 2131886840;
    /**
     * Another jump follows, from 2131886840 to 2131887578 and then 2131887699. The strict rise
     * still holds, which is what keeps every identifier in the class distinct.
     */
    public static final int search_menu_title = 2131887578;
    public static final int status_bar_notification_info_overflow = 2131887699;
    /**
     * From here to the last field, values run without gaps from 2131887806 to 2131887976. That is
     * 171 consecutive numbers for the 171 tt_ fields, so in this block each entry is exactly one
     * more than the entry above it.
     */
    public static final int tt_00_00 = 2131887806;
    public static final int tt_ad = 2131887807;
    public static final int tt_ad_logo_txt = 2131887808;
    public static final int tt_agg_page_close = 2131887809;
    public static final int tt_app_name = 2131887810;
    public static final int tt_app_privacy_dialog_title = 2131887811;
    /**
     * The tt_appdownloader_ entries form an unbroken run from 2131887812 to 2131887860, 49
     * identifiers for 49 fields. Code that chooses one of them by download state still has to name
     * the field directly, because the order follows the alphabet rather than any sequence of
     * states.
     */
    public static final int tt_appdownloader_button_cancel_download = 2131887812;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131887813;
    public static final int tt_appdownloader_button_start_now = 2131887814;
    public static final int tt_appdownloader_download_percent = 2131887815;
    public static final int tt_appdownloader_download_remaining = 2131887816;
    public static final int tt_appdownloader_download_unknown_title = 2131887817;
    public static final int tt_appdownloader_duration_hours = 2131887818;
    public static final int tt_appdownloader_duration_minutes = 2131887819;
    public static final int tt_appdownloader_duration_seconds = 2131887820;
    public static final int tt_appdownloader_jump_unknown_source = 2131887821;
    public static final int tt_appdownloader_label_cancel = 2131887822;
    public static final int tt_appdownloader_label_cancel_directly = 2131887823;
    public static final int tt_appdownloader_label_ok = 2131887824;
    public static final int tt_appdownloader_label_reserve_wifi = 2131887825;
    public static final int tt_appdownloader_notification_download = 2131887826;
    public static final int tt_appdownloader_notification_download_complete_open = 2131887827;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131887828;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131887829;
    public static final int tt_appdownloader_notification_download_continue = 2131887830;
    public static final int tt_appdownloader_notification_download_delete = 2131887831;
    public static final int tt_appdownloader_notification_download_failed = 2131887832;
    public static final int tt_appdownloader_notification_download_install = 2131887833;
    public static final int tt_appdownloader_notification_download_open = 2131887834;
    public static final int tt_appdownloader_notification_download_pause = 2131887835;
    public static final int tt_appdownloader_notification_download_restart = 2131887836;
    public static final int tt_appdownloader_notification_download_resume = 2131887837;
    public static final int tt_appdownloader_notification_download_space_failed = 2131887838;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131887839;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131887840;
    public static final int tt_appdownloader_notification_downloading = 2131887841;
    public static final int tt_appdownloader_notification_install_finished_open = 2131887842;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131887843;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131887844;
    public static final int tt_appdownloader_notification_no_internet_error = 2131887845;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131887846;
    public static final int tt_appdownloader_notification_paused_in_background = 2131887847;
    public static final int tt_appdownloader_notification_pausing = 2131887848;
    public static final int tt_appdownloader_notification_prepare = 2131887849;
    public static final int tt_appdownloader_notification_request_btn_no = 2131887850;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131887851;
    public static final int tt_appdownloader_notification_request_message = 2131887852;
    public static final int tt_appdownloader_notification_request_title = 2131887853;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131887854;
    public static final int tt_appdownloader_resume_in_wifi = 2131887855;
    public static final int tt_appdownloader_tip = 2131887856;
    public static final int tt_appdownloader_wifi_recommended_body = 2131887857;
    public static final int tt_appdownloader_wifi_recommended_title = 2131887858;
    public static final int tt_appdownloader_wifi_required_body = 2131887859;
    public static final int tt_appdownloader_wifi_required_title = 2131887860;
    public static final int tt_application_detail = 2131887861;
    public static final int tt_auto_play_cancel_text = 2131887862;
    /**
     * Several cancel-style names each have their own id: tt_cancel is 2131887863, tt_label_cancel
     * 2131887892, tt_appdownloader_label_cancel 2131887822, tt_common_download_cancel 2131887871
     * and tt_mediation_label_cancel 2131887911. Switching a caller from one to another changes
     * which resource it reads, even where the two texts happen to match.
     */
    public static final int tt_cancel = 2131887863;
    public static final int tt_change_other = 2131887864;
    public static final int tt_click_replay = 2131887865;
    public static final int tt_comment_num = 2131887866;
    public static final int tt_comment_num_backup = 2131887867;
    public static final int tt_comment_score = 2131887868;
    public static final int tt_common_download_app_detail = 2131887869;
    public static final int tt_common_download_app_privacy = 2131887870;
    public static final int tt_common_download_cancel = 2131887871;
    public static final int tt_confirm_download = 2131887872;
    public static final int tt_confirm_download_have_app_name = 2131887873;
    public static final int tt_dislike_comment_hint = 2131887874;
    public static final int tt_dislike_feedback_repeat = 2131887875;
    public static final int tt_dislike_feedback_success = 2131887876;
    public static final int tt_dislike_header_tv_back = 2131887877;
    public static final int tt_dislike_header_tv_title = 2131887878;
    public static final int tt_dislike_other_suggest = 2131887879;
    public static final int tt_dislike_other_suggest_out = 2131887880;
    public static final int tt_dislike_submit = 2131887881;
    public static final int tt_download = 2131887882;
    public static final int tt_download_finish = 2131887883;
    public static final int tt_ecomm_page_reward_acquire = 2131887884;
    public static final int tt_ecomm_page_reward_slide_tip = 2131887885;
    public static final int tt_ecomm_page_reward_tip = 2131887886;
    public static final int tt_ensure_exit = 2131887887;
    public static final int tt_feedback = 2131887888;
    public static final int tt_full_screen_skip_tx = 2131887889;
    public static final int tt_image_download_apk = 2131887890;
    public static final int tt_install = 2131887891;
    public static final int tt_label_cancel = 2131887892;
    /**
     * The same holds for the confirmation labels. tt_label_ok is 2131887893, while
     * tt_appdownloader_label_ok (2131887824) and tt_mediation_label_ok (2131887912) remain
     * separate entries.
     */
    public static final int tt_label_ok = 2131887893;
    public static final int tt_live_back_btn = 2131887894;
    public static final int tt_live_fans_text = 2131887895;
    public static final int tt_live_feed_btn = 2131887896;
    public static final int tt_live_feed_logo = 2131887897;
    public static final int tt_live_finish = 2131887898;
    public static final int tt_live_full_reward_btn = 2131887899;
    public static final int tt_live_loading_btn = 2131887900;
    public static final int tt_live_loading_text = 2131887901;
    public static final int tt_live_watch_text = 2131887902;
    public static final int tt_logo_cn = 2131887903;
    public static final int tt_logo_en = 2131887904;
    /**
     * The tt_mediation_ entries sit consecutively from 2131887905 to 2131887916, twelve fields in
     * all. Any text they hold comes from the resource table, not from this class, so changing a
     * message means editing that resource while leaving this constant alone.
     */
    public static final int tt_mediation_format_adapter_name = 2131887905;
    public static final int tt_mediation_format_error_msg = 2131887906;
    public static final int tt_mediation_format_no_ad_error_msg = 2131887907;
    public static final int tt_mediation_format_setting_error_msg = 2131887908;
    public static final int tt_mediation_format_show_success_msg = 2131887909;
    public static final int tt_mediation_format_success_msg = 2131887910;
    public static final int tt_mediation_label_cancel = 2131887911;
    public static final int tt_mediation_label_ok = 2131887912;
    public static final int tt_mediation_permission_denied = 2131887913;
    /**
     * Each tt_mediation_request_permission_descript_ field is distinct from the
     * tt_request_permission_descript_ field with the same suffix. For external storage the pair is
     * 2131887914 and 2131887930, so resolving one never returns the text behind the other.
     */
    public static final int tt_mediation_request_permission_descript_external_storage = 2131887914;
    public static final int tt_mediation_request_permission_descript_location = 2131887915;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131887916;
    public static final int tt_no_network = 2131887917;
    public static final int tt_open_app_detail_developer = 2131887918;
    public static final int tt_open_app_detail_privacy = 2131887919;
    public static final int tt_open_app_detail_privacy_list = 2131887920;
    public static final int tt_open_app_name = 2131887921;
    public static final int tt_open_app_version = 2131887922;
    public static final int tt_open_landing_page_app_name = 2131887923;
    public static final int tt_permission_denied = 2131887924;
    public static final int tt_permission_list = 2131887925;
    public static final int tt_privacy_back = 2131887926;
    public static final int tt_privacy_policy = 2131887927;
    public static final int tt_privacy_start_download = 2131887928;
    public static final int tt_quit = 2131887929;
    /**
     * This field, 2131887930, and its two siblings for location and read phone state (2131887931
     * and 2131887932) are adjacent only because their names sort together; their closeness in
     * number implies no grouping at runtime.
     */
    public static final int tt_request_permission_descript_external_storage = 2131887930;
    public static final int tt_request_permission_descript_location = 2131887931;
    public static final int tt_request_permission_descript_read_phone_state = 2131887932;
    public static final int tt_retain_tips_message = 2131887933;
    public static final int tt_reward_auto_jump_live = 2131887934;
    public static final int tt_reward_empty = 2131887935;
    public static final int tt_reward_feedback = 2131887936;
    public static final int tt_reward_full_skip_count_down = 2131887937;
    public static final int tt_reward_live_dialog_btn_text = 2131887938;
    public static final int tt_reward_live_dialog_cancel_count_down_text = 2131887939;
    public static final int tt_reward_live_dialog_cancel_text = 2131887940;
    public static final int tt_reward_live_grant = 2131887941;
    public static final int tt_reward_screen_skip_tx = 2131887942;
    public static final int tt_reward_slip_up_lp_tip = 2131887943;
    public static final int tt_reward_slip_up_tip = 2131887944;
    public static final int tt_reward_slip_up_tip2 = 2131887945;
    public static final int tt_slide_up_3d = 2131887946;
    public static final int tt_splash_backup_ad_btn = 2131887947;
    public static final int tt_splash_backup_ad_title = 2131887948;
    public static final int tt_splash_brush_mask_hint = 2131887949;
    public static final int tt_splash_brush_mask_title = 2131887950;
    public static final int tt_splash_click_bar_text = 2131887951;
    public static final int tt_splash_default_click_shake = 2131887952;
    public static final int tt_splash_rock_desc = 2131887953;
    public static final int tt_splash_rock_text = 2131887954;
    public static final int tt_splash_rock_top = 2131887955;
    public static final int tt_splash_rock_top_text = 2131887956;
    public static final int tt_splash_skip_tv_text = 2131887957;
    public static final int tt_splash_wriggle_text = 2131887958;
    public static final int tt_splash_wriggle_top_text = 2131887959;
    public static final int tt_splash_wriggle_top_text_style_17 = 2131887960;
    public static final int tt_text_privacy_app_version = 2131887961;
    public static final int tt_text_privacy_development = 2131887962;
    public static final int tt_tip = 2131887963;
    public static final int tt_unlike = 2131887964;
    /**
     * Java field names are case-sensitive, so tt_video_bytesize (2131887965), tt_video_bytesize_M
     * (2131887966) and tt_video_bytesize_MB (2131887967) are three separate constants. A reference
     * spelled with a lower-case m would not compile against this class.
     */
    public static final int tt_video_bytesize = 2131887965;
    public static final int tt_video_bytesize_M = 2131887966;
    public static final int tt_video_bytesize_MB = 2131887967;
    public static final int tt_video_continue_play = 2131887968;
    public static final int tt_video_dial_phone = 2131887969;
    public static final int tt_video_dial_replay = 2131887970;
    public static final int tt_video_download_apk = 2131887971;
    public static final int tt_video_mobile_go_detail = 2131887972;
    public static final int tt_video_retry_des_txt = 2131887973;
    public static final int tt_video_without_wifi_tips = 2131887974;
    public static final int tt_web_title_default = 2131887975;
    /**
     * This is the largest identifier in the class at 2131887976. It and every other value are
     * positive and below Integer.MAX_VALUE, 2147483647, so each fits an int without overflow, and
     * no field holds 0.
     */
    public static final int tt_will_play = 2131887976;
}
