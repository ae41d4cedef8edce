/*
 * Holds a table of named int values, one public static field per name, read by other code through
 * the class name. Values rise in declaration order, so no two are equal, and they fall into two
 * runs of consecutive integers.
 */
package app.resources5;

/**
 * Abstract with no abstract members, so it cannot be created with new but can be subclassed. The
 * fields are not final, so they are not constant expressions: readers get the current value at
 * runtime, and none can be a switch case label.
 */
public abstract class AnimResourceIds {

    /**
     * First run: 2130837504 to 2130837506, three consecutive values.
     */
    static public int design_appbar_state_list_animator = 2130837504;

    static public int design_fab_hide_motion_spec = 2130837505;

    static public int design_fab_show_motion_spec = 2130837506;

    /**
     * Second run starts at 2130837509, leaving 2130837507 and 2130837508 without a field; each
     * later field adds one, ending at 2130837539 after 31 fields.
     */
    static public int fragment_close_enter = 2130837509;

    static public int fragment_close_exit = 2130837510;

    static public int fragment_fade_enter = 2130837511;

    static public int fragment_fade_exit = 2130837512;

    static public int fragment_open_enter = 2130837513;

    static public int fragment_open_exit = 2130837514;

    static public int m3_appbar_state_list_animator = 2130837515;

    static public int m3_btn_elevated_btn_state_list_anim = 2130837516;

    static public int m3_btn_state_list_anim = 2130837517;

    static public int m3_card_elevated_state_list_anim = 2130837518;

    static public int m3_card_state_list_anim = 2130837519;

    static public int m3_chip_state_list_anim = 2130837520;

    static public int m3_elevated_chip_state_list_anim = 2130837521;

    static public int m3_extended_fab_change_size_collapse_motion_spec = 2130837522;

    static public int m3_extended_fab_change_size_expand_motion_spec = 2130837523;

    static public int m3_extended_fab_hide_motion_spec = 2130837524;

    static public int m3_extended_fab_show_motion_spec = 2130837525;

    static public int m3_extended_fab_state_list_animator = 2130837526;

    static public int mtrl_btn_state_list_anim = 2130837527;

    static public int mtrl_btn_unelevated_state_list_anim = 2130837528;

    static public int mtrl_card_state_list_anim = 2130837529;

    static public int mtrl_chip_state_list_anim = 2130837530;

    static public int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837531;

    static public int mtrl_extended_fab_change_size_expand_motion_spec = 2130837532;

    static public int mtrl_extended_fab_hide_motion_spec = 2130837533;

    static public int mtrl_extended_fab_show_motion_spec = 2130837534;

    static public int mtrl_extended_fab_state_list_animator = 2130837535;

    static public int mtrl_fab_hide_motion_spec = 2130837536;

    static public int mtrl_fab_show_motion_spec = 2130837537;

    static public int mtrl_fab_transformation_sheet_collapse_spec = 2130837538;

    static public int mtrl_fab_transformation_sheet_expand_spec = 2130837539;

}
