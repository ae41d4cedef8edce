/*
 * View model for editing this account type. It requires an "account" entry in the SavedStateHandle
 * and throws IllegalArgumentException when the key is absent. It keeps the stored account and
 * derives accountId from it. If the account or its ID is null, accountId becomes the empty string,
 * and fetchAccountAsync is started from the constructor with that ID.
 */
package com.evvitia.miravia.filesystems.accounts.edit.iphotos;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

public final class FsAccountIPhotosViewModel extends FsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsAccountIPhotos account;
    public final String accountId;

    public FsAccountIPhotosViewModel(
            Application application,
            SavedStateHandle savedStateHandle,
            GoodSyncRoots api,
            AppLogger logger
    ) {
        super(application, FsAccountType.IPhotos, api, logger);
        this.savedStateHandle = savedStateHandle;
        if (savedStateHandle.contains("account")) {
            Class accountClass = FsAccountIPhotos.class;
            // The check depends only on the fixed class FsAccountIPhotos, so it takes the same
            // branch on every construction.
            if (Parcelable.class.isAssignableFrom(accountClass) || Serializable.class.isAssignableFrom(accountClass)) {
                // contains can be true while the stored value is null; that null flows into
                // account and marks a new account for the editor.
                this.account = (FsAccountIPhotos) savedStateHandle.get("account");
                String accountId;
                // For example, a stored account with ID "a1" gives accountId "a1", while a null
                // account or a null ID gives "".
                if (this.account != null && (accountId = this.account.getAccountId()) != null) {
                    this.accountId = accountId;
                } else {
                    this.accountId = "";
                }
                fetchAccountAsync(this.accountId);
            } else {
                throw new UnsupportedOperationException(accountClass.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
    }

}
