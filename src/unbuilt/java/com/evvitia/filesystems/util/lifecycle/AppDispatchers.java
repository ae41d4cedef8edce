package com.evvitia.filesystems.util.lifecycle;

import T7.Intrinsics;

import scheduler.D_2;
import scheduler.r;

import k8.c_2;
import k8.d_2;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    /**
     * Volatile, so a value set through setIO is seen by every thread that reads getIO afterwards.
     */
    private static volatile r IO;

    static {
        d_2 defaultScheduler = D_2.a;
        IO = c_2.t;
    }

    private AppDispatchers() {
    }

    public final r getIO() {
        return IO;
    }

    public final void setIO(r value) {
        Intrinsics.e("<set-?>", value);
        IO = value;
    }
}
