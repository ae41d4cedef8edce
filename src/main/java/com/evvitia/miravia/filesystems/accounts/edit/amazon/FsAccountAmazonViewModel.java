/*
 * Holds the arguments for editing an Amazon account: the constructor requires an "account" entry
 * in the saved state, reads it as an FsAccountAmazon, resolves the account id and starts
 * fetchAccountAsync with that id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

import com.evvitia.filesystems.util.log.AppLogger;

public final class FsAccountAmazonViewModel extends FsAccountEditViewModel {
    public final FsAccountAmazon account;
    public final String arg_accountId;
    public final FsAccountAmazon defaultAccount;
    public final SavedStateHandle savedStateHandle;

    public FsAccountAmazonViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots serverApi, AppLogger logger) {
        super(application, FsAccountType.Amazon, serverApi, logger);
        this.savedStateHandle = savedStateHandle;
        // The key must exist, but its value may be null; only a missing key throws.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the class, so for every instance it either passes or throws
        // the UnsupportedOperationException below.
        if (Parcelable.class.isAssignableFrom(FsAccountAmazon.class) || Serializable.class.isAssignableFrom(FsAccountAmazon.class)) {
            this.account = (FsAccountAmazon) savedStateHandle.get("account");
            this.defaultAccount = new FsAccountAmazon();
            // The id falls back to a fresh FsAccountAmazon's id when the argument is null or has a
            // null id; otherwise the argument's own id is used.
            String str = this.defaultAccount.getAccountId();
            FsAccountAmazon account = this.account;
            if (account != null) {
                String accountId = account.getAccountId();
                if (accountId != null) {
                    str = accountId;
                }
            }
            this.arg_accountId = str;
            fetchAccountAsync(this.arg_accountId);
            return;
        }
        throw new UnsupportedOperationException(FsAccountAmazon.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

}
