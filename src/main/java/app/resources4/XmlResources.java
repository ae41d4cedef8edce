/*
 * Named integer identifiers for XML resources, kept in non-final static fields and read by name.
 */
package app.resources4;

public abstract class XmlResources {

    public static int gs_server_widget_info = 2132213760;

    public static int options = 2132213762;

    public static int provider_paths = 2132213763;

    public static int remote_config_defaults = 2132213764;

    public static int security_preferences = 2132213765;

}
