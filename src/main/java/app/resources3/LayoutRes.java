/*
 * Integer identifiers keyed by layout names, stored as literal values in public static non-final
 * fields; the class is abstract and has no instance members, so it is only read through its
 * statics.
 */
package app.resources3;

public abstract class LayoutRes {
    /**
     * Values from here through player_remote rise by one per name; nothing checks for duplicates,
     * so a new entry needs a value no other field uses.
     */
    public static int notification_action = 2131558569;
    public static int notification_action_tombstone = 2131558570;
    public static int notification_media_action = 2131558571;
    public static int notification_media_cancel_action = 2131558572;
    public static int notification_template_big_media = 2131558573;
    public static int notification_template_big_media_custom = 2131558574;
    public static int notification_template_big_media_narrow = 2131558575;
    public static int notification_template_big_media_narrow_custom = 2131558576;
    public static int notification_template_custom_big = 2131558577;
    public static int notification_template_icon_group = 2131558578;
    public static int notification_template_lines_media = 2131558579;
    public static int notification_template_media = 2131558580;
    public static int notification_template_media_custom = 2131558581;
    public static int notification_template_part_chronometer = 2131558582;
    public static int notification_template_part_time = 2131558583;
    public static int player_remote = 2131558584;
    public static int surface_view = 2131558606;
    public static int texture_view = 2131558607;
    public static int vlc_video_layout = 2131558647;
}
