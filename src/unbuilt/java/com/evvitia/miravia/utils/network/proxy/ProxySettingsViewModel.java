/*
 * Holds the state behind the proxy settings screen: the proxy manager, separate task scopes for
 * save and test, a status stream for messages and a result stream of one-off events. onError turns
 * a failure into status text and logs it.
 */
package com.evvitia.miravia.utils.network.proxy;

import android.app.Application;

import androidx.lifecycle.H_2;

import app.liveevent.EventLiveData;
import logging.Logger;
import app.network.ProxyManager;
import app.ui.menu.LiteralText;
import viewmodel.BaseViewModel;

import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

public final class ProxySettingsViewModel extends BaseViewModel {
    public final Logger logger;
    public final H_2 mutableResult;
    public final H_2 mutableStatus;
    public final EventLiveData result;
    public final TaskScope saveTask;
    public final ProxyManager settingsManager;
    public final H_2 status;
    public final TaskScope testTask;

    public ProxySettingsViewModel(Application application, ProxyManager proxyManager, Logger logger) {
        super(application);
        this.settingsManager = proxyManager;
        this.logger = logger;
        this.mutableStatus = new H_2();
        // status is the same object as mutableStatus, exposed under a second name for observers.
        this.status = this.mutableStatus;
        this.mutableResult = new H_2();
        // result wraps mutableResult as an event stream; ProxySettingsBinder navigates back on
        // each event it delivers.
        this.result = LifecycleUtilsKt.toEventLiveData(this.mutableResult);
        this.testTask = scopes.newTaskScope();
        this.saveTask = scopes.newTaskScope();
    }

    /**
     * Uses "Error" when the throwable has no message, so the status always shows some text; the
     * same text is logged with the throwable.
     */
    public static final void onError(ProxySettingsViewModel proxySettingsViewModel, Throwable th) {
        String message = th.getMessage();
        if (message == null) {
            message = "Error";
        }
        proxySettingsViewModel.mutableStatus.k(new LiteralText(message));
        proxySettingsViewModel.logger.error("PSP", message, th);
    }
}
