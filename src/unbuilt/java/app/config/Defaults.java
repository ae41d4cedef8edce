/*
 * Holds a mutable current Config and a fixed empty Config.
 */
package app.config;

import app.util.Config;

public abstract class Defaults {
    public static Config currentConfig;
    public static final Config EMPTY_CONFIG = new Config(null, null, null, 8);
}
