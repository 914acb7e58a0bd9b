/*
 * Holds integer IDs for the animation resources, one public static final int per resource, which
 * code hands to Android APIs that take a resource ID so they can load the matching animation. Each
 * value follows the Android resource ID layout 0xPPTTEEEE: a package byte of 0x7f, a type byte of
 * 0x01 shared by every constant here, and a 16-bit entry index. Entries run in alphabetical order
 * of name with no gaps, from index 0x0000 to 0x004a, giving 75 constants.
 */
package com.yg.third_login;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it, and a changed value here has no effect on already compiled callers until they are
 * rebuilt.
 */
public final class R$anim {
  /**
   * Worked layout: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000, the first
   * index; abc_fade_out below differs only in its entry, 0x0001.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The ID has to match the entry that the packaged resource table holds under this name; if the
   * number and the table disagree, a lookup returns a different resource or fails with a not-found
   * error.
   */
  public static final int authsdk_anim_loading = 0x7f01000c;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;

  public static final int design_bottom_sheet_slide_in = 0x7f010019;

  public static final int design_bottom_sheet_slide_out = 0x7f01001a;

  public static final int design_snackbar_in = 0x7f01001b;

  public static final int design_snackbar_out = 0x7f01001c;

  public static final int dispose_center_balloon_library = 0x7f01001d;

  public static final int elastic_center_balloon_library = 0x7f01001e;

  public static final int fade_in_balloon_library = 0x7f01001f;

  public static final int fade_out_balloon_library = 0x7f010020;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010021;

  public static final int from_bottom_in = 0x7f010022;

  public static final int from_bottom_out = 0x7f010023;

  public static final int heartbeat_bottom_balloon_library = 0x7f010024;

  public static final int heartbeat_center_balloon_library = 0x7f010025;

  public static final int heartbeat_left_balloon_library = 0x7f010026;

  public static final int heartbeat_right_balloon_library = 0x7f010027;

  public static final int heartbeat_top_balloon_library = 0x7f010028;

  /**
   * Entry 0x0029 is 41 in decimal, which makes this the forty-second name in alphabetical order,
   * since counting starts at zero.
   */
  public static final int in_bottom = 0x7f010029;

  public static final int in_left = 0x7f01002a;

  public static final int in_right = 0x7f01002b;

  public static final int in_top = 0x7f01002c;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002d;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01002e;

  public static final int mtrl_card_lowers_interpolator = 0x7f01002f;

  public static final int out_bottom = 0x7f010030;

  public static final int out_left = 0x7f010031;

  public static final int out_right = 0x7f010032;

  public static final int out_top = 0x7f010033;

  public static final int overshoot_center_balloon_library = 0x7f010034;

  public static final int picture_anim_album_dismiss = 0x7f010035;

  public static final int picture_anim_album_show = 0x7f010036;

  public static final int picture_anim_anticipate_interpolator = 0x7f010037;

  public static final int picture_anim_down_out = 0x7f010038;

  public static final int picture_anim_enter = 0x7f010039;

  public static final int picture_anim_exit = 0x7f01003a;

  public static final int picture_anim_fade_in = 0x7f01003b;

  public static final int picture_anim_fade_out = 0x7f01003c;

  public static final int picture_anim_modal_in = 0x7f01003d;

  public static final int picture_anim_modal_out = 0x7f01003e;

  public static final int picture_anim_overshoot_interpolator = 0x7f01003f;

  public static final int picture_anim_up_in = 0x7f010040;

  public static final int show_down_center_balloon_library = 0x7f010041;

  public static final int show_up_center_balloon_library = 0x7f010042;

  public static final int slide_in = 0x7f010043;

  public static final int slide_out = 0x7f010044;

  /**
   * The last six constants share one prefix and hold entries 0x45 to 0x4a, which is 69 to 74 in
   * decimal.
   */
  public static final int ucrop_anim_fade_in = 0x7f010045;

  public static final int ucrop_close = 0x7f010046;

  public static final int ucrop_item_animation_fall_down = 0x7f010047;

  public static final int ucrop_layout_animation_fall_down = 0x7f010048;

  public static final int ucrop_loader_circle_path = 0x7f010049;

  public static final int ucrop_loader_circle_scale = 0x7f01004a;

  /**
   * The private constructor stops instantiation, so the class serves only as a namespace for its
   * static constants.
   */
  private R$anim() {
  }
}
