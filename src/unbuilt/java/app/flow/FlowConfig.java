/*
 * Holds concurrency, read once at class load through SystemPropertyReader with 16 and the bounds 1
 * and Integer.MAX_VALUE.
 */
package app.flow;

import app.config.SystemPropertyReader;

public abstract class FlowConfig {
    public static final int concurrency;

    static {
        concurrency = SystemPropertyReader.readInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
