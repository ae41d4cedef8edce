package com.evvitia.lib_util;

public class CancelNativeSignal implements CancelFlag {
    private boolean cancelled;

    public CancelNativeSignal() {
        cancelled = false;
    }
}
