/*
 * Edits an SMB account and opens an SMB connection before the account is submitted. The
 * constructor restores the account from the SavedStateHandle, keeps its id (empty when none) and
 * starts fetchAccount, while createAccount builds an account from form fields under that id.
 * submitAccount routes each submission through connectAccount, which checks the address and share,
 * calls the connections manager, and only then hands the account to the base class's
 * submitAccount.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb;

import kotlin.jvm.internal.Intrinsics;

import api.ApiService;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsConnectionsManager;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class FsAccountSmbViewModel extends FsAccountEditViewModel {
    private final FsConnectionsManager connectionsManager;
    private final SmbAccountLoader accountLoader;
    private final FsAccountSmb account;
    private final String accountId;
    private final SavedStateHandle savedStateHandle;

    public FsAccountSmbViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ApiService api, FsConnectionsManager connectionsManager) {
        super(app, logger, FsAccountType.Smb, api);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(connectionsManager, "connectionsManager");

        this.savedStateHandle = savedStateHandle;
        this.connectionsManager = connectionsManager;
        this.accountLoader = SmbAccountLoader.Factory.create(savedStateHandle);
        this.account = this.accountLoader.load();
        String str = this.account != null ? this.account.getAccountId() : null;
        if (str == null) {
            str = "";
        }

        this.accountId = str;
        fetchAccount(this.accountId);
    }

    @Override
    public void submitAccount(Object account, boolean add, AuthProgress progress) {
        // The cast expects an FsAccountSmb; any other type fails with ClassCastException before a
        // connection is attempted.
        connectAccount((FsAccountSmb) account, add, progress);
    }

    public final FsAccountSmb createAccount(String serverAddress, String shareName, String userId, String password) {
        Intrinsics.checkNotNullParameter(serverAddress, "serverAddress");
        Intrinsics.checkNotNullParameter(shareName, "shareName");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        return new FsAccountSmb(this.accountId, serverAddress, shareName, userId, password);
    }

    public final FsAccountSmb getAccount() {
        return this.account;
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public void connectAccount(FsAccountSmb account, boolean add, AuthProgress progress) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(progress, "progress");
        // Rejection needs both fields empty; an address "" with share "docs" still goes on to
        // connect.
        if (account.getServerAddress().length() == 0 && account.getShareName().length() == 0) {
            // sneakyThrow throws by itself, so the outer throw is never reached and only gives the
            // compiler a terminating statement.
            throw sneakyThrow(new Exception("Server address and share name are empty"));
        } else {
            // The connection is requested before submission, and calling super avoids this class's
            // override, which would loop back into connectAccount.
            this.connectionsManager.connect(FsType.SMBD, progress);
            super.submitAccount(account, add, progress);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast compiles while
        // the original Exception is thrown unchanged at runtime.
        throw (T) thrown;
    }
}
