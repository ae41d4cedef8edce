/*
 * Integer identifiers keyed by color names, kept in public static fields that are not final, so
 * any code can reassign one and every later reader sees the new value.
 */
package app.resources3;

public abstract class ColorRes {
    public static int black = 2131099690;
    public static int notification_action_color_filter = 2131100498;
    public static int notification_icon_bg_color = 2131100499;
    public static int notification_material_background_media_default_color = 2131100500;
    public static int primary_text_default_material_dark = 2131100513;
    public static int ripple_material_light = 2131100520;
    public static int secondary_text_default_material_dark = 2131100525;
    public static int secondary_text_default_material_light = 2131100526;
}
