/*
 * registerObserver starts FlowExtensionsKt$registerObserver$1, which takes the flow and the
 * observer, through launchOnIo in scope Q_2.r, and returns without waiting for it.
 */
package com.evvitia.filesystems.util.async;

import S7.Function2;

import T7.Intrinsics;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import scheduler.Q_2;

import app.flow.g_2;

public abstract class FlowExtensionsKt {
    public static final void registerObserver(g_2 flow, Function2 observer) {
        // Only the flow is null-checked; a null observer is passed through.
        Intrinsics.e("<this>", flow);
        LifecycleUtilsKt.launchOnIo(Q_2.r, new FlowExtensionsKt$registerObserver$1(flow, observer, null));
    }
}
