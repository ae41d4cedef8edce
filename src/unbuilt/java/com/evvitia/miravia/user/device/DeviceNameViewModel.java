package com.evvitia.miravia.user.device;

import T7.f_2;

import android.app.Application;

import androidx.lifecycle.Q_2;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.user.device.DeviceNamePresenter;

import logging.Logger;

import o5.a_2;

import storage.StorageFileServer;

/**
 * Holds the device name presenter and the required onSignIn argument.
 */
public final class DeviceNameViewModel extends a_2 {

    public final StorageFileServer serverManager;

    public final DeviceNamePresenter deviceManager;

    public final DeviceNameFragmentArgs args;

    public DeviceNameViewModel(Application application, Q_2 savedStateHandle, UserAccountManager userAccountManager, Logger logger, StorageFileServer storageFileServer) {
        super(application);
        f_2.e("ssh", savedStateHandle);
        f_2.e("userAccountStorage", userAccountManager);
        f_2.e("logger", logger);
        f_2.e("serverManager", storageFileServer);
        this.serverManager = storageFileServer;
        this.deviceManager = new DeviceNamePresenter(c, userAccountManager, logger);
        // onSignIn has no default value, so a missing key fails at once instead of being guessed.
        if (!savedStateHandle.a("onSignIn")) {
            throw new IllegalArgumentException("Required argument \"onSignIn\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but null is rejected too, because the argument is a non-null
        // boolean.
        Boolean bool = (Boolean) savedStateHandle.b("onSignIn");
        if (bool == null) {
            throw new IllegalArgumentException("Argument \"onSignIn\" of type boolean does not support null values");
        }
        this.args = new DeviceNameFragmentArgs(bool.booleanValue());
    }
}
