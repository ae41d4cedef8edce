/*
 * Holds the account an iCloud edit screen was opened with, read from saved state under the
 * "account" key, and starts loading it through FsAccountEditViewModel for the ICloud account type.
 * The key must exist even though its value may be null. The derived id, "" for a new account, is
 * what ICloudEditForm checks to choose its mode and puts on the accounts it builds.
 */
package com.evvitia.miravia.filesystems.accounts.edit.icloud;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

public final class ICloudViewModel extends FsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsAccountICloud account;
    public final String accountId;

    public ICloudViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, FsAccountType.ICloud, api, logger);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        // The key must be present even if it holds null; otherwise construction throws
        // IllegalArgumentException.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(FsAccountICloud.class) && !Serializable.class.isAssignableFrom(FsAccountICloud.class)) {
            throw new UnsupportedOperationException(FsAccountICloud.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            this.account = (FsAccountICloud) savedStateHandle.get("account");

            String accountId;
            // Example: a null account, or an account whose getAccountId returns null, gives
            // accountId "", which the form treats as a new account.
            if (this.account == null || (accountId = this.account.getAccountId()) == null) {
                accountId = "";
            }
            this.accountId = accountId;
            // Called on every construction, including with "" for a new account.
            fetchAccountAsync(this.accountId);
        }
    }
}
