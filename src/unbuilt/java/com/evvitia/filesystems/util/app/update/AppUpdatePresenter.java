/*
 * Connects app update state to lifecycle-bound UI channels. The constructor subscribes to the
 * update manager's updateState as live data scoped to the holder's owner and sends each value to
 * onUpdateStateChanged through a function reference. It then creates paired data and view fields
 * for update, flexible, immediate and message channels. The holder's owner is cast to
 * OpenFileAction twice, so any other owner type fails with ClassCastException during construction.
 */
package com.evvitia.filesystems.util.app.update;

import G.BasePresenter;

import T7.Intrinsics;

import androidx.lifecycle.H_2;
import androidx.lifecycle.k_2;

import E4.EventLiveData;

import app.util2.MultiTaskWorker;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import m5.UpdateEvent;

import o5.OpenFileAction;

import p5.Logger;

public final class AppUpdatePresenter extends BasePresenter {
    public final AppUpdateManager appUpdater;
    public final Logger logger;
    public final H_2 updateStateData;
    public final EventLiveData updateStateView;

    /**
     * Volatile holder for one event waiting to be published to updateStateData.
     */
    public volatile UpdateEvent pendingState;

    public final H_2 flexibleUpdateData;
    public final H_2 flexibleUpdateView;
    public final H_2 immediateUpdateData;
    public final H_2 immediateUpdateView;

    public final H_2 messageData;
    public final H_2 messageView;

    public AppUpdatePresenter(MultiTaskWorker lifecycleHolder, AppUpdateManager appUpdater, Logger logger) {
        super(lifecycleHolder);
        Intrinsics.e("lifecycleHolder", lifecycleHolder);
        Intrinsics.e("appUpdater", appUpdater);
        this.appUpdater = appUpdater;
        this.logger = logger;
        this.updateStateData = new H_2();
        // Observers of updateStateView see updateStateData's values through the event wrapper
        // returned by asEventLiveData.
        this.updateStateView = LifecycleUtilsKt.asEventLiveData(this.updateStateData);
        LifecycleUtilsKt.launchIn(LifecycleUtilsKt.onEachValue(
                k_2.d(appUpdater.updateState.asLiveData((OpenFileAction) lifecycleHolder.owner)),
                new AppUpdatePresenter$appUpdateState$1(1, this, AppUpdatePresenter.class, "onUpdateStateChanged",
                        "onUpdateStateChanged(Lcom/evvitia/filesystems/util/app/update/AppUpdateState;)V", 0)),
                (OpenFileAction) lifecycleHolder.owner);
        this.flexibleUpdateData = new H_2();
        // The view field is the same object as the data field, so a write to one is seen by every
        // observer of either.
        this.flexibleUpdateView = this.flexibleUpdateData;
        this.immediateUpdateData = new H_2();
        this.immediateUpdateView = this.immediateUpdateData;
        this.messageData = new H_2();
        this.messageView = this.messageData;
        // If a state was stored in pendingState after the subscription above, it is published here
        // once and then cleared, so it is not delivered again.
        UpdateEvent pendingState = this.pendingState;
        if (pendingState != null) {
            this.updateStateData.k(pendingState);
            this.pendingState = null;
        }
    }

}
