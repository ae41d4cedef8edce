/*
 * Holds int identifiers as public static fields of an abstract class, read through the class name.
 * The fields are declared without values and filled by one static initializer. They aren't final,
 * so they are not compile-time constants: each read loads the field at run time and can see a
 * reassignment made elsewhere.
 */
package app.resources;

public abstract class DimenIds {
    /**
     * Each field is 0 until the static block runs. Class initialization runs the block before the
     * first outside read, so readers through the class never see that 0.
     */
    public static int compat_button_inset_horizontal_material;
    public static int compat_button_inset_vertical_material;
    public static int compat_button_padding_horizontal_material;
    public static int compat_button_padding_vertical_material;
    public static int compat_control_corner_material;
    public static int compat_notification_large_icon_max_height;
    public static int compat_notification_large_icon_max_width;
    public static int notification_action_icon_size;
    public static int notification_action_text_size;
    public static int notification_big_circle_margin;
    public static int notification_content_margin_start;
    public static int notification_large_icon_height;
    public static int notification_large_icon_width;
    public static int notification_main_column_padding_top;
    public static int notification_media_narrow_margin;
    public static int notification_right_icon_size;
    public static int notification_right_side_padding_top;
    public static int notification_small_icon_background_padding;
    public static int notification_small_icon_size_as_large;
    public static int notification_subtext_size;
    public static int notification_top_pad;
    public static int notification_top_pad_large_text;

    static {
        // The compat_ fields form a contiguous run, one higher per name, from 2131165302 to
        // 2131165308.
        DimenIds.compat_button_inset_horizontal_material = 2131165302;
        DimenIds.compat_button_inset_vertical_material = 2131165303;
        DimenIds.compat_button_padding_horizontal_material = 2131165304;
        DimenIds.compat_button_padding_vertical_material = 2131165305;
        DimenIds.compat_control_corner_material = 2131165306;
        DimenIds.compat_notification_large_icon_max_height = 2131165307;
        DimenIds.compat_notification_large_icon_max_width = 2131165308;
        // The notification_ fields form a second contiguous run starting at 2131166016, one higher
        // per name. For example, notification_top_pad_large_text, the fifteenth, is 2131166016 +
        // 14 = 2131166030. Adding a field inside either run means checking the values that follow
        // it.
        DimenIds.notification_action_icon_size = 2131166016;
        DimenIds.notification_action_text_size = 2131166017;
        DimenIds.notification_big_circle_margin = 2131166018;
        DimenIds.notification_content_margin_start = 2131166019;
        DimenIds.notification_large_icon_height = 2131166020;
        DimenIds.notification_large_icon_width = 2131166021;
        DimenIds.notification_main_column_padding_top = 2131166022;
        DimenIds.notification_media_narrow_margin = 2131166023;
        DimenIds.notification_right_icon_size = 2131166024;
        DimenIds.notification_right_side_padding_top = 2131166025;
        DimenIds.notification_small_icon_background_padding = 2131166026;
        DimenIds.notification_small_icon_size_as_large = 2131166027;
        DimenIds.notification_subtext_size = 2131166028;
        DimenIds.notification_top_pad = 2131166029;
        DimenIds.notification_top_pad_large_text = 2131166030;
    }
}
