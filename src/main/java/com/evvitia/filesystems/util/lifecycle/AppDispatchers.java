/*
 * Holds the coroutine dispatcher used for IO work in one swappable static field, which is set to
 * Dispatchers.getIO() when the class loads.
 */
package com.evvitia.filesystems.util.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    /**
     * Volatile, so a dispatcher set through setIO is seen by other threads; being public, it can
     * also be read or written directly.
     */
    public static volatile CoroutineDispatcher IO;

    static {
        IO = Dispatchers.getIO();
    }

    private AppDispatchers() {
    }

    public final CoroutineDispatcher getIO() {
        return IO;
    }

    public final void setIO(CoroutineDispatcher value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        IO = value;
    }
}
