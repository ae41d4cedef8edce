/*
 * Reads the required "account" argument from saved state, keeps it and an id that is never null,
 * and calls fetchAccountAsync with that id during construction.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import com.evvitia.filesystems.util.log.AppLogger;

import java.io.Serializable;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class FtpsAccountViewModel extends FsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final String accountId;
    public final FsAccountFtps account;

    public FtpsAccountViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, FsAccountType.Ftps, api, logger);
        this.savedStateHandle = savedStateHandle;
        // A missing key fails construction with IllegalArgumentException, but a key present with a
        // null value passes and is handled as a new account.
        if (!this.savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        Parcelable parcelable = this.savedStateHandle.get("account");
        // Both checks depend only on the declared type of FsAccountFtps, so the same branch is
        // taken every time; the exception below is reached only if it implemented neither
        // interface.
        if (Parcelable.class.isAssignableFrom(FsAccountFtps.class) || Serializable.class.isAssignableFrom(FsAccountFtps.class)) {
            this.account = (FsAccountFtps) parcelable;
            // A null account or a null id both become "", so getAccountData in the form always has
            // a non-null id to pass.
            String accountId = this.account != null ? this.account.getAccountId() : null;
            if (accountId != null) {
                this.accountId = accountId;
            } else {
                this.accountId = "";
            }
            fetchAccountAsync(this.accountId);
            return;
        }
        throw new UnsupportedOperationException(FsAccountFtps.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
}
