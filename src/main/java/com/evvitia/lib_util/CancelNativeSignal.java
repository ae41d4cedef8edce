/*
 * Holds a private cancelled flag that is set to false at construction.
 */
package com.evvitia.lib_util;

public class CancelNativeSignal {
    private boolean cancelled;

    public CancelNativeSignal() {
        cancelled = false;
    }
}
