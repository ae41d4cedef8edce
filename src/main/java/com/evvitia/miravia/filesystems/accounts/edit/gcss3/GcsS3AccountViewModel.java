/*
 * Reads the required "account" argument from saved state and derives an id that is never null. It
 * also builds an all-empty defaultAccount and calls fetchAccountAsync with the id during
 * construction.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import com.evvitia.filesystems.util.log.AppLogger;

import java.io.Serializable;

import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class GcsS3AccountViewModel extends FsAccountEditViewModel {
    public final FsAccountGcsS3 account;
    public final String accountId;
    public final FsAccountGcsS3 defaultAccount;
    public final SavedStateHandle savedStateHandle;

    public GcsS3AccountViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, FsAccountType.GcsS3, api, logger);
        this.savedStateHandle = savedStateHandle;
        // An absent key throws IllegalArgumentException, while a present key holding null is
        // accepted.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        Parcelable parcelable = savedStateHandle.get("account");
        // Both checks look only at the declared type of FsAccountGcsS3, so the branch is fixed;
        // the UnsupportedOperationException below is reached only if it implemented neither
        // interface.
        if (Parcelable.class.isAssignableFrom(FsAccountGcsS3.class) || Serializable.class.isAssignableFrom(FsAccountGcsS3.class)) {
            this.account = (FsAccountGcsS3) parcelable;
            // All five constructor arguments are empty strings.
            this.defaultAccount = new FsAccountGcsS3("", "", "", "", "");
            FsAccountGcsS3 account = this.account;
            String accountId = account != null ? account.getAccountId() : null;
            // For example, a null account, or one whose getAccountId returns null, gives accountId
            // "", which the form's getAccountData then passes to the new account.
            this.accountId = accountId == null ? "" : accountId;
            fetchAccountAsync(this.accountId);
            return;
        }
        throw new UnsupportedOperationException(FsAccountGcsS3.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
}
