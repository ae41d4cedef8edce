/*
 * Holds the arguments for editing an Azure Blob account: the constructor requires an "account" key
 * in the saved state, reads its possibly null FsAccountAzureBlobs value, resolves the id and
 * starts fetchAccountAsync with it.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azureblobs;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;


public final class FsAccountAzureBlobsViewModel extends FsAccountEditViewModel {
    public final FsAccountAzureBlobs account;
    public final String arg_accountId;
    public final FsAccountAzureBlobs defaultAccount;
    public final SavedStateHandle savedStateHandle;

    public FsAccountAzureBlobsViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots serverApi, AppLogger logger) {
        super(application, FsAccountType.AzureBlobs, serverApi, logger);
        this.savedStateHandle = savedStateHandle;
        // Only a missing key throws; a key that is present with a null value is accepted and
        // leaves account null.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the class, so it passes for every instance or throws
        // UnsupportedOperationException every time.
        if (Parcelable.class.isAssignableFrom(FsAccountAzureBlobs.class) || Serializable.class.isAssignableFrom(FsAccountAzureBlobs.class)) {
            this.account = (FsAccountAzureBlobs) savedStateHandle.get("account");
            this.defaultAccount = new FsAccountAzureBlobs();
            // The fallback id here is the empty string, used when the argument or its id is null;
            // the editor writes whatever ends up in arg_accountId into every account it builds.
            String str = "";
            FsAccountAzureBlobs account = this.account;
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
        throw new UnsupportedOperationException(FsAccountAzureBlobs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

}
