/*
 * Edit view model for an AzureFiles account. It reads the optional existing account from the
 * SavedStateHandle arguments and derives the account id from it. It starts fetching through the
 * base class at construction. It also offers a blank default account and a builder that stamps the
 * kept id onto values entered in the form.
 */
package com.evvitia.miravia.filesystems.accounts.edit.azurefiles;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import accounts.FsAccountApi;

public final class FsAccountAzureFilesViewModel extends FsAccountEditViewModel {
    private final FsAccountAzureFilesArgs args;
    private final String accountId;
    private final FsAccountAzureFiles defaultAccount;
    private final FsAccountAzureFiles savedAccount;
    private final SavedStateHandle savedStateHandle;

    public FsAccountAzureFilesViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, FsAccountApi api) {
        super(app, logger, FsAccountType.AzureFiles, api);
        String id;
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountAzureFilesArgs.Companion.fromSavedStateHandle(this.savedStateHandle);
        this.savedAccount = this.args.getAccount();
        // A template account built only from null and false arguments, returned by
        // getDefaultAccount.
        this.defaultAccount = new FsAccountAzureFiles(null, null, null, false, 15, null);
        FsAccountAzureFiles account = this.savedAccount;
        // With no saved account, or a saved one lacking an id, the id falls back to an empty
        // string rather than null.
        if (account == null || (id = account.getAccountId()) == null) {
            id = "";
        }
        this.accountId = id;
        // fetchAccount runs in the constructor, after accountId is assigned, so the base class
        // receives the final id.
        fetchAccount(this.accountId);
    }

    /**
     * Always reuses the constructor's accountId, so the built account replaces the one being
     * edited rather than creating another.
     */
    public final FsAccountAzureFiles buildAccount(String userId, String password, boolean noShareCreation) {
        return new FsAccountAzureFiles(this.accountId, userId, password, noShareCreation);
    }

    public final FsAccountAzureFiles getDefaultAccount() {
        return this.defaultAccount;
    }

    public final FsAccountAzureFiles getSavedAccount() {
        return this.savedAccount;
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }
}
