/*
 * Holds named int constants, one per entry, that other code reads as fixed identifiers; the class
 * only groups them and keeps no state. The values climb by one in the order the names appear, from
 * 2130771968 for abc_fade_in up to 2130772042 for ucrop_loader_circle_scale. Every field is a
 * public static final int set from a literal, so Java treats each one as a compile-time constant
 * and copies the number into any class that reads it. A changed value therefore reaches callers
 * only after they are recompiled too.
 */
package com.yg.push;

public final class R$anim {

    /**
     * The private constructor, together with the final class, keeps anyone from creating or
     * subclassing it, so all access goes through the static fields.
     */
    private R$anim() {
    }

    /**
     * Each value here must stay distinct from every other value in this class and from the ranges
     * the sibling classes use. Code that receives only the int has nothing else to tell two
     * entries apart.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The order is alphabetical by name across every prefix (abc_, then btn_, then design_ and so
     * on), and the values rise in that same order. Position in the list and numeric order
     * therefore agree.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;
    public static final int design_bottom_sheet_slide_in = 2130771993;
    public static final int design_bottom_sheet_slide_out = 2130771994;
    public static final int design_snackbar_in = 2130771995;
    public static final int design_snackbar_out = 2130771996;
    public static final int dispose_center_balloon_library = 2130771997;
    public static final int elastic_center_balloon_library = 2130771998;
    public static final int fade_in_balloon_library = 2130771999;
    public static final int fade_out_balloon_library = 2130772000;
    public static final int fragment_fast_out_extra_slow_in = 2130772001;
    public static final int from_bottom_in = 2130772002;
    public static final int from_bottom_out = 2130772003;
    public static final int heartbeat_bottom_balloon_library = 2130772004;
    public static final int heartbeat_center_balloon_library = 2130772005;
    public static final int heartbeat_left_balloon_library = 2130772006;
    public static final int heartbeat_right_balloon_library = 2130772007;
    public static final int heartbeat_top_balloon_library = 2130772008;
    public static final int in_bottom = 2130772009;
    public static final int in_left = 2130772010;
    public static final int in_right = 2130772011;
    public static final int in_top = 2130772012;
    public static final int mtrl_bottom_sheet_slide_in = 2130772013;
    public static final int mtrl_bottom_sheet_slide_out = 2130772014;
    public static final int mtrl_card_lowers_interpolator = 2130772015;
    public static final int out_bottom = 2130772016;
    public static final int out_left = 2130772017;
    public static final int out_right = 2130772018;
    public static final int out_top = 2130772019;
    /**
     * Names ending in _balloon_library sit among the others by spelling. For example,
     * overshoot_center_balloon_library at 2130772020 falls between out_top at 2130772019 and
     * picture_anim_album_dismiss at 2130772021.
     */
    public static final int overshoot_center_balloon_library = 2130772020;
    public static final int picture_anim_album_dismiss = 2130772021;
    public static final int picture_anim_album_show = 2130772022;
    public static final int picture_anim_anticipate_interpolator = 2130772023;
    public static final int picture_anim_down_out = 2130772024;
    public static final int picture_anim_enter = 2130772025;
    public static final int picture_anim_exit = 2130772026;
    public static final int picture_anim_fade_in = 2130772027;
    public static final int picture_anim_fade_out = 2130772028;
    public static final int picture_anim_modal_in = 2130772029;
    public static final int picture_anim_modal_out = 2130772030;
    public static final int picture_anim_overshoot_interpolator = 2130772031;
    public static final int picture_anim_up_in = 2130772032;
    public static final int show_down_center_balloon_library = 2130772033;
    public static final int show_up_center_balloon_library = 2130772034;
    public static final int slide_in = 2130772035;
    public static final int slide_out = 2130772036;
    public static final int ucrop_anim_fade_in = 2130772037;
    public static final int ucrop_close = 2130772038;
    public static final int ucrop_item_animation_fall_down = 2130772039;
    public static final int ucrop_layout_animation_fall_down = 2130772040;
    public static final int ucrop_loader_circle_path = 2130772041;
    /**
     * This last entry, 2130772042, is the top of this class's range. The next class's values start
     * at 2130837504, which is 65536 above the first value here, so the two ranges stay far apart.
     */
    public static final int ucrop_loader_circle_scale = 2130772042;
}
