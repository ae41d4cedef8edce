/*
 * Holds the account a GsStorage edit screen was opened with, read from saved state under the
 * "account" key, and starts loading it. The key must be present, though its value may be null. The
 * derived id, "" when there is no account or no id, is what GsStorageEditForm puts on the accounts
 * it builds.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsstorage;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.edit.gs.GsAccountEditViewModel;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import java.io.Serializable;

public final class GsStorageViewModel extends GsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsAccountGsStorage account;
    public final String accountId;

    public GsStorageViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, logger, api, FsAccountType.GsStorage);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        // The key has to be present even if its value is null; without it construction fails with
        // IllegalArgumentException.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(FsAccountGsStorage.class) && !Serializable.class.isAssignableFrom(FsAccountGsStorage.class)) {
            throw new UnsupportedOperationException(FsAccountGsStorage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            this.account = (FsAccountGsStorage) savedStateHandle.get("account");

            String accountId;
            // Example: a saved null account, or an account whose getAccountId returns null, yields
            // accountId "".
            if (this.account == null || (accountId = this.account.getAccountId()) == null) {
                accountId = "";
            }
            this.accountId = accountId;
            // Always called, with "" for a new account.
            fetchAccountAsync(this.accountId);
        }
    }
}
