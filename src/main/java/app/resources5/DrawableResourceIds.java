/*
 * Holds a longer table of named int values in the same form as AnimResourceIds: public static
 * non-final fields in an abstract class, with no methods. Values rise in declaration order, so
 * each is unique within the class, but they are not one unbroken sequence. Runs of consecutive
 * values are separated by skipped integers, so a value between two listed fields may have no name
 * here. Code that maps a number back to a name must allow for numbers that match no field.
 */
package app.resources5;

/**
 * The class cannot be instantiated directly. Its fields load when the class is first initialized,
 * and any assignment to one changes what every later reader sees. Because the fields are not
 * final, readers are not handed compile-time copies and read each value at runtime.
 */
public abstract class DrawableResourceIds {

    /**
     * Start of the longest run: 2131230784 here, rising by one per field to 2131230862, giving 79
     * consecutive values. Adding a field inside this run without renumbering those after it would
     * create a duplicate.
     */
    static public int abc_ab_share_pack_mtrl_alpha = 2131230784;

    static public int abc_action_bar_item_background_material = 2131230785;

    static public int abc_btn_borderless_material = 2131230786;

    static public int abc_btn_check_material = 2131230787;

    static public int abc_btn_check_material_anim = 2131230788;

    static public int abc_btn_check_to_on_mtrl_000 = 2131230789;

    static public int abc_btn_check_to_on_mtrl_015 = 2131230790;

    static public int abc_btn_colored_material = 2131230791;

    static public int abc_btn_default_mtrl_shape = 2131230792;

    static public int abc_btn_radio_material = 2131230793;

    static public int abc_btn_radio_material_anim = 2131230794;

    static public int abc_btn_radio_to_on_mtrl_000 = 2131230795;

    static public int abc_btn_radio_to_on_mtrl_015 = 2131230796;

    static public int abc_btn_switch_to_on_mtrl_00001 = 2131230797;

    static public int abc_btn_switch_to_on_mtrl_00012 = 2131230798;

    static public int abc_cab_background_internal_bg = 2131230799;

    static public int abc_cab_background_top_material = 2131230800;

    static public int abc_cab_background_top_mtrl_alpha = 2131230801;

    static public int abc_control_background_material = 2131230802;

    static public int abc_dialog_material_background = 2131230803;

    static public int abc_edit_text_material = 2131230804;

    static public int abc_ic_ab_back_material = 2131230805;

    static public int abc_ic_arrow_drop_right_black_24dp = 2131230806;

    static public int abc_ic_clear_material = 2131230807;

    static public int abc_ic_commit_search_api_mtrl_alpha = 2131230808;

    static public int abc_ic_go_search_api_material = 2131230809;

    static public int abc_ic_menu_copy_mtrl_am_alpha = 2131230810;

    static public int abc_ic_menu_cut_mtrl_alpha = 2131230811;

    static public int abc_ic_menu_overflow_material = 2131230812;

    static public int abc_ic_menu_paste_mtrl_am_alpha = 2131230813;

    static public int abc_ic_menu_selectall_mtrl_alpha = 2131230814;

    static public int abc_ic_menu_share_mtrl_alpha = 2131230815;

    static public int abc_ic_search_api_material = 2131230816;

    static public int abc_ic_voice_search_api_material = 2131230817;

    static public int abc_item_background_holo_dark = 2131230818;

    static public int abc_item_background_holo_light = 2131230819;

    static public int abc_list_divider_material = 2131230820;

    static public int abc_list_divider_mtrl_alpha = 2131230821;

    static public int abc_list_focused_holo = 2131230822;

    static public int abc_list_longpressed_holo = 2131230823;

    static public int abc_list_pressed_holo_dark = 2131230824;

    static public int abc_list_pressed_holo_light = 2131230825;

    static public int abc_list_selector_background_transition_holo_dark = 2131230826;

    static public int abc_list_selector_background_transition_holo_light = 2131230827;

    static public int abc_list_selector_disabled_holo_dark = 2131230828;

    static public int abc_list_selector_disabled_holo_light = 2131230829;

    static public int abc_list_selector_holo_dark = 2131230830;

    static public int abc_list_selector_holo_light = 2131230831;

    static public int abc_menu_hardkey_panel_mtrl_mult = 2131230832;

    static public int abc_popup_background_mtrl_mult = 2131230833;

    static public int abc_ratingbar_indicator_material = 2131230834;

    static public int abc_ratingbar_material = 2131230835;

    static public int abc_ratingbar_small_material = 2131230836;

    static public int abc_scrubber_control_off_mtrl_alpha = 2131230837;

    static public int abc_scrubber_control_to_pressed_mtrl_000 = 2131230838;

    static public int abc_scrubber_control_to_pressed_mtrl_005 = 2131230839;

    static public int abc_scrubber_primary_mtrl_alpha = 2131230840;

    static public int abc_scrubber_track_mtrl_alpha = 2131230841;

    static public int abc_seekbar_thumb_material = 2131230842;

    static public int abc_seekbar_tick_mark_material = 2131230843;

    static public int abc_seekbar_track_material = 2131230844;

    static public int abc_spinner_mtrl_am_alpha = 2131230845;

    static public int abc_spinner_textfield_background_material = 2131230846;

    static public int abc_star_black_48dp = 2131230847;

    static public int abc_star_half_black_48dp = 2131230848;

    static public int abc_switch_thumb_material = 2131230849;

    static public int abc_switch_track_mtrl_alpha = 2131230850;

    static public int abc_tab_indicator_material = 2131230851;

    static public int abc_tab_indicator_mtrl_alpha = 2131230852;

    static public int abc_text_cursor_material = 2131230853;

    static public int abc_text_select_handle_left_mtrl = 2131230854;

    static public int abc_text_select_handle_middle_mtrl = 2131230855;

    static public int abc_text_select_handle_right_mtrl = 2131230856;

    static public int abc_textfield_activated_mtrl_alpha = 2131230857;

    static public int abc_textfield_default_mtrl_alpha = 2131230858;

    static public int abc_textfield_search_activated_mtrl_alpha = 2131230859;

    static public int abc_textfield_search_default_mtrl_alpha = 2131230860;

    static public int abc_textfield_search_material = 2131230861;

    /**
     * Last value of the first run, 2131230862. The next field jumps to 2131230871, so the eight
     * values 2131230863 to 2131230870 have no field in this class.
     */
    static public int abc_vector_test = 2131230862;

    /**
     * Two consecutive values, 2131230871 and 2131230872. After them, 2131230873 to 2131230884 are
     * skipped, twelve values in all.
     */
    static public int avd_hide_password = 2131230871;

    static public int avd_show_password = 2131230872;

    /**
     * Run of eight consecutive values, 2131230885 to 2131230892, one per field down to the line
     * ending in 2131230892.
     */
    static public int btn_checkbox_checked_mtrl = 2131230885;

    static public int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;

    static public int btn_checkbox_unchecked_mtrl = 2131230887;

    static public int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;

    static public int btn_radio_off_mtrl = 2131230889;

    static public int btn_radio_off_to_on_mtrl_animation = 2131230890;

    static public int btn_radio_on_mtrl = 2131230891;

    static public int btn_radio_on_to_off_mtrl_animation = 2131230892;

    /**
     * Run of five consecutive values, 2131230917 to 2131230921. The gap before it skips 24 values,
     * 2131230893 to 2131230916.
     */
    static public int design_fab_background = 2131230917;

    static public int design_ic_visibility = 2131230918;

    static public int design_ic_visibility_off = 2131230919;

    static public int design_password_eye = 2131230920;

    static public int design_snackbar_background = 2131230921;

    /**
     * A single value, 2131230931, after skipping 2131230922 to 2131230930. Neither neighbour is
     * adjacent to it.
     */
    static public int ic_arrow_back_black_24 = 2131230931;

    /**
     * Six consecutive values, 2131230946 to 2131230951, covering the fields from here through the
     * one ending in 2131230951.
     */
    static public int ic_call_answer = 2131230946;

    static public int ic_call_answer_low = 2131230947;

    static public int ic_call_answer_video = 2131230948;

    static public int ic_call_answer_video_low = 2131230949;

    static public int ic_call_decline = 2131230950;

    static public int ic_call_decline_low = 2131230951;

    /**
     * Here 2131230960 and then 2131230962 on the next field; 2131230961 sits between them with no
     * field in this class.
     */
    static public int ic_clear_black_24 = 2131230960;

    static public int ic_clock_black_24dp = 2131230962;

    /**
     * A lone value, 2131231016, more than fifty past the previous field at 2131230962.
     */
    static public int ic_keyboard_black_24dp = 2131231016;

    /**
     * Three consecutive values, 2131231022 to 2131231024.
     */
    static public int ic_m3_chip_check = 2131231022;

    static public int ic_m3_chip_checked_circle = 2131231023;

    static public int ic_m3_chip_close = 2131231024;

    /**
     * Four consecutive values, 2131231033 to 2131231036.
     */
    static public int ic_mtrl_checked_circle = 2131231033;

    static public int ic_mtrl_chip_checked_black = 2131231034;

    static public int ic_mtrl_chip_checked_circle = 2131231035;

    static public int ic_mtrl_chip_close_circle = 2131231036;

    /**
     * A lone value, 2131231057, with no listed neighbour on either side.
     */
    static public int ic_search_black_24 = 2131231057;

    /**
     * Another lone value, 2131231088. The next field starts a run two values later, skipping
     * 2131231089 and 2131231090.
     */
    static public int indeterminate_static = 2131231088;

    /**
     * Start of the second long run: 2131231091 here, adding one per field through 2131231162,
     * which is 72 consecutive values in all.
     */
    static public int m3_avd_hide_password = 2131231091;

    static public int m3_avd_show_password = 2131231092;

    static public int m3_bottom_sheet_drag_handle = 2131231093;

    static public int m3_password_eye = 2131231094;

    static public int m3_popupmenu_background_overlay = 2131231095;

    static public int m3_radiobutton_ripple = 2131231096;

    static public int m3_selection_control_ripple = 2131231097;

    static public int m3_tabs_background = 2131231098;

    static public int m3_tabs_line_indicator = 2131231099;

    static public int m3_tabs_rounded_line_indicator = 2131231100;

    static public int m3_tabs_transparent_background = 2131231101;

    static public int material_cursor_drawable = 2131231102;

    static public int material_ic_calendar_black_24dp = 2131231103;

    static public int material_ic_clear_black_24dp = 2131231104;

    static public int material_ic_edit_black_24dp = 2131231105;

    static public int material_ic_keyboard_arrow_left_black_24dp = 2131231106;

    static public int material_ic_keyboard_arrow_next_black_24dp = 2131231107;

    static public int material_ic_keyboard_arrow_previous_black_24dp = 2131231108;

    static public int material_ic_keyboard_arrow_right_black_24dp = 2131231109;

    static public int material_ic_menu_arrow_down_black_24dp = 2131231110;

    static public int material_ic_menu_arrow_up_black_24dp = 2131231111;

    static public int mtrl_bottomsheet_drag_handle = 2131231112;

    static public int mtrl_checkbox_button = 2131231113;

    static public int mtrl_checkbox_button_checked_unchecked = 2131231114;

    static public int mtrl_checkbox_button_icon = 2131231115;

    static public int mtrl_checkbox_button_icon_checked_indeterminate = 2131231116;

    static public int mtrl_checkbox_button_icon_checked_unchecked = 2131231117;

    static public int mtrl_checkbox_button_icon_indeterminate_checked = 2131231118;

    static public int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231119;

    static public int mtrl_checkbox_button_icon_unchecked_checked = 2131231120;

    static public int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231121;

    static public int mtrl_checkbox_button_unchecked_checked = 2131231122;

    static public int mtrl_dialog_background = 2131231123;

    static public int mtrl_dropdown_arrow = 2131231124;

    static public int mtrl_ic_arrow_drop_down = 2131231125;

    static public int mtrl_ic_arrow_drop_up = 2131231126;

    static public int mtrl_ic_cancel = 2131231127;

    static public int mtrl_ic_check_mark = 2131231128;

    static public int mtrl_ic_checkbox_checked = 2131231129;

    static public int mtrl_ic_checkbox_unchecked = 2131231130;

    static public int mtrl_ic_error = 2131231131;

    static public int mtrl_ic_indeterminate = 2131231132;

    static public int mtrl_navigation_bar_item_background = 2131231133;

    static public int mtrl_popupmenu_background = 2131231134;

    static public int mtrl_popupmenu_background_overlay = 2131231135;

    static public int mtrl_switch_thumb = 2131231136;

    static public int mtrl_switch_thumb_checked = 2131231137;

    static public int mtrl_switch_thumb_checked_pressed = 2131231138;

    static public int mtrl_switch_thumb_checked_unchecked = 2131231139;

    static public int mtrl_switch_thumb_pressed = 2131231140;

    static public int mtrl_switch_thumb_pressed_checked = 2131231141;

    static public int mtrl_switch_thumb_pressed_unchecked = 2131231142;

    static public int mtrl_switch_thumb_unchecked = 2131231143;

    static public int mtrl_switch_thumb_unchecked_checked = 2131231144;

    static public int mtrl_switch_thumb_unchecked_pressed = 2131231145;

    static public int mtrl_switch_track = 2131231146;

    static public int mtrl_switch_track_decoration = 2131231147;

    static public int mtrl_tabs_default_indicator = 2131231148;

    static public int navigation_empty_icon = 2131231149;

    static public int notification_action_background = 2131231150;

    static public int notification_bg = 2131231151;

    static public int notification_bg_low = 2131231152;

    static public int notification_bg_low_normal = 2131231153;

    static public int notification_bg_low_pressed = 2131231154;

    static public int notification_bg_normal = 2131231155;

    static public int notification_bg_normal_pressed = 2131231156;

    static public int notification_icon_background = 2131231157;

    static public int notification_oversize_large_icon_bg = 2131231158;

    static public int notification_template_icon_bg = 2131231159;

    static public int notification_template_icon_low_bg = 2131231160;

    static public int notification_tile_bg = 2131231161;

    /**
     * End of the second long run at 2131231162. After it, 2131231163 to 2131231175 are skipped,
     * thirteen values.
     */
    static public int notify_panel_notification_icon_bg = 2131231162;

    /**
     * Final run of three consecutive values, 2131231176 to 2131231178.
     */
    static public int test_level_drawable = 2131231176;

    static public int tooltip_frame_dark = 2131231177;

    /**
     * Highest value in the class, 2131231178. Counting every run from the top, the class declares
     * 188 fields, and the distance from the lowest value, 2131230784, to the highest value is 394.
     */
    static public int tooltip_frame_light = 2131231178;

}
