package com.evvitia.filesystems.util.app.update;

import T7.Intrinsics;

import h3.AppUpdateInfo;

import m5.AppUpdateState;

/**
 * Carries the AppUpdateInfo of the offered update. The field is final, so it is fixed for this
 * state object.
 */
public final class ImmediateUpdateRequired extends AppUpdateState {
    private final AppUpdateInfo appUpdateInfo;

    public ImmediateUpdateRequired(AppUpdateInfo appUpdateInfo) {
        Intrinsics.e("appUpdateInfo", appUpdateInfo);
        this.appUpdateInfo = appUpdateInfo;
    }

    public final AppUpdateInfo getAppUpdateInfo() {
        return this.appUpdateInfo;
    }
}
