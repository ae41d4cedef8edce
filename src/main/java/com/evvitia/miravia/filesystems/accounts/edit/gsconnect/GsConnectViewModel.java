/*
 * Holds the account a GsConnect edit screen was opened with, read from saved state under the
 * "account" key, and starts loading it. The key must exist, but its value may be null. The derived
 * id, "" for a new account, is what the edit form stamps onto the accounts it builds.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsconnect;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.edit.gs.GsAccountEditViewModel;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import java.io.Serializable;

public final class GsConnectViewModel extends GsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsAccountGsConnect account;
    public final String accountId;

    public GsConnectViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, logger, api, FsAccountType.GsConnect);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        // The key has to be present even if its value is null; without it construction fails with
        // IllegalArgumentException.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(FsAccountGsConnect.class) && !Serializable.class.isAssignableFrom(FsAccountGsConnect.class)) {
            throw new UnsupportedOperationException(FsAccountGsConnect.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            this.account = (FsAccountGsConnect) savedStateHandle.get("account");
            String accountId;
            // Example: a null account, or one whose getAccountId returns null, gives accountId "".
            if (this.account == null || (accountId = this.account.getAccountId()) == null) {
                accountId = "";
            }
            this.accountId = accountId;
            // Runs on every construction, including with "" for a new account.
            fetchAccountAsync(this.accountId);
        }
    }
}
