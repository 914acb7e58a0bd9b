/*
 * Declares integer identifiers for drawable resources, one public static final int per name, with
 * no methods and no mutable state. All 481 values share the upper half 0x7f07, and their lower
 * half runs from 0x0006 to 0x01e6 with no gap, rising by exactly one from each field to the next
 * in declaration order. Callers read the fields directly through the class name. Every value is a
 * compile-time constant, so it is copied into each class that uses it when that class compiles,
 * and a changed value only reaches code that is compiled again.
 */
package com.cybeto.shop;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; the fields are reached through the class name alone. Each field is a
 * constant variable, so any of them can serve as a switch case label or an annotation element.
 * Because the values strictly rise, no two fields are equal, and a switch that lists several of
 * them never has duplicate case labels.
 */
public final class R$drawable {
  /**
   * Lowest value in the class, with lower half 0x0006. In decimal, 0x7f070000 is 127 × 16777216 +
   * 7 × 65536 = 2131165184, so this field is 2131165190. No field here uses a lower half from
   * 0x0000 to 0x0005, so an id in that range never equals any constant of this class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Field number k, counting from zero, holds 0x7f070006 + k; here k = 1 gives 0x7f070007. Each
   * value is a literal written on its own line, and nothing derives it from its neighbour, so the
   * one-step spacing holds only as long as every literal is kept in step when fields are added or
   * removed.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  /**
   * Sixteenth field, so k = 15 and the lower half is 0x0006 + 15 = 0x0015. Added to the decimal
   * base 2131165184, that gives 2131165205. This is the same value the field's literal spells out.
   */
  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_star_black_48dp = 0x7f070045;

  public static final int abc_star_half_black_48dp = 0x7f070046;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  public static final int abc_text_cursor_material = 0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  /**
   * Last of the 79 fields whose names begin with abc_, covering lower halves 0x0006 through 0x0054
   * (0x54 − 0x06 + 1 = 84 − 6 + 1 = 79). Within that block a member's value is the block start
   * plus its position, so the tenth abc_ field is 0x0006 + 9 = 0x000f.
   */
  public static final int abc_vector_test = 0x7f070054;

  /**
   * First value after the abc_ block, 0x0055, exactly one above that block's last value 0x0054.
   * The groups of shared name prefixes sit back to back, so each group's first value is one above
   * the previous group's last.
   */
  public static final int arrow_balloon_library_skydoves = 0x7f070055;

  public static final int arrows_down = 0x7f070056;

  /**
   * Opens the 12 fields whose names begin with authsdk_, which run from 0x0057 to 0x0062: 0x62 −
   * 0x57 + 1 = 98 − 87 + 1 = 12. The twelfth of them, authsdk_waiting_icon, therefore sits at
   * 0x0057 + 11.
   */
  public static final int authsdk_bg_loading_dialog = 0x7f070057;

  public static final int authsdk_checkbox_checked_bg = 0x7f070058;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f070059;

  public static final int authsdk_dialog_login_btn_bg = 0x7f07005a;

  public static final int authsdk_dialog_shape_corner = 0x7f07005b;

  public static final int authsdk_load_dot_white = 0x7f07005c;

  public static final int authsdk_privacy_btn = 0x7f07005d;

  public static final int authsdk_privacy_btn_normal = 0x7f07005e;

  public static final int authsdk_privacy_btn_press = 0x7f07005f;

  public static final int authsdk_privacyclose_bg = 0x7f070060;

  public static final int authsdk_return_bg = 0x7f070061;

  public static final int authsdk_waiting_icon = 0x7f070062;

  public static final int avd_hide_password = 0x7f070063;

  public static final int avd_show_password = 0x7f070064;

  public static final int baseline_keyboard_arrow_right_24 = 0x7f070065;

  /**
   * Opens the 16 fields whose names begin with bg_, with lower halves 0x0066 through 0x0075 (117 −
   * 102 + 1 = 16). The same prefix and a similar stem do not make two values related beyond their
   * order. For example, the two fields ending in _corner20 and _corner16 under the 4a4a_3636 stem
   * differ by exactly one only because they are adjacent.
   */
  public static final int bg_apply_strip = 0x7f070066;

  public static final int bg_apply_strip_root = 0x7f070067;

  public static final int bg_gradient_0ff_fff = 0x7f070068;

  public static final int bg_gradient_2519_6f5b_corner20 = 0x7f070069;

  public static final int bg_gradient_33_80 = 0x7f07006a;

  public static final int bg_gradient_346e_362b = 0x7f07006b;

  public static final int bg_gradient_346e_362b_corner20 = 0x7f07006c;

  public static final int bg_gradient_36_fff = 0x7f07006d;

  public static final int bg_gradient_4a4a_3636_corner16 = 0x7f07006e;

  public static final int bg_gradient_4a4a_3636_corner20 = 0x7f07006f;

  public static final int bg_gradient_8069_4828_corner20 = 0x7f070070;

  public static final int bg_gradient_ff_f7 = 0x7f070071;

  public static final int bg_gradient_fff_0ff = 0x7f070072;

  public static final int bg_placeholder = 0x7f070073;

  public static final int bg_rect_red_btn_corner20_disabled = 0x7f070074;

  public static final int bg_splash = 0x7f070075;

  public static final int brvah_sample_footer_loading = 0x7f070076;

  public static final int brvah_sample_footer_loading_progress = 0x7f070077;

  public static final int btn_checkbox_checked_mtrl = 0x7f070078;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070079;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07007a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007b;

  /**
   * Opens the 11 fields whose names begin with btn_keyboard_, from 0x007c to 0x0086 (134 − 124 + 1
   * = 11). Values are positive throughout the class because the top byte 0x7f has its high bit
   * clear, so sign-sensitive comparisons and widening to long leave every value unchanged.
   */
  public static final int btn_keyboard_abc_key = 0x7f07007c;

  public static final int btn_keyboard_key = 0x7f07007d;

  public static final int btn_keyboard_key2 = 0x7f07007e;

  public static final int btn_keyboard_key3 = 0x7f07007f;

  public static final int btn_keyboard_key_123 = 0x7f070080;

  public static final int btn_keyboard_key_change = 0x7f070081;

  public static final int btn_keyboard_key_delete = 0x7f070082;

  public static final int btn_keyboard_key_num_delete = 0x7f070083;

  public static final int btn_keyboard_key_pull = 0x7f070084;

  public static final int btn_keyboard_key_shift = 0x7f070085;

  public static final int btn_keyboard_key_space = 0x7f070086;

  public static final int btn_radio_off_mtrl = 0x7f070087;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070088;

  public static final int btn_radio_on_mtrl = 0x7f070089;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008a;

  public static final int check_notification_bg = 0x7f07008b;

  public static final int commiunity_ic_author = 0x7f07008c;

  public static final int common_rect_red_button_selector = 0x7f07008d;

  public static final int community_ic_like = 0x7f07008e;

  public static final int community_ic_link = 0x7f07008f;

  public static final int community_ic_permission_choose = 0x7f070090;

  public static final int community_ic_relative_image = 0x7f070091;

  public static final int community_ic_relative_shop = 0x7f070092;

  public static final int default_user = 0x7f070093;

  public static final int design_fab_background = 0x7f070094;

  public static final int design_ic_visibility = 0x7f070095;

  public static final int design_ic_visibility_off = 0x7f070096;

  public static final int design_password_eye = 0x7f070097;

  public static final int design_snackbar_background = 0x7f070098;

  /**
   * Opens the 10 fields whose names begin with dialog_lib_center_, with lower halves 0x0099
   * through 0x00a2 (162 − 153 + 1 = 10). Code that compares an id against these must use the field
   * names: a literal copied from here stays fixed even if this block is renumbered.
   */
  public static final int dialog_lib_center_confirm_back = 0x7f070099;

  public static final int dialog_lib_center_confirm_comm = 0x7f07009a;

  public static final int dialog_lib_center_confirm_sel = 0x7f07009b;

  public static final int dialog_lib_center_left_item_back = 0x7f07009c;

  public static final int dialog_lib_center_left_round_comm = 0x7f07009d;

  public static final int dialog_lib_center_left_round_sel = 0x7f07009e;

  public static final int dialog_lib_center_right_item_back = 0x7f07009f;

  public static final int dialog_lib_center_right_round_comm = 0x7f0700a0;

  public static final int dialog_lib_center_right_round_sel = 0x7f0700a1;

  public static final int dialog_lib_center_top_round = 0x7f0700a2;

  public static final int home_ic_meg_good = 0x7f0700a3;

  public static final int home_ic_notice = 0x7f0700a4;

  /**
   * Opens the 97 fields whose names begin with ic_, the largest such group in the class, running
   * from 0x00a5 to 0x0105. In decimal that is 165 to 261, and 261 − 165 + 1 = 97.
   */
  public static final int ic_app_update = 0x7f0700a5;

  public static final int ic_app_update_item = 0x7f0700a6;

  public static final int ic_arrow_right = 0x7f0700a7;

  public static final int ic_balnk_check = 0x7f0700a8;

  public static final int ic_baseline_error_24 = 0x7f0700a9;

  public static final int ic_baseline_more_horiz_24 = 0x7f0700aa;

  public static final int ic_baseline_play_arrow_24 = 0x7f0700ab;

  public static final int ic_baseline_search_24 = 0x7f0700ac;

  public static final int ic_bg_dib_exclusive = 0x7f0700ad;

  public static final int ic_bg_my_top = 0x7f0700ae;

  public static final int ic_bind_check = 0x7f0700af;

  public static final int ic_bind_uncheck = 0x7f0700b0;

  public static final int ic_blank_uncheck = 0x7f0700b1;

  public static final int ic_clock_black_24dp = 0x7f0700b2;

  public static final int ic_close_gray = 0x7f0700b3;

  public static final int ic_common_empty = 0x7f0700b4;

  public static final int ic_cooperation_bg = 0x7f0700b5;

  public static final int ic_coupon_arrow = 0x7f0700b6;

  public static final int ic_coupon_free = 0x7f0700b7;

  public static final int ic_coupon_mask = 0x7f0700b8;

  public static final int ic_coupon_price = 0x7f0700b9;

  public static final int ic_custom_service = 0x7f0700ba;

  public static final int ic_deduction = 0x7f0700bb;

  public static final int ic_dialog_close = 0x7f0700bc;

  public static final int ic_dialog_close_stroke = 0x7f0700bd;

  public static final int ic_empty_result = 0x7f0700be;

  public static final int ic_enter_white = 0x7f0700bf;

  public static final int ic_go_dib = 0x7f0700c0;

  public static final int ic_history_clear = 0x7f0700c1;

  public static final int ic_home_custom_service = 0x7f0700c2;

  public static final int ic_home_slogan = 0x7f0700c3;

  public static final int ic_keyboard_black_24dp = 0x7f0700c4;

  /**
   * Field number 191 counting from zero, so its lower half is 0x0006 + 191 = 197 = 0x00c5. It sits
   * in the middle of the ic_ block, 32 places after that block's first value 0x00a5.
   */
  public static final int ic_launcher_background = 0x7f0700c5;

  public static final int ic_like_empty = 0x7f0700c6;

  public static final int ic_login_dy = 0x7f0700c7;

  public static final int ic_login_logo = 0x7f0700c8;

  public static final int ic_login_merge_logo = 0x7f0700c9;

  public static final int ic_login_protocol_check = 0x7f0700ca;

  public static final int ic_login_protocol_uncheck = 0x7f0700cb;

  public static final int ic_login_welfare = 0x7f0700cc;

  public static final int ic_login_wx = 0x7f0700cd;

  public static final int ic_logo_white = 0x7f0700ce;

  public static final int ic_main_coupon_select = 0x7f0700cf;

  public static final int ic_main_coupon_unselect = 0x7f0700d0;

  public static final int ic_main_home_bg = 0x7f0700d1;

  public static final int ic_main_home_select = 0x7f0700d2;

  public static final int ic_main_home_unselect = 0x7f0700d3;

  public static final int ic_main_mine_select = 0x7f0700d4;

  public static final int ic_main_mine_unselect = 0x7f0700d5;

  public static final int ic_main_order_select = 0x7f0700d6;

  public static final int ic_main_order_unselect = 0x7f0700d7;

  /**
   * This field and the one after it hold 0x00d8 and 0x00d9. Adjacent pairs like this differ by one
   * only because of their order, and no code in this class maps one onto the other.
   */
  public static final int ic_main_shop_car_select = 0x7f0700d8;

  public static final int ic_main_shop_car_unselect = 0x7f0700d9;

  public static final int ic_mine_sure = 0x7f0700da;

  public static final int ic_mojito_download = 0x7f0700db;

  public static final int ic_mtrl_checked_circle = 0x7f0700dc;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700dd;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700de;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700df;

  public static final int ic_my_bg = 0x7f0700e0;

  public static final int ic_my_brand = 0x7f0700e1;

  public static final int ic_my_coupon = 0x7f0700e2;

  public static final int ic_my_customer = 0x7f0700e3;

  public static final int ic_my_dib = 0x7f0700e4;

  public static final int ic_my_feedback = 0x7f0700e5;

  public static final int ic_my_prize = 0x7f0700e6;

  public static final int ic_nav_back = 0x7f0700e7;

  public static final int ic_nav_back_black = 0x7f0700e8;

  public static final int ic_nav_right = 0x7f0700e9;

  public static final int ic_nav_right_black = 0x7f0700ea;

  public static final int ic_none_post = 0x7f0700eb;

  public static final int ic_personal_bg = 0x7f0700ec;

  public static final int ic_pic_delete = 0x7f0700ed;

  public static final int ic_praised = 0x7f0700ee;

  public static final int ic_prodoct_check = 0x7f0700ef;

  public static final int ic_product_detail_marquee = 0x7f0700f0;

  public static final int ic_product_price_arrow = 0x7f0700f1;

  public static final int ic_protocol_left = 0x7f0700f2;

  public static final int ic_protocol_left_common = 0x7f0700f3;

  public static final int ic_protocol_right = 0x7f0700f4;

  public static final int ic_protocol_right_common = 0x7f0700f5;

  public static final int ic_publish_add = 0x7f0700f6;

  public static final int ic_publish_design = 0x7f0700f7;

  public static final int ic_publish_product = 0x7f0700f8;

  public static final int ic_publish_work = 0x7f0700f9;

  public static final int ic_qrcode = 0x7f0700fa;

  public static final int ic_qrcode_bg = 0x7f0700fb;

  public static final int ic_round_arrow_24 = 0x7f0700fc;

  public static final int ic_search_gray = 0x7f0700fd;

  public static final int ic_search_red = 0x7f0700fe;

  /**
   * Lower half 0x00ff, or 255. The next field carries to 0x0100 = 256, and that carry stays within
   * the lower 16 bits, so the shared upper half 0x7f07 is unchanged. The ids keep rising by one
   * across the byte boundary.
   */
  public static final int ic_setting = 0x7f0700ff;

  public static final int ic_shop_address = 0x7f070100;

  public static final int ic_splash_logo = 0x7f070101;

  public static final int ic_splash_text = 0x7f070102;

  public static final int ic_tab_fill = 0x7f070103;

  public static final int ic_task_center = 0x7f070104;

  /**
   * Last field of the ic_ block, at 0x0105. The keyboard_ block starts one higher, at 0x0106.
   */
  public static final int ic_unpraised = 0x7f070105;

  /**
   * Opens the 17 fields whose names begin with keyboard_, from 0x0106 to 0x0116 (278 − 262 + 1 =
   * 17). The single field that follows this block, at 0x0117, is the only one whose name starts
   * with layer_.
   */
  public static final int keyboard_abc_general_nom = 0x7f070106;

  public static final int keyboard_abc_general_press = 0x7f070107;

  public static final int keyboard_abc_special_delete_nom = 0x7f070108;

  public static final int keyboard_abc_special_delete_press = 0x7f070109;

  public static final int keyboard_abc_special_nom = 0x7f07010a;

  public static final int keyboard_abc_special_press = 0x7f07010b;

  public static final int keyboard_abc_special_shift_nom = 0x7f07010c;

  public static final int keyboard_abc_special_shift_press = 0x7f07010d;

  public static final int keyboard_abc_special_space_nom = 0x7f07010e;

  public static final int keyboard_abc_special_space_press = 0x7f07010f;

  public static final int keyboard_general_nom = 0x7f070110;

  public static final int keyboard_general_press = 0x7f070111;

  public static final int keyboard_num_special_delete_nom = 0x7f070112;

  public static final int keyboard_num_special_delete_press = 0x7f070113;

  public static final int keyboard_pull_nom = 0x7f070114;

  public static final int keyboard_pull_press = 0x7f070115;

  public static final int keyboard_special_nom = 0x7f070116;

  public static final int layer_update_progress = 0x7f070117;

  /**
   * The eight fields whose names end in digits 1 to 8 hold 0x0118 through 0x011f. The digit n in a
   * name therefore pairs with 0x0117 + n; for example, img5 gives 0x0117 + 5 = 0x011c. That
   * pairing exists only in the literals as written.
   */
  public static final int login_bg_img1 = 0x7f070118;

  public static final int login_bg_img2 = 0x7f070119;

  public static final int login_bg_img3 = 0x7f07011a;

  public static final int login_bg_img4 = 0x7f07011b;

  public static final int login_bg_img5 = 0x7f07011c;

  public static final int login_bg_img6 = 0x7f07011d;

  public static final int login_bg_img7 = 0x7f07011e;

  public static final int login_bg_img8 = 0x7f07011f;

  /**
   * Opens the 32 fields whose names begin with mall_, with lower halves 0x0120 through 0x013f (319
   * − 288 + 1 = 32). The block fills exactly 32 consecutive slots, ending just before the 0x0140
   * where the next prefix begins.
   */
  public static final int mall_bg_coupon_default = 0x7f070120;

  public static final int mall_bg_coupon_default_money = 0x7f070121;

  public static final int mall_bg_coupon_default_money_new = 0x7f070122;

  public static final int mall_bg_coupon_default_new = 0x7f070123;

  public static final int mall_bg_product_detail_coupon = 0x7f070124;

  public static final int mall_ic_coupon_empty = 0x7f070125;

  public static final int mall_ic_money = 0x7f070126;

  public static final int mall_ic_order_alipay = 0x7f070127;

  public static final int mall_ic_order_wxpay = 0x7f070128;

  public static final int mall_ic_phone = 0x7f070129;

  public static final int mall_ic_product_fire = 0x7f07012a;

  public static final int mall_ic_use_coupon_bg = 0x7f07012b;

  public static final int mall_ic_voice_close = 0x7f07012c;

  public static final int mall_ic_voice_open = 0x7f07012d;

  public static final int mall_logistics_circle_before = 0x7f07012e;

  public static final int mall_logistics_circle_current = 0x7f07012f;

  public static final int mall_my_box = 0x7f070130;

  public static final int mall_order_btn_gray = 0x7f070131;

  public static final int mall_order_btn_red = 0x7f070132;

  public static final int mall_order_btn_stroke = 0x7f070133;

  public static final int mall_other_box = 0x7f070134;

  public static final int mall_payway_check_def = 0x7f070135;

  public static final int mall_payway_selector = 0x7f070136;

  public static final int mall_product_placeholder = 0x7f070137;

  public static final int mall_product_schedule = 0x7f070138;

  public static final int mall_schedule_car = 0x7f070139;

  public static final int mall_streams_stroke_arrow = 0x7f07013a;

  public static final int mall_stroke_gray_selector = 0x7f07013b;

  public static final int mall_stroke_red_selector = 0x7f07013c;

  public static final int mall_text_bb_selector = 0x7f07013d;

  public static final int mall_text_white_selector = 0x7f07013e;

  public static final int mall_track = 0x7f07013f;

  /**
   * Opens the 10 fields whose names begin with material_, from 0x0140 to 0x0149 (329 − 320 + 1 =
   * 10).
   */
  public static final int material_cursor_drawable = 0x7f070140;

  public static final int material_ic_calendar_black_24dp = 0x7f070141;

  public static final int material_ic_clear_black_24dp = 0x7f070142;

  public static final int material_ic_edit_black_24dp = 0x7f070143;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070144;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070145;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070146;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070147;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070148;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070149;

  /**
   * Opens the 10 fields whose names begin with mtrl_, from 0x014a to 0x0153 (339 − 330 + 1 = 10).
   * This name prefix differs from the earlier material_ one, and the two blocks are separate, so
   * each keeps its own run of values.
   */
  public static final int mtrl_dialog_background = 0x7f07014a;

  public static final int mtrl_dropdown_arrow = 0x7f07014b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07014c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07014d;

  public static final int mtrl_ic_cancel = 0x7f07014e;

  public static final int mtrl_ic_error = 0x7f07014f;

  public static final int mtrl_navigation_bar_item_background = 0x7f070150;

  public static final int mtrl_popupmenu_background = 0x7f070151;

  public static final int mtrl_popupmenu_background_dark = 0x7f070152;

  public static final int mtrl_tabs_default_indicator = 0x7f070153;

  public static final int navigation_empty_icon = 0x7f070154;

  /**
   * Opens the 11 fields whose names begin with notification_, from 0x0155 to 0x015f (351 − 341 + 1
   * = 11). The single notify_ field after them continues at 0x0160.
   */
  public static final int notification_action_background = 0x7f070155;

  public static final int notification_bg = 0x7f070156;

  public static final int notification_bg_low = 0x7f070157;

  public static final int notification_bg_low_normal = 0x7f070158;

  public static final int notification_bg_low_pressed = 0x7f070159;

  public static final int notification_bg_normal = 0x7f07015a;

  public static final int notification_bg_normal_pressed = 0x7f07015b;

  public static final int notification_icon_background = 0x7f07015c;

  public static final int notification_template_icon_bg = 0x7f07015d;

  public static final int notification_template_icon_low_bg = 0x7f07015e;

  public static final int notification_tile_bg = 0x7f07015f;

  public static final int notify_panel_notification_icon_bg = 0x7f070160;

  public static final int pic_banner_avatar = 0x7f070161;

  public static final int pic_banner_portrait = 0x7f070162;

  /**
   * Opens the 83 fields whose names begin with picture_, from 0x0163 to 0x01b5. In decimal that is
   * 355 to 437, and 437 − 355 + 1 = 83, making this the second largest prefix group after ic_.
   */
  public static final int picture_album_bg = 0x7f070163;

  public static final int picture_anim_progress = 0x7f070164;

  public static final int picture_audio_placeholder = 0x7f070165;

  public static final int picture_btn_bottom_selector = 0x7f070166;

  public static final int picture_btn_left_bottom_selector = 0x7f070167;

  public static final int picture_btn_left_false = 0x7f070168;

  public static final int picture_btn_left_true = 0x7f070169;

  public static final int picture_btn_music_shape = 0x7f07016a;

  public static final int picture_btn_right_bottom_selector = 0x7f07016b;

  public static final int picture_btn_right_false = 0x7f07016c;

  public static final int picture_btn_right_true = 0x7f07016d;

  public static final int picture_check_def = 0x7f07016e;

  public static final int picture_check_green = 0x7f07016f;

  public static final int picture_checkbox_num_selector = 0x7f070170;

  public static final int picture_checkbox_selector = 0x7f070171;

  public static final int picture_dialog_custom_bg = 0x7f070172;

  public static final int picture_dialog_shadow = 0x7f070173;

  public static final int picture_gif_tag = 0x7f070174;

  public static final int picture_ic_camera = 0x7f070175;

  public static final int picture_ic_flash_auto = 0x7f070176;

  public static final int picture_ic_flash_off = 0x7f070177;

  public static final int picture_ic_flash_on = 0x7f070178;

  public static final int picture_icon_arrow_down = 0x7f070179;

  public static final int picture_icon_arrow_up = 0x7f07017a;

  public static final int picture_icon_audio = 0x7f07017b;

  public static final int picture_icon_audio_bg = 0x7f07017c;

  public static final int picture_icon_back = 0x7f07017d;

  public static final int picture_icon_back_arrow = 0x7f07017e;

  public static final int picture_icon_black_delete = 0x7f07017f;

  public static final int picture_icon_blue_org_normal = 0x7f070180;

  public static final int picture_icon_camera = 0x7f070181;

  public static final int picture_icon_check = 0x7f070182;

  public static final int picture_icon_checked = 0x7f070183;

  public static final int picture_icon_close = 0x7f070184;

  public static final int picture_icon_data_error = 0x7f070185;

  public static final int picture_icon_def = 0x7f070186;

  public static final int picture_icon_def_qq = 0x7f070187;

  public static final int picture_icon_delete = 0x7f070188;

  public static final int picture_icon_delete_photo = 0x7f070189;

  public static final int picture_icon_editor = 0x7f07018a;

  public static final int picture_icon_grey_org_normal = 0x7f07018b;

  public static final int picture_icon_more = 0x7f07018c;

  public static final int picture_icon_no_data = 0x7f07018d;

  public static final int picture_icon_orange_arrow_down = 0x7f07018e;

  public static final int picture_icon_orange_arrow_up = 0x7f07018f;

  public static final int picture_icon_org_normal = 0x7f070190;

  public static final int picture_icon_org_selected = 0x7f070191;

  public static final int picture_icon_placeholder = 0x7f070192;

  public static final int picture_icon_progress = 0x7f070193;

  public static final int picture_icon_sel = 0x7f070194;

  public static final int picture_icon_sel_qq = 0x7f070195;

  public static final int picture_icon_shadow_bg = 0x7f070196;

  public static final int picture_icon_video = 0x7f070197;

  public static final int picture_icon_video_play = 0x7f070198;

  public static final int picture_icon_warning = 0x7f070199;

  public static final int picture_icon_wechat_check = 0x7f07019a;

  public static final int picture_icon_wechat_down = 0x7f07019b;

  public static final int picture_icon_wechat_up = 0x7f07019c;

  public static final int picture_icon_zoom = 0x7f07019d;

  public static final int picture_image_placeholder = 0x7f07019e;

  public static final int picture_item_select_bg = 0x7f07019f;

  public static final int picture_layer_progress = 0x7f0701a0;

  public static final int picture_num_oval = 0x7f0701a1;

  public static final int picture_num_oval_red = 0x7f0701a2;

  public static final int picture_num_oval_red_def = 0x7f0701a3;

  public static final int picture_orange_oval = 0x7f0701a4;

  public static final int picture_original_blue_checkbox = 0x7f0701a5;

  public static final int picture_original_checkbox = 0x7f0701a6;

  public static final int picture_original_wechat_checkbox = 0x7f0701a7;

  public static final int picture_original_wechat_normal = 0x7f0701a8;

  public static final int picture_original_wechat_selected = 0x7f0701a9;

  public static final int picture_preview_gallery_border_bg = 0x7f0701aa;

  public static final int picture_sb_thumb = 0x7f0701ab;

  public static final int picture_seek_bar_thumb_normal = 0x7f0701ac;

  public static final int picture_seek_bar_thumb_pressed = 0x7f0701ad;

  public static final int picture_send_button_bg = 0x7f0701ae;

  public static final int picture_send_button_default_bg = 0x7f0701af;

  public static final int picture_view_normal = 0x7f0701b0;

  public static final int picture_view_press = 0x7f0701b1;

  public static final int picture_wechat_num_oval_normal = 0x7f0701b2;

  public static final int picture_wechat_num_oval_selected = 0x7f0701b3;

  public static final int picture_wechat_num_selector = 0x7f0701b4;

  public static final int picture_wechat_select_cb = 0x7f0701b5;

  public static final int product_selector = 0x7f0701b6;

  /**
   * Field number 433 counting from zero, so its lower half is 0x0006 + 433 = 439 = 0x01b7. In
   * decimal the whole value is 2131165184 + 439 = 2131165623.
   */
  public static final int push = 0x7f0701b7;

  public static final int push_small = 0x7f0701b8;

  /**
   * Opens the 15 fields whose names begin with rect_, from 0x01b9 to 0x01c7 (455 − 441 + 1 = 15).
   */
  public static final int rect_edef_corner_2 = 0x7f0701b9;

  public static final int rect_f6f6_corner_16 = 0x7f0701ba;

  public static final int rect_ff36_corner_2 = 0x7f0701bb;

  public static final int rect_red_corner_19 = 0x7f0701bc;

  public static final int rect_red_corner_8 = 0x7f0701bd;

  public static final int rect_stroke_dd_corner_20 = 0x7f0701be;

  public static final int rect_stroke_red_corner_12 = 0x7f0701bf;

  public static final int rect_stroke_white_corner_20 = 0x7f0701c0;

  public static final int rect_white_bottom_corner_12 = 0x7f0701c1;

  public static final int rect_white_corner_12 = 0x7f0701c2;

  public static final int rect_white_corner_12_nolefttop = 0x7f0701c3;

  public static final int rect_white_corner_22 = 0x7f0701c4;

  public static final int rect_white_corner_6 = 0x7f0701c5;

  public static final int rect_white_corner_top_12 = 0x7f0701c6;

  public static final int rect_white_stroke_775f_corner_18 = 0x7f0701c7;

  public static final int selector_login_radio_style = 0x7f0701c8;

  public static final int standard_rounded_dialog = 0x7f0701c9;

  public static final int target_button_shape = 0x7f0701ca;

  public static final int test_custom_background = 0x7f0701cb;

  public static final int tooltip_frame_dark = 0x7f0701cc;

  public static final int tooltip_frame_light = 0x7f0701cd;

  /**
   * Opens the 22 fields whose names begin with ucrop_, with lower halves 0x01ce through 0x01e3
   * (483 − 462 + 1 = 22).
   */
  public static final int ucrop_crop = 0x7f0701ce;

  public static final int ucrop_gif_bg = 0x7f0701cf;

  public static final int ucrop_ic_angle = 0x7f0701d0;

  public static final int ucrop_ic_crop = 0x7f0701d1;

  public static final int ucrop_ic_crop_unselected = 0x7f0701d2;

  public static final int ucrop_ic_cross = 0x7f0701d3;

  public static final int ucrop_ic_default_video = 0x7f0701d4;

  public static final int ucrop_ic_done = 0x7f0701d5;

  public static final int ucrop_ic_next = 0x7f0701d6;

  public static final int ucrop_ic_reset = 0x7f0701d7;

  public static final int ucrop_ic_rotate = 0x7f0701d8;

  public static final int ucrop_ic_rotate_unselected = 0x7f0701d9;

  public static final int ucrop_ic_scale = 0x7f0701da;

  public static final int ucrop_ic_scale_unselected = 0x7f0701db;

  public static final int ucrop_oval_true = 0x7f0701dc;

  public static final int ucrop_rotate = 0x7f0701dd;

  public static final int ucrop_scale = 0x7f0701de;

  public static final int ucrop_shadow_upside = 0x7f0701df;

  public static final int ucrop_vector_ic_crop = 0x7f0701e0;

  public static final int ucrop_vector_loader = 0x7f0701e1;

  public static final int ucrop_vector_loader_animated = 0x7f0701e2;

  public static final int ucrop_wrapper_controls_shape = 0x7f0701e3;

  public static final int upload_photo_progress_bar_drawable = 0x7f0701e4;

  public static final int utils_toast_bg = 0x7f0701e5;

  /**
   * Highest value in the class, with lower half 0x01e6 = 486, which is 2131165670 in decimal. From
   * 0x0006 up to here there are 486 − 6 + 1 = 481 values, one per field. A new field appended
   * after this one keeps the run gapless only if it takes 0x7f0701e7.
   */
  public static final int whiteground = 0x7f0701e6;

  /**
   * The only constructor, private and with an empty body, so outside code cannot create an
   * instance. The class works purely as a holder for its static constants.
   */
  private R$drawable() {}
}
