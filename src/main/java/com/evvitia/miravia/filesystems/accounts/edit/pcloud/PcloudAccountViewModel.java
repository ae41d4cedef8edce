/*
 * View model for editing a pCloud account. It reads the required "account" argument from saved
 * state and keeps it: null means a new account. It derives the account id, using "" when there is
 * no account or no id. The constructor ends by calling the inherited fetchAccountAsync with that
 * id. The form reads account to choose its editing mode and accountId when building the result.
 */
package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.util.log.AppLogger;
import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import com.evvitia.miravia.filesystems.accounts.edit.gs.GsAccountEditViewModel;

import java.io.Serializable;

public final class PcloudAccountViewModel extends GsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsAccountPcloud account;
    public final String accountId;

    public PcloudAccountViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, logger, api, FsAccountType.Pcloud);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");

        this.savedStateHandle = savedStateHandle;

        // Only the key's presence is checked; a key holding null passes and leaves account null
        // with id "".
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        } else {
            Class cls = FsAccountPcloud.class;
            // Reflection check that the argument type can be stored in saved state, done before
            // the unchecked cast below.
            if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
                throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            FsAccountPcloud fsAccountPcloud = (FsAccountPcloud) savedStateHandle.get("account");
            this.account = fsAccountPcloud;

            String accountId = fsAccountPcloud != null ? fsAccountPcloud.getAccountId() : null;
            if (accountId == null) {
                accountId = "";
            }
            this.accountId = accountId;

            // Runs as the last step, after every field is set, for a new account too, with id "".
            fetchAccountAsync(accountId);
        }
    }
}
