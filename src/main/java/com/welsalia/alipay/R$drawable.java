/*
 * Maps each drawable resource name to the integer ID that Android resource lookups take, one
 * public static final int per drawable, with no methods and no instance state. Every field is a
 * static final int set to a literal, so each is a compile-time constant that javac copies into any
 * class that reads it. A reader therefore keeps the value it was compiled against rather than
 * reading the field at run time. The values must agree with the resource table packaged with this
 * class, because a lookup such as Resources.getDrawable with an ID missing from that table throws
 * Resources.NotFoundException. Names sort alphabetically down the listing, and the values rise
 * with them from 0x7f080038 to 0x7f0806c5.
 */
package com.welsalia.alipay;

/**
 * Declared final and holding only static constants, so nothing subclasses it and nothing needs an
 * instance; callers read fields through the class name. Every value here shares the upper 16 bits
 * 0x7f08, so any int whose upper half differs cannot match a field in this class.
 */
public final class R$drawable {
  /**
   * Lowest value in the class, with low 16 bits 0x0038, which is 56, so entries do not start at
   * zero. In the standard Android ID layout 0xPPTTEEEE, the top byte 0x7f is the package byte, the
   * next byte 0x08 is the type, and the low 16 bits are the entry index.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080038;

  /**
   * Exactly one above the previous field, since 0x7f080039 minus 0x7f080038 is 1. Neighbouring
   * names often get neighbouring values, but code must not derive one ID by adding to another,
   * because the sequence has gaps further down.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080039;

  public static final int abc_btn_borderless_material = 0x7f08003a;

  public static final int abc_btn_check_material = 0x7f08003b;

  public static final int abc_btn_check_material_anim = 0x7f08003c;

  /**
   * This field and the next form a pair at 0x7f08003d and 0x7f08003e whose names end in _000 and
   * _015. Those suffixes belong to the name only, and the values still step by one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003e;

  public static final int abc_btn_colored_material = 0x7f08003f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080040;

  public static final int abc_btn_radio_material = 0x7f080041;

  public static final int abc_btn_radio_material_anim = 0x7f080042;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080043;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080044;

  /**
   * The suffixes 00001 and 00012 on this field and the next do not set the values; 0x7f080045 and
   * 0x7f080046 simply follow alphabetical position.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080045;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080046;

  public static final int abc_cab_background_internal_bg = 0x7f080047;

  public static final int abc_cab_background_top_material = 0x7f080048;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080049;

  public static final int abc_control_background_material = 0x7f08004a;

  public static final int abc_dialog_material_background = 0x7f08004b;

  public static final int abc_edit_text_material = 0x7f08004c;

  public static final int abc_ic_ab_back_material = 0x7f08004d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004e;

  public static final int abc_ic_clear_material = 0x7f08004f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080050;

  public static final int abc_ic_go_search_api_material = 0x7f080051;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080052;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080053;

  public static final int abc_ic_menu_overflow_material = 0x7f080054;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080055;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080056;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080057;

  public static final int abc_ic_search_api_material = 0x7f080058;

  public static final int abc_ic_voice_search_api_material = 0x7f080059;

  public static final int abc_item_background_holo_dark = 0x7f08005a;

  public static final int abc_item_background_holo_light = 0x7f08005b;

  public static final int abc_list_divider_material = 0x7f08005c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005d;

  public static final int abc_list_focused_holo = 0x7f08005e;

  public static final int abc_list_longpressed_holo = 0x7f08005f;

  public static final int abc_list_pressed_holo_dark = 0x7f080060;

  public static final int abc_list_pressed_holo_light = 0x7f080061;

  /**
   * The dark and light variants sit at 0x62 and 0x63 because their names differ only in the last
   * word, which keeps them adjacent in sorted order and therefore adjacent in value.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080062;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080063;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080064;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080065;

  public static final int abc_list_selector_holo_dark = 0x7f080066;

  public static final int abc_list_selector_holo_light = 0x7f080067;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080068;

  public static final int abc_popup_background_mtrl_mult = 0x7f080069;

  public static final int abc_ratingbar_indicator_material = 0x7f08006a;

  public static final int abc_ratingbar_material = 0x7f08006b;

  public static final int abc_ratingbar_small_material = 0x7f08006c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080070;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080071;

  public static final int abc_seekbar_thumb_material = 0x7f080072;

  public static final int abc_seekbar_tick_mark_material = 0x7f080073;

  public static final int abc_seekbar_track_material = 0x7f080074;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080075;

  public static final int abc_spinner_textfield_background_material = 0x7f080076;

  public static final int abc_star_black_48dp = 0x7f080077;

  public static final int abc_star_half_black_48dp = 0x7f080078;

  public static final int abc_switch_thumb_material = 0x7f080079;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08007a;

  public static final int abc_tab_indicator_material = 0x7f08007b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007c;

  public static final int abc_text_cursor_material = 0x7f08007d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08007e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080080;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080081;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080082;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080083;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080084;

  public static final int abc_textfield_search_material = 0x7f080085;

  /**
   * Last of the abc_ run, which covers 0x7f080038 to 0x7f080086 with no gaps. Since 0x86 minus
   * 0x38 is 78, that gives 79 consecutive values for the 79 abc_ fields.
   */
  public static final int abc_vector_test = 0x7f080086;

  /**
   * First gap in the sequence: the value jumps from 0x7f080086 to 0x7f08008c, skipping five values
   * that no field here holds. A loop over a numeric range would therefore hit IDs that have no
   * name in this class.
   */
  public static final int ahzy_arrow_right = 0x7f08008c;

  /**
   * Another jump, from 0x8c to 0xb2, a difference of 38. This field and the next, 0x7f0800b2 and
   * 0x7f0800b3, are adjacent again.
   */
  public static final int avd_hide_password = 0x7f0800b2;

  public static final int avd_show_password = 0x7f0800b3;

  public static final int bd_bg_blur_white = 0x7f0800b7;

  public static final int bd_bg_round_corner_blue = 0x7f0800bd;

  public static final int bd_bg_square_round_corner_blue = 0x7f0800be;

  /**
   * Jumps from 0x7f0800be to 0x7f080109, a difference of 75, even though it shares the bd_ prefix
   * with the fields above. A common prefix does not guarantee adjacent values.
   */
  public static final int bd_progress_bar_horizontal_blue = 0x7f080109;

  public static final int bd_rsp_big_red_heart = 0x7f08010a;

  public static final int bd_rsp_small_red_heart = 0x7f08010b;

  /**
   * The four btn_checkbox_ fields run from 0x7f080153 to 0x7f080156 without a break. The btn_
   * group then skips 0x157 and 0x158 before resuming at 0x159.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080153;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080154;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080155;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080156;

  public static final int btn_pricacy_policy_enter_bg = 0x7f080159;

  public static final int btn_radio_off_mtrl = 0x7f08015a;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08015b;

  public static final int btn_radio_on_mtrl = 0x7f08015c;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08015d;

  /**
   * This field and the next close the btn_ run at 0x7f08015e and 0x7f08015f. From 0x159 to 0x15f,
   * the seven fields are contiguous.
   */
  public static final int btn_update_cancel_bg = 0x7f08015e;

  public static final int btn_update_now_bg = 0x7f08015f;

  /**
   * The five design_ fields hold 0x7f080178 through 0x7f08017c in an unbroken run, after 24
   * unnamed values following 0x15f.
   */
  public static final int design_fab_background = 0x7f080178;

  public static final int design_ic_visibility = 0x7f080179;

  public static final int design_ic_visibility_off = 0x7f08017a;

  public static final int design_password_eye = 0x7f08017b;

  public static final int design_snackbar_background = 0x7f08017c;

  /**
   * The gdt_ pair sits at 0x7f080217 and 0x7f080218. The difference from 0x17c is 155, the widest
   * jump so far in the listing.
   */
  public static final int gdt_ic_express_pause = 0x7f080217;

  public static final int gdt_ic_express_play = 0x7f080218;

  public static final int ic_back_close = 0x7f08026b;

  public static final int ic_clock_black_24dp = 0x7f080287;

  public static final int ic_close = 0x7f080288;

  public static final int ic_keyboard_black_24dp = 0x7f0802f4;

  /**
   * At 0x7f0802f5, directly after the field at 0x7f0802f4. A value like this is what a
   * setImageResource or getDrawable call receives; it is an index into the resource table, not a
   * drawable object.
   */
  public static final int ic_launcher = 0x7f0802f5;

  public static final int ic_login_agree_select = 0x7f0802f8;

  public static final int ic_login_agree_unselect = 0x7f0802f9;

  /**
   * The ic_m3_ trio takes 0x2fa to 0x2fc, and the ic_mtrl_ group resumes at 0x301, leaving four
   * values between them unnamed here.
   */
  public static final int ic_m3_chip_check = 0x7f0802fa;

  public static final int ic_m3_chip_checked_circle = 0x7f0802fb;

  public static final int ic_m3_chip_close = 0x7f0802fc;

  public static final int ic_mtrl_checked_circle = 0x7f080301;

  public static final int ic_mtrl_chip_checked_black = 0x7f080302;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080303;

  public static final int ic_mtrl_chip_close_circle = 0x7f080304;

  public static final int ic_qq = 0x7f08030d;

  public static final int ic_stat_bd_notif_download = 0x7f08031d;

  /**
   * Last ic_ field, at 0x7f08035f. The two fields above it sit at 0x30d and 0x31d, sixteen apart,
   * so spacing varies even within one prefix.
   */
  public static final int ic_wechat = 0x7f08035f;

  /**
   * Opens the ksad_ block at 0x7f0803bc, the largest prefix group with 204 fields, ending at
   * 0x7f0804b0. That span covers 245 values, so 41 of them carry no ksad_ name; 0x3bf, skipped
   * just below this field, is the first.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0803bc;

  public static final int ksad_ad_dislike_gray = 0x7f0803bd;

  public static final int ksad_ad_hand = 0x7f0803be;

  public static final int ksad_ad_live_end = 0x7f0803c0;

  public static final int ksad_api_default_app_icon = 0x7f0803c1;

  public static final int ksad_arrow_left = 0x7f0803c2;

  public static final int ksad_author_icon_bg = 0x7f0803c4;

  public static final int ksad_click_wave_bg = 0x7f0803c6;

  public static final int ksad_compliance_view_bg = 0x7f0803c8;

  public static final int ksad_compliance_white_bg = 0x7f0803c9;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0803ca;

  public static final int ksad_coupon_dialog_bg = 0x7f0803cb;

  public static final int ksad_default_app_icon = 0x7f0803cc;

  public static final int ksad_download_progress_mask_bg = 0x7f0803cd;

  public static final int ksad_draw_bottom_bg = 0x7f0803ce;

  public static final int ksad_draw_card_close = 0x7f0803cf;

  public static final int ksad_draw_card_white_bg = 0x7f0803d0;

  public static final int ksad_draw_concert_light_bg = 0x7f0803d1;

  public static final int ksad_draw_convert_light_press = 0x7f0803d2;

  public static final int ksad_draw_convert_light_unpress = 0x7f0803d3;

  public static final int ksad_draw_convert_normal_bg = 0x7f0803d4;

  public static final int ksad_draw_download_progress = 0x7f0803d5;

  /**
   * Jumps from 0x3d5 to 0x3e0, and the ten values between them have no name here. For that reason,
   * ksad_ fields cannot be walked by incrementing an ID.
   */
  public static final int ksad_feed_app_download_before_bg = 0x7f0803e0;

  public static final int ksad_feed_download_progress = 0x7f0803e3;

  public static final int ksad_feed_immerse_image_bg = 0x7f0803e5;

  public static final int ksad_feed_immerse_video_bg = 0x7f0803e6;

  public static final int ksad_feed_shake_bg = 0x7f0803e9;

  public static final int ksad_feed_webview_bg = 0x7f0803ea;

  public static final int ksad_ic_arrow_right = 0x7f0803eb;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0803ec;

  public static final int ksad_ic_clock = 0x7f0803ed;

  public static final int ksad_ic_clock_grey = 0x7f0803ee;

  public static final int ksad_ic_default_user_avatar = 0x7f0803ef;

  public static final int ksad_ic_fire = 0x7f0803f0;

  public static final int ksad_ic_reflux_recommend = 0x7f0803f1;

  public static final int ksad_ic_rotate_line = 0x7f0803f2;

  public static final int ksad_ic_rotate_phone = 0x7f0803f3;

  /**
   * 0x3f4 is skipped just before this field. From here the run is unbroken up to 0x41b, with 39
   * fields for 39 values.
   */
  public static final int ksad_ic_shake_hand = 0x7f0803f5;

  public static final int ksad_ic_shake_phone = 0x7f0803f6;

  public static final int ksad_icon_auto_close = 0x7f0803f7;

  public static final int ksad_image_player_sweep1 = 0x7f0803f8;

  public static final int ksad_image_player_sweep2 = 0x7f0803f9;

  public static final int ksad_install_dialog_bg = 0x7f0803fa;

  public static final int ksad_install_tips_bg = 0x7f0803fb;

  public static final int ksad_install_tips_bottom_bg = 0x7f0803fc;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0803fd;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0803fe;

  public static final int ksad_install_tips_ic_close = 0x7f0803ff;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080400;

  public static final int ksad_interstitial_btn_bg = 0x7f080401;

  public static final int ksad_interstitial_btn_voice = 0x7f080402;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f080403;

  public static final int ksad_interstitial_close = 0x7f080404;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f080405;

  public static final int ksad_interstitial_left_arrow = 0x7f080406;

  public static final int ksad_interstitial_left_slide_bg = 0x7f080407;

  public static final int ksad_interstitial_mute = 0x7f080408;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f080409;

  public static final int ksad_interstitial_right_arrow = 0x7f08040a;

  public static final int ksad_interstitial_right_slide_bg = 0x7f08040b;

  public static final int ksad_interstitial_toast_bg = 0x7f08040c;

  public static final int ksad_interstitial_toast_logo = 0x7f08040d;

  public static final int ksad_interstitial_unmute = 0x7f08040e;

  public static final int ksad_interstitial_video_play = 0x7f08040f;

  public static final int ksad_jinniu_light_sweep = 0x7f080410;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f080411;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f080412;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f080413;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f080414;

  public static final int ksad_live_top_back = 0x7f080415;

  public static final int ksad_logo_bg_big_radius = 0x7f080416;

  public static final int ksad_logo_gray = 0x7f080417;

  public static final int ksad_logo_white = 0x7f080418;

  public static final int ksad_main_color_card_bg = 0x7f080419;

  public static final int ksad_message_toast_2_bg = 0x7f08041a;

  public static final int ksad_message_toast_bg = 0x7f08041b;

  /**
   * Resumes at 0x420 after 0x41b, skipping four values. From here to 0x45f the run is again
   * unbroken, 64 fields for 64 values.
   */
  public static final int ksad_native_video_duration_bg = 0x7f080420;

  public static final int ksad_navi_back_selector = 0x7f080421;

  public static final int ksad_navi_close_selector = 0x7f080422;

  public static final int ksad_navigation_back = 0x7f080423;

  public static final int ksad_navigation_back_pressed = 0x7f080424;

  public static final int ksad_navigation_close = 0x7f080425;

  public static final int ksad_navigation_close_pressed = 0x7f080426;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080427;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080428;

  public static final int ksad_notification_default_icon = 0x7f080429;

  public static final int ksad_notification_install_bg = 0x7f08042a;

  public static final int ksad_notification_progress = 0x7f08042b;

  public static final int ksad_notification_small_icon = 0x7f08042c;

  public static final int ksad_page_close = 0x7f08042d;

  public static final int ksad_photo_video_play_icon_2 = 0x7f08042e;

  public static final int ksad_play_again_dialog_img = 0x7f08042f;

  public static final int ksad_play_again_dialog_img_bg = 0x7f080430;

  public static final int ksad_playable_pre_tips_bg = 0x7f080431;

  public static final int ksad_reward_apk_stars_divider = 0x7f080432;

  public static final int ksad_reward_apk_tags_divider = 0x7f080433;

  public static final int ksad_reward_call_bg = 0x7f080434;

  public static final int ksad_reward_card_bg = 0x7f080435;

  public static final int ksad_reward_card_close = 0x7f080436;

  public static final int ksad_reward_card_tag_bg = 0x7f080437;

  public static final int ksad_reward_card_tag_white_bg = 0x7f080438;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080439;

  public static final int ksad_reward_deep_task_view_bg = 0x7f08043a;

  public static final int ksad_reward_follow_add = 0x7f08043b;

  public static final int ksad_reward_follow_arrow_down = 0x7f08043c;

  public static final int ksad_reward_gift = 0x7f08043d;

  public static final int ksad_reward_install_btn_bg = 0x7f08043e;

  public static final int ksad_reward_jinniu_close = 0x7f08043f;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f080440;

  public static final int ksad_reward_live_app_download_bg = 0x7f080441;

  public static final int ksad_reward_live_download_progress = 0x7f080442;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080443;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f080444;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080445;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080446;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080447;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080448;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080449;

  public static final int ksad_reward_preview_bottom_bg = 0x7f08044a;

  public static final int ksad_reward_preview_close = 0x7f08044b;

  public static final int ksad_reward_preview_top_gift = 0x7f08044c;

  public static final int ksad_reward_preview_topbar_progress = 0x7f08044d;

  public static final int ksad_reward_red_right_arrow = 0x7f08044e;

  public static final int ksad_reward_reflux_recommand = 0x7f08044f;

  public static final int ksad_reward_reflux_title_close = 0x7f080450;

  public static final int ksad_reward_step_big_icon_forground = 0x7f080451;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080452;

  public static final int ksad_reward_step_icon_checked = 0x7f080453;

  public static final int ksad_reward_task_dialog_bg = 0x7f080454;

  public static final int ksad_sdk_logo = 0x7f080455;

  public static final int ksad_seconed_confirm_bg = 0x7f080456;

  public static final int ksad_seekbar_btn_slider = 0x7f080457;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f080458;

  public static final int ksad_shake_center_bg = 0x7f080459;

  public static final int ksad_shake_layout_bg = 0x7f08045a;

  public static final int ksad_shake_tips_bg = 0x7f08045b;

  public static final int ksad_shake_tips_icon_bg = 0x7f08045c;

  public static final int ksad_skip_view_bg = 0x7f08045d;

  public static final int ksad_slide_hand = 0x7f08045e;

  public static final int ksad_slide_hand_bg = 0x7f08045f;

  /**
   * At 0x461 this field skips 0x460, and the next field skips 0x462, so the splash fields begin in
   * short broken steps.
   */
  public static final int ksad_splash_actionbar_bg = 0x7f080461;

  public static final int ksad_splash_bg_slide = 0x7f080463;

  public static final int ksad_splash_default_bgimg = 0x7f080464;

  public static final int ksad_splash_default_icon = 0x7f080465;

  public static final int ksad_splash_endcard_btn_bg = 0x7f080467;

  public static final int ksad_splash_endcard_close = 0x7f080468;

  public static final int ksad_splash_endcard_close_bg = 0x7f080469;

  public static final int ksad_splash_endcard_giftbox = 0x7f08046a;

  public static final int ksad_splash_endcard_title = 0x7f08046b;

  public static final int ksad_splash_float_white_bg = 0x7f08046c;

  public static final int ksad_splash_hand = 0x7f08046d;

  public static final int ksad_splash_hand_lb = 0x7f08046e;

  public static final int ksad_splash_hand_lt = 0x7f08046f;

  public static final int ksad_splash_hand_rb = 0x7f080470;

  public static final int ksad_splash_hand_rt = 0x7f080471;

  public static final int ksad_splash_logo = 0x7f080473;

  public static final int ksad_splash_logo_bg = 0x7f080474;

  public static final int ksad_splash_mute = 0x7f080475;

  public static final int ksad_splash_mute_pressed = 0x7f080476;

  /**
   * At 0x47e this field follows 0x476, and the next field jumps again to 0x484, so the splash
   * fields are split across several runs.
   */
  public static final int ksad_splash_side_bg = 0x7f08047e;

  public static final int ksad_splash_sound_selector = 0x7f080484;

  public static final int ksad_splash_unmute = 0x7f080485;

  public static final int ksad_splash_unmute_pressed = 0x7f080486;

  /**
   * 0x487 is skipped just before this field. From here the ksad_ run is unbroken up to 0x4b0, with
   * 41 fields filling 41 values.
   */
  public static final int ksad_splash_vplus_close = 0x7f080488;

  public static final int ksad_split_mini_video_close_btn = 0x7f080489;

  public static final int ksad_star_checked = 0x7f08048a;

  public static final int ksad_star_half = 0x7f08048b;

  public static final int ksad_star_unchecked = 0x7f08048c;

  public static final int ksad_tips_card_bg = 0x7f08048d;

  public static final int ksad_toast_corner_bg = 0x7f08048e;

  public static final int ksad_toast_text = 0x7f08048f;

  public static final int ksad_video_actionbar_app_progress = 0x7f080490;

  public static final int ksad_video_actionbar_cover_bg = 0x7f080491;

  public static final int ksad_video_actionbar_cover_normal = 0x7f080492;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f080493;

  public static final int ksad_video_actionbar_h5_bg = 0x7f080494;

  public static final int ksad_video_app_12_bg = 0x7f080495;

  public static final int ksad_video_app_16_bg = 0x7f080496;

  public static final int ksad_video_app_20_bg = 0x7f080497;

  public static final int ksad_video_btn_bg = 0x7f080498;

  public static final int ksad_video_closedialog_bg = 0x7f080499;

  public static final int ksad_video_install_bg = 0x7f08049a;

  /**
   * The numbers in this name and the next, 165 and 176, do not feed into the values 0x49b and
   * 0x49c, which only reflect sort order.
   */
  public static final int ksad_video_play_165 = 0x7f08049b;

  public static final int ksad_video_play_176 = 0x7f08049c;

  public static final int ksad_video_player_back_btn = 0x7f08049d;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08049e;

  public static final int ksad_video_player_fullscreen_btn = 0x7f08049f;

  public static final int ksad_video_player_pause_btn = 0x7f0804a0;

  public static final int ksad_video_player_pause_center = 0x7f0804a1;

  public static final int ksad_video_player_play_btn = 0x7f0804a2;

  public static final int ksad_video_progress = 0x7f0804a3;

  public static final int ksad_video_progress_normal = 0x7f0804a4;

  public static final int ksad_video_reward_deep_task_icon = 0x7f0804a5;

  public static final int ksad_video_reward_icon = 0x7f0804a6;

  public static final int ksad_video_skip_icon = 0x7f0804a7;

  public static final int ksad_video_sound_close = 0x7f0804a8;

  public static final int ksad_video_sound_open = 0x7f0804a9;

  public static final int ksad_video_sound_selector = 0x7f0804aa;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0804ab;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0804ac;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0804ad;

  public static final int ksad_web_reward_task_img = 0x7f0804ae;

  public static final int ksad_web_reward_task_text_bg = 0x7f0804af;

  public static final int ksad_web_tip_bar_close_button = 0x7f0804b0;

  /**
   * The live_loading_ pair sits at 0x4b9 and 0x4ba, skipping eight values after the last ksad_
   * entry.
   */
  public static final int live_loading_anim = 0x7f0804b9;

  public static final int live_loading_background = 0x7f0804ba;

  /**
   * The m3_ and material_ fields form one unbroken run from 0x7f0804ee to 0x7f0804ff. Since 0x4ff
   * minus 0x4ee is 17, that gives eighteen values for eighteen fields.
   */
  public static final int m3_appbar_background = 0x7f0804ee;

  public static final int m3_popupmenu_background_overlay = 0x7f0804ef;

  public static final int m3_radiobutton_ripple = 0x7f0804f0;

  public static final int m3_selection_control_ripple = 0x7f0804f1;

  public static final int m3_tabs_background = 0x7f0804f2;

  public static final int m3_tabs_line_indicator = 0x7f0804f3;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0804f4;

  public static final int m3_tabs_transparent_background = 0x7f0804f5;

  public static final int material_cursor_drawable = 0x7f0804f6;

  public static final int material_ic_calendar_black_24dp = 0x7f0804f7;

  public static final int material_ic_clear_black_24dp = 0x7f0804f8;

  public static final int material_ic_edit_black_24dp = 0x7f0804f9;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804fa;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804fb;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804fc;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804fd;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804fe;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804ff;

  /**
   * The mtrl_ fields and navigation_empty_icon run from 0x50d to 0x517, eleven contiguous values.
   */
  public static final int mtrl_dialog_background = 0x7f08050d;

  public static final int mtrl_dropdown_arrow = 0x7f08050e;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08050f;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080510;

  public static final int mtrl_ic_cancel = 0x7f080511;

  public static final int mtrl_ic_error = 0x7f080512;

  public static final int mtrl_navigation_bar_item_background = 0x7f080513;

  public static final int mtrl_popupmenu_background = 0x7f080514;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080515;

  public static final int mtrl_tabs_default_indicator = 0x7f080516;

  public static final int navigation_empty_icon = 0x7f080517;

  /**
   * The notification_ and notify_ fields take 0x51c to 0x527, twelve in a row, after skipping
   * 0x518 to 0x51b.
   */
  public static final int notification_action_background = 0x7f08051c;

  public static final int notification_bg = 0x7f08051d;

  public static final int notification_bg_low = 0x7f08051e;

  public static final int notification_bg_low_normal = 0x7f08051f;

  public static final int notification_bg_low_pressed = 0x7f080520;

  public static final int notification_bg_normal = 0x7f080521;

  public static final int notification_bg_normal_pressed = 0x7f080522;

  public static final int notification_icon_background = 0x7f080523;

  public static final int notification_template_icon_bg = 0x7f080524;

  public static final int notification_template_icon_low_bg = 0x7f080525;

  public static final int notification_tile_bg = 0x7f080526;

  public static final int notify_panel_notification_icon_bg = 0x7f080527;

  /**
   * Sits at 0x57b, directly before the qmui_ block, after a jump of 84 from 0x527.
   */
  public static final int public_fff_fff_16_bg = 0x7f08057b;

  /**
   * The qmui_ fields run without a gap from 0x7f08057c to 0x7f08059c. Since 0x59c minus 0x57c is
   * 32, that gives 33 values for the 33 fields.
   */
  public static final int qmui_divider = 0x7f08057c;

  public static final int qmui_divider_bottom_bitmap = 0x7f08057d;

  public static final int qmui_divider_top_bitmap = 0x7f08057e;

  public static final int qmui_icon_checkbox_checked = 0x7f08057f;

  public static final int qmui_icon_checkbox_normal = 0x7f080580;

  public static final int qmui_icon_checkmark = 0x7f080581;

  public static final int qmui_icon_chevron = 0x7f080582;

  public static final int qmui_icon_notify_done = 0x7f080583;

  public static final int qmui_icon_notify_error = 0x7f080584;

  public static final int qmui_icon_notify_info = 0x7f080585;

  public static final int qmui_icon_popup_close = 0x7f080586;

  public static final int qmui_icon_popup_close_with_bg = 0x7f080587;

  public static final int qmui_icon_pull_down = 0x7f080588;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f080589;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f08058a;

  public static final int qmui_icon_scroll_bar = 0x7f08058b;

  public static final int qmui_icon_switch_checked = 0x7f08058c;

  public static final int qmui_icon_switch_normal = 0x7f08058d;

  public static final int qmui_icon_tip_new = 0x7f08058e;

  public static final int qmui_icon_topbar_back = 0x7f08058f;

  public static final int qmui_popup_arrow_down = 0x7f080590;

  public static final int qmui_popup_bg = 0x7f080591;

  public static final int qmui_s_checkbox = 0x7f080592;

  public static final int qmui_s_icon_switch = 0x7f080593;

  public static final int qmui_s_list_item_bg_1 = 0x7f080594;

  public static final int qmui_s_list_item_bg_2 = 0x7f080595;

  public static final int qmui_s_switch_thumb = 0x7f080596;

  public static final int qmui_s_switch_track = 0x7f080597;

  public static final int qmui_switch_thumb = 0x7f080598;

  public static final int qmui_switch_thumb_checked = 0x7f080599;

  public static final int qmui_switch_track = 0x7f08059a;

  public static final int qmui_switch_track_checked = 0x7f08059b;

  public static final int qmui_tips_point = 0x7f08059c;

  /**
   * The test_ pair sits at 0x603 and 0x604, then the tooltip_ pair at 0x60d and 0x60e. Each pair
   * is contiguous, but eight values lie between them.
   */
  public static final int test_custom_background = 0x7f080603;

  public static final int test_level_drawable = 0x7f080604;

  public static final int tooltip_frame_dark = 0x7f08060d;

  public static final int tooltip_frame_light = 0x7f08060e;

  /**
   * Seven tt_appdownloader_ fields fill 0x620 to 0x626. The variants with _new and _night suffixes
   * are just the next entries, not offsets computed from a base.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080620;

  public static final int tt_appdownloader_action_new_bg = 0x7f080621;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080622;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080623;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080624;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080625;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080626;

  /**
   * ttdownloader_ sorts after tt_appdownloader_ because the underscore precedes the letter d in
   * ASCII. Its eleven fields fill 0x6a4 to 0x6ae without a gap.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0806a4;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0806a5;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0806a6;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0806a7;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0806a8;

  public static final int ttdownloader_bg_transparent = 0x7f0806a9;

  public static final int ttdownloader_bg_white_corner = 0x7f0806aa;

  public static final int ttdownloader_dash_line = 0x7f0806ab;

  public static final int ttdownloader_icon_back_arrow = 0x7f0806ac;

  public static final int ttdownloader_icon_download = 0x7f0806ad;

  public static final int ttdownloader_icon_yes = 0x7f0806ae;

  /**
   * Highest value in the class, 0x7f0806c5, which is 23 past the last ttdownloader_ field. Across
   * the class, 427 fields spread over the 1678 values from 0x38 to 0x6c5, so only about a quarter
   * of that range is named here. All values are distinct, so any two of them can serve together as
   * case labels in one switch.
   */
  public static final int update_top = 0x7f0806c5;
}
