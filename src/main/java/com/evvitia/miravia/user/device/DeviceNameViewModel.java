/*
 * Builds the view model for the device-name screen. It creates a DeviceNamePresenter from the app
 * holder, account storage and logger, and keeps the file-server manager so callbacks can write to
 * it. It then reads the required onSignIn argument from the saved state into
 * DeviceNameFragmentArgs.
 */
package com.evvitia.miravia.user.device;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.user.device.DeviceNamePresenter;

import com.evvitia.filesystems.util.lifecycle.AppViewModel;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.file.server.model.MiraViaManager;

public final class DeviceNameViewModel extends AppViewModel {

    public final MiraViaManager serverManager;

    public final DeviceNamePresenter deviceManager;

    public final DeviceNameFragmentArgs args;

    public DeviceNameViewModel(Application application, SavedStateHandle savedStateHandle, UserAccountStorage userAccountManager, AppLogger logger, MiraViaManager storageFileServer) {
        super(application);
        this.serverManager = storageFileServer;
        this.deviceManager = new DeviceNamePresenter(getHolder(), userAccountManager, logger);
        // A missing key and a key holding null are rejected with separate messages. Either way
        // construction fails with IllegalArgumentException, so a view model never exists without
        // args.
        if (!savedStateHandle.contains("onSignIn")) {
            throw new IllegalArgumentException("Required argument \"onSignIn\" is missing and does not have an android:defaultValue");
        }
        Boolean bool = (Boolean) savedStateHandle.get("onSignIn");
        if (bool == null) {
            throw new IllegalArgumentException("Argument \"onSignIn\" of type boolean does not support null values");
        }
        this.args = new DeviceNameFragmentArgs(bool.booleanValue());
    }
}
