/*
 * AppUpdateState that carries the AppUpdateInfo it was built with and hands it back unchanged
 * through getAppUpdateInfo.
 */
package com.evvitia.filesystems.util.app.update;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.appupdate.AppUpdateInfo;


public final class ImmediateUpdateRequired extends AppUpdateState {
    private final AppUpdateInfo appUpdateInfo;

    public ImmediateUpdateRequired(AppUpdateInfo appUpdateInfo) {
        // Null is rejected here with an exception, so the getter never returns null.
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
        this.appUpdateInfo = appUpdateInfo;
    }

    public final AppUpdateInfo getAppUpdateInfo() {
        return this.appUpdateInfo;
    }
}
