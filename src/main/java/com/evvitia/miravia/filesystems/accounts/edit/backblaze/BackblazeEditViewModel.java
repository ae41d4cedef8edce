/*
 * Holds the state of a Backblaze account edit. It reads the required "account" argument from the
 * saved state and keeps it as editedAccount, which is null when the argument's value is null. It
 * derives accountId from it and asks the base class to fetch that account. defaultAccount supplies
 * empty strings and a thread count of 5.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

public final class BackblazeEditViewModel extends FsAccountEditViewModel {
    public final String accountId;
    public final FsAccountBackblaze defaultAccount;
    /**
     * Null when the stored "account" value is null, which the edit form treats as a new account.
     */
    public final FsAccountBackblaze editedAccount;
    public final SavedStateHandle savedStateHandle;

    public BackblazeEditViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots accountsApi, AppLogger logger) {
        super(application, FsAccountType.Backblaze, accountsApi, logger);
        FsAccountBackblaze fsAccountBackblaze;
        this.savedStateHandle = savedStateHandle;
        // The key must exist, though its value may be null; a missing key throws
        // IllegalArgumentException.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(FsAccountBackblaze.class) || Serializable.class.isAssignableFrom(FsAccountBackblaze.class)) {
            // A stored value of another type makes cast throw ClassCastException, while a null
            // value passes through as null.
            fsAccountBackblaze = FsAccountBackblaze.class.cast(savedStateHandle.get("account"));
        } else {
            throw new UnsupportedOperationException(FsAccountBackblaze.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        this.editedAccount = fsAccountBackblaze;
        this.defaultAccount = new FsAccountBackblaze("", "", "", 5);
        FsAccountBackblaze fsAccountBackblaze2 = this.editedAccount;
        String accountId = fsAccountBackblaze2 != null ? fsAccountBackblaze2.getAccountId() : null;
        // Example: no edited account, or one whose getAccountId returns null, gives accountId "".
        // An account with id "b2" gives "b2".
        this.accountId = accountId == null ? "" : accountId;
        // Runs last so that accountId is already final and non-null when it is handed to the base
        // class.
        fetchAccountAsync(this.accountId);
    }
}
