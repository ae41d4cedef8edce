package com.evvitia.filesystems.user.device;

import app.observers.ArgMapper;

import app.liveevent.EventLiveData;

import logging.Logger;

import presenter.BasePresenter;

import T7.f_2;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.k_2;

import app.resources2.StringIds;

import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import app.util2.MultiTaskWorker;

import scopes.PresenterScope;

/**
 * Validates and saves a new device name. It reports blank input, the busy state and change errors
 * through live data.
 */
public final class DeviceNamePresenter extends BasePresenter {
    public final G_2 accountState;
    public final EventLiveData nameError;
    public final EventLiveData nameState;
    public final Logger logger;
    public final H_2 changeResult;
    public final H_2 resultMutable;
    public final H_2 nameErrorMutable;
    public final H_2 nameStateMutable;
    public final TaskScope taskScope;
    public final UserAccountManager userAccountStorage;

    public DeviceNamePresenter(MultiTaskWorker multiTaskWorker, UserAccountManager userAccountManager2, Logger logger) {
        super(multiTaskWorker);
        f_2.e("lifecycleHolder", multiTaskWorker);
        f_2.e("userAccountStorage", userAccountManager2);
        f_2.e("logger", logger);
        this.userAccountStorage = userAccountManager2;
        this.logger = logger;
        this.accountState = k_2.j(userAccountManager2.account.liveData((PresenterScope) multiTaskWorker.extra), new ArgMapper(28));
        H_2 resultLiveData = new H_2();
        this.resultMutable = resultLiveData;
        this.changeResult = resultLiveData;
        H_2 nameErrorLiveData = new H_2();
        this.nameErrorMutable = nameErrorLiveData;
        this.nameError = LifecycleUtilsKt.toEventLiveData(nameErrorLiveData);
        H_2 nameStateLiveData = new H_2();
        this.nameStateMutable = nameStateLiveData;
        this.nameState = LifecycleUtilsKt.toEventLiveData(nameStateLiveData);
        this.taskScope = multiTaskWorker.createSyncManager();
    }

    public final void changeDeviceName(String str) {
        // Names that are empty or only whitespace are rejected before any task starts.
        if (kotlin.text.a_2.isBlank(str)) {
            this.nameStateMutable.j(new ResourceText(StringIds.IDS_Android_error_device_name_empty));
            return;
        }
        // An empty literal clears any earlier error shown for the name.
        this.nameStateMutable.j(new LiteralText(""));
        // Surrounding whitespace is removed, so "  phone " is saved as "phone".
        String string = kotlin.text.a_2.trim(str).toString();
        DeviceNamePresenter$onDeviceNameValidated$1 deviceNamePresenter$onDeviceNameValidated$1 = new DeviceNamePresenter$onDeviceNameValidated$1(this, string, null);
        TaskScope taskScope = this.taskScope;
        taskScope.getClass();
        // Task failures are routed to onChangeError.
        DeviceNamePresenter$onDeviceNameValidated$2 deviceNamePresenter$onDeviceNameValidated$2 = new DeviceNamePresenter$onDeviceNameValidated$2(1, this, DeviceNamePresenter.class, "onChangeError", "onChangeError(Ljava/lang/Throwable;)V", 0);
        // While the task runs, its busy state is posted to the change result.
        new ScopedTask(taskScope, deviceNamePresenter$onDeviceNameValidated$1, deviceNamePresenter$onDeviceNameValidated$2, null, null).withOnBusy(new DeviceNamePresenter$onDeviceNameValidated$3(1, this.resultMutable, H_2.class, "postValue", "postValue(Ljava/lang/Object;)V", 0)).start();
    }
}
