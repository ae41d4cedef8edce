/*
 * Holds int identifiers as public static fields of an abstract class that is only read through its
 * name. The fields aren't final, so they are not compile-time constants. Each read loads the
 * current value instead of having it copied into the reading class, and any code may reassign a
 * field. Fields appear in name order, and their values rise strictly with that order.
 */
package app.resources;

public abstract class ViewIds {
    /**
     * Sits directly below the custom-action run at 2131361810.
     */
    public static int accessibility_action_clickable_span = 2131361810;
    /**
     * The accessibility_custom_action fields are ordered as text, not by number, so _10 through
     * _19 come between _1 and _2. Values follow that order: _1 is 2131361812 and _10 is
     * 2131361813, so adding the suffix to _0 does not give a field's value. The 32 fields fill
     * 2131361811 to 2131361842 with no gaps.
     */
    public static int accessibility_custom_action_0 = 2131361811;
    public static int accessibility_custom_action_1 = 2131361812;
    public static int accessibility_custom_action_10 = 2131361813;
    public static int accessibility_custom_action_11 = 2131361814;
    public static int accessibility_custom_action_12 = 2131361815;
    public static int accessibility_custom_action_13 = 2131361816;
    public static int accessibility_custom_action_14 = 2131361817;
    public static int accessibility_custom_action_15 = 2131361818;
    public static int accessibility_custom_action_16 = 2131361819;
    public static int accessibility_custom_action_17 = 2131361820;
    public static int accessibility_custom_action_18 = 2131361821;
    public static int accessibility_custom_action_19 = 2131361822;
    public static int accessibility_custom_action_2 = 2131361823;
    public static int accessibility_custom_action_20 = 2131361824;
    public static int accessibility_custom_action_21 = 2131361825;
    public static int accessibility_custom_action_22 = 2131361826;
    public static int accessibility_custom_action_23 = 2131361827;
    public static int accessibility_custom_action_24 = 2131361828;
    public static int accessibility_custom_action_25 = 2131361829;
    public static int accessibility_custom_action_26 = 2131361830;
    public static int accessibility_custom_action_27 = 2131361831;
    public static int accessibility_custom_action_28 = 2131361832;
    public static int accessibility_custom_action_29 = 2131361833;
    public static int accessibility_custom_action_3 = 2131361834;
    public static int accessibility_custom_action_30 = 2131361835;
    public static int accessibility_custom_action_31 = 2131361836;
    public static int accessibility_custom_action_4 = 2131361837;
    public static int accessibility_custom_action_5 = 2131361838;
    public static int accessibility_custom_action_6 = 2131361839;
    public static int accessibility_custom_action_7 = 2131361840;
    public static int accessibility_custom_action_8 = 2131361841;
    public static int accessibility_custom_action_9 = 2131361842;
    /**
     * From here values are no longer contiguous: action_container is 2131361859, 17 above
     * accessibility_custom_action_9, so neighbouring names don't imply neighbouring values.
     */
    public static int action_container = 2131361859;
    public static int action_divider = 2131361865;
    public static int action_image = 2131361867;
    public static int action_text = 2131361888;
    public static int actions = 2131361890;
    public static int async = 2131361910;
    public static int blocking = 2131361930;
    public static int chronometer = 2131361999;
    public static int dialog_button = 2131362053;
    public static int edit_text_id = 2131362091;
    public static int forever = 2131362149;
    public static int hide_ime_id = 2131362167;
    public static int icon = 2131362179;
    public static int icon_group = 2131362182;
    public static int info = 2131362244;
    public static int italic = 2131362255;
    public static int line1 = 2131362290;
    public static int line3 = 2131362291;
    public static int normal = 2131362452;
    public static int notification_background = 2131362454;
    public static int notification_main_column = 2131362455;
    public static int notification_main_column_container = 2131362456;
    public static int right_icon = 2131362542;
    public static int right_side = 2131362543;
    /**
     * The tag_ fields form a contiguous run from 2131362658 to 2131362672, and text and text2
     * continue it at 2131362673 and 2131362674.
     */
    public static int tag_accessibility_actions = 2131362658;
    public static int tag_accessibility_clickable_spans = 2131362659;
    public static int tag_accessibility_heading = 2131362660;
    public static int tag_accessibility_pane_title = 2131362661;
    public static int tag_compat_insets_dispatch = 2131362662;
    public static int tag_on_apply_window_listener = 2131362663;
    public static int tag_on_receive_content_listener = 2131362664;
    public static int tag_on_receive_content_mime_types = 2131362665;
    public static int tag_screen_reader_focusable = 2131362666;
    public static int tag_state_description = 2131362667;
    public static int tag_system_bar_state_monitor = 2131362668;
    public static int tag_transition_group = 2131362669;
    public static int tag_unhandled_key_event_manager = 2131362670;
    public static int tag_unhandled_key_listeners = 2131362671;
    public static int tag_window_insets_animation_callback = 2131362672;
    public static int text = 2131362673;
    public static int text2 = 2131362674;
    public static int time = 2131362695;
    public static int title = 2131362704;
}
