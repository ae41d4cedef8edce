/*
 * Copies view and tag identifiers from R.id into public static fields of the same names. The
 * copies are made once, when IdRes is initialized; the fields are not final, so assigning one
 * changes only this copy and leaves R.id as it was, and code already holding an old value keeps
 * it. The class is abstract with no instance members, so it is used only through its statics.
 */
package app.resources3;

public abstract class IdRes {
    /**
     * Each field reads the R.id entry of the same name; a name missing from R.id stops this class
     * from compiling.
     */
    public static int action0 = R.id.action0;
    public static int action_container = R.id.action_container;
    public static int action_divider = R.id.action_divider;
    public static int action_image = R.id.action_image;
    public static int action_text = R.id.action_text;
    public static int actions = R.id.actions;
    public static int async = R.id.async;
    public static int blocking = R.id.blocking;
    public static int bottom = R.id.bottom;
    public static int cancel_action = R.id.cancel_action;
    public static int chronometer = R.id.chronometer;
    public static int end = R.id.end;
    public static int end_padder = R.id.end_padder;
    public static int forever = R.id.forever;
    public static int icon = R.id.icon;
    public static int icon_group = R.id.icon_group;
    public static int info = R.id.info;
    public static int italic = R.id.italic;
    public static int left = R.id.left;
    public static int line1 = R.id.line1;
    public static int line3 = R.id.line3;
    public static int media_actions = R.id.media_actions;
    public static int none = R.id.none;
    public static int normal = R.id.normal;
    public static int notification_background = R.id.notification_background;
    public static int notification_main_column = R.id.notification_main_column;
    public static int notification_main_column_container = R.id.notification_main_column_container;
    /**
     * Surface and subtitle ids are plain copies too; their order here has no effect on the values.
     */
    public static int player_surface_frame = R.id.player_surface_frame;
    public static int remote_player_surface = R.id.remote_player_surface;
    public static int remote_player_surface_frame = R.id.remote_player_surface_frame;
    public static int remote_subtitles_surface = R.id.remote_subtitles_surface;
    public static int right = R.id.right;
    public static int right_icon = R.id.right_icon;
    public static int right_side = R.id.right_side;
    public static int start = R.id.start;
    public static int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static int subtitles_surface_stub = R.id.subtitles_surface_stub;
    public static int surface_stub = R.id.surface_stub;
    public static int surface_subtitles = R.id.surface_subtitles;
    public static int surface_video = R.id.surface_video;
    /**
     * The tag_ entries are copied the same way as view ids; nothing here keeps the two groups
     * apart, so they share one flat namespace of fields.
     */
    public static int tag_transition_group = R.id.tag_transition_group;
    public static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static int text = R.id.text;
    public static int text2 = R.id.text2;
    public static int texture_stub = R.id.texture_stub;
    public static int texture_video = R.id.texture_video;
    public static int time = R.id.time;
    public static int title = R.id.title;
    public static int top = R.id.top;
}
