/*
 * Named int values, one public static field each, grouped in a single abstract class that holds no
 * methods or instances. Each name is a lookup key. Because the fields are not final, their values
 * are not compile-time constants, so code that reads them gets whatever value is stored at run
 * time. The values rise in the same order as the ASCII-sorted names, and there are gaps between
 * some neighbours.
 */
package com.bumptech.glide;

/**
 * Abstract, with no constructor or methods, so it is never instantiated and its fields are only
 * read statically.
 */
public abstract class i_2 {

    /**
     * Every field here is a mutable static int rather than a final constant. A switch statement
     * cannot use these fields as case labels, and any assignment to one is seen by all readers.
     */
    public static int accessibility_action_clickable_span = 2131361810;
    /**
     * The 32 custom action fields, _0 through _31, hold one unbroken run of values from 2131361811
     * to 2131361842. They are assigned in string order of the names, not numeric order. So _2 is
     * 2131361823, not base + 2 = 2131361813, which is the value of _10. Code that maps an index to
     * a field must look up the name rather than add the index to the value of _0.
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
    /**
     * Here the string order shows: _2 comes after _19 and takes the next value, 2131361823.
     */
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
     * The values skip from 2131361842 to 2131361849 here, so the run is not contiguous across
     * groups. No field's value can be derived from a neighbour's by adding one.
     */
    public static int action_bar = 2131361849;
    public static int action_bar_activity_content = 2131361850;
    public static int action_bar_container = 2131361851;
    public static int action_bar_root = 2131361852;
    public static int action_bar_spinner = 2131361853;
    public static int action_bar_subtitle = 2131361854;
    public static int action_bar_title = 2131361855;
    /**
     * Another gap: action_bar_title is 2131361855 and action_container is 2131361859, so values
     * exist between them that no field here holds.
     */
    public static int action_container = 2131361859;
    public static int action_context_bar = 2131361860;
    public static int action_divider = 2131361865;
    public static int action_image = 2131361867;
    public static int action_menu_divider = 2131361868;
    public static int action_menu_presenter = 2131361869;
    public static int action_mode_bar = 2131361870;
    public static int action_mode_bar_stub = 2131361871;
    public static int action_mode_close_button = 2131361872;
    public static int action_text = 2131361888;
    public static int actions = 2131361890;
    public static int activity_chooser_view_content = 2131361891;
    public static int add = 2131361892;
    public static int alertTitle = 2131361895;
    public static int async = 2131361910;
    public static int blocking = 2131361930;
    public static int buttonPanel = 2131361971;
    public static int checkbox = 2131361996;
    public static int checked = 2131361997;
    public static int chronometer = 2131361999;
    public static int content = 2131362018;
    public static int contentPanel = 2131362019;
    public static int custom = 2131362030;
    public static int customPanel = 2131362031;
    public static int decor_content_parent = 2131362039;
    public static int default_activity_button = 2131362040;
    public static int dialog_button = 2131362053;
    public static int edit_query = 2131362090;
    public static int expand_activities_button = 2131362124;
    public static int expanded_menu = 2131362125;
    public static int forever = 2131362149;
    public static int fragment_container_view_tag = 2131362151;
    public static int glide_custom_view_target_tag = 2131362156;
    public static int group_divider = 2131362161;
    public static int home = 2131362169;
    public static int icon = 2131362179;
    public static int icon_group = 2131362182;
    public static int image = 2131362236;
    public static int info = 2131362244;
    public static int italic = 2131362255;
    public static int line1 = 2131362290;
    public static int line3 = 2131362291;
    /**
     * Upper-case letters sort before the underscore in ASCII, so listMode (2131362293) comes
     * before list_item (2131362295) in both name and value.
     */
    public static int listMode = 2131362293;
    public static int list_item = 2131362295;
    public static int message = 2131362341;
    public static int multiply = 2131362391;
    public static int none = 2131362451;
    public static int normal = 2131362452;
    public static int notification_background = 2131362454;
    public static int notification_main_column = 2131362455;
    public static int notification_main_column_container = 2131362456;
    public static int off = 2131362458;
    public static int on = 2131362459;
    public static int parentPanel = 2131362484;
    public static int progress_circular = 2131362519;
    public static int progress_horizontal = 2131362520;
    public static int radio = 2131362521;
    public static int right_icon = 2131362542;
    public static int right_side = 2131362543;
    public static int screen = 2131362560;
    public static int scrollIndicatorDown = 2131362562;
    public static int scrollIndicatorUp = 2131362563;
    public static int scrollView = 2131362564;
    public static int search_badge = 2131362569;
    public static int search_bar = 2131362570;
    public static int search_button = 2131362571;
    public static int search_close_btn = 2131362572;
    public static int search_edit_frame = 2131362573;
    public static int search_go_btn = 2131362574;
    public static int search_mag_icon = 2131362575;
    public static int search_plate = 2131362576;
    public static int search_src_text = 2131362577;
    public static int search_voice_btn = 2131362578;
    public static int select_dialog_listview = 2131362583;
    public static int shortcut = 2131362592;
    public static int spacer = 2131362617;
    public static int special_effects_controller_view_tag = 2131362618;
    public static int split_action_bar = 2131362621;
    public static int src_atop = 2131362626;
    public static int src_in = 2131362627;
    public static int src_over = 2131362628;
    public static int submenuarrow = 2131362641;
    public static int submit_area = 2131362642;
    public static int tabMode = 2131362657;
    /**
     * Within the tag_ group the values are not contiguous. Nothing here holds 2131362662 or
     * 2131362668, so a loop from the first tag value to the last would hit values with no matching
     * field.
     */
    public static int tag_accessibility_actions = 2131362658;
    public static int tag_accessibility_clickable_spans = 2131362659;
    public static int tag_accessibility_heading = 2131362660;
    public static int tag_accessibility_pane_title = 2131362661;
    public static int tag_on_apply_window_listener = 2131362663;
    public static int tag_on_receive_content_listener = 2131362664;
    public static int tag_on_receive_content_mime_types = 2131362665;
    public static int tag_screen_reader_focusable = 2131362666;
    public static int tag_state_description = 2131362667;
    public static int tag_transition_group = 2131362669;
    public static int tag_unhandled_key_event_manager = 2131362670;
    public static int tag_unhandled_key_listeners = 2131362671;
    public static int tag_window_insets_animation_callback = 2131362672;
    /**
     * Digits sort before letters, so text2 (2131362674) sits between text and textSpacerNoButtons.
     */
    public static int text = 2131362673;
    public static int text2 = 2131362674;
    public static int textSpacerNoButtons = 2131362676;
    public static int textSpacerNoTitle = 2131362677;
    public static int time = 2131362695;
    public static int title = 2131362704;
    public static int titleDividerNoCustom = 2131362706;
    public static int title_template = 2131362709;
    public static int topPanel = 2131362753;
    public static int unchecked = 2131362810;
    public static int uniform = 2131362811;
    public static int up = 2131362813;
    public static int view_tree_lifecycle_owner = 2131362826;
    public static int view_tree_saved_state_registry_owner = 2131362828;
    public static int view_tree_view_model_store_owner = 2131362829;
    public static int visible_removing_fragment_view_tag = 2131362831;
    /**
     * The last and largest value in the class; each earlier field holds a smaller one.
     */
    public static int wrap_content = 2131362840;
}
