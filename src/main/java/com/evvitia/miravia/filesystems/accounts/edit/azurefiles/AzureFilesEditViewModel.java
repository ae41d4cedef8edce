/*
 * Holds the state of an Azure Files account edit. It reads the required "account" argument from
 * the saved state and keeps it as editedAccount, which is null when the argument's value is null.
 * It derives accountId from that account and asks the base class to fetch it. defaultAccount
 * supplies empty strings and false as starting values.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

public final class AzureFilesEditViewModel extends FsAccountEditViewModel {
    public final String accountId;
    public final FsAccountAzureFiles defaultAccount;
    /**
     * Null when the stored "account" value is null, which the edit form treats as a new account.
     */
    public final FsAccountAzureFiles editedAccount;
    public final SavedStateHandle savedStateHandle;

    public AzureFilesEditViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots accountsApi, AppLogger logger) {
        super(application, FsAccountType.AzureFiles, accountsApi, logger);
        FsAccountAzureFiles fsAccountAzureFiles;
        this.savedStateHandle = savedStateHandle;
        // The key must exist, though its value may be null; a missing key throws
        // IllegalArgumentException.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(FsAccountAzureFiles.class) || Serializable.class.isAssignableFrom(FsAccountAzureFiles.class)) {
            // A stored value of another type makes cast throw ClassCastException, while a null
            // value passes through as null.
            fsAccountAzureFiles = FsAccountAzureFiles.class.cast(savedStateHandle.get("account"));
        } else {
            throw new UnsupportedOperationException(FsAccountAzureFiles.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        this.editedAccount = fsAccountAzureFiles;
        this.defaultAccount = new FsAccountAzureFiles("", "", "", false);
        FsAccountAzureFiles fsAccountAzureFiles2 = this.editedAccount;
        String accountId = fsAccountAzureFiles2 != null ? fsAccountAzureFiles2.getAccountId() : null;
        // Example: no edited account, or one whose getAccountId returns null, gives accountId "".
        // An account with id "abc" gives "abc".
        this.accountId = accountId == null ? "" : accountId;
        // Runs last so that accountId is already final and non-null when it is handed to the base
        // class.
        fetchAccountAsync(this.accountId);
    }
}
