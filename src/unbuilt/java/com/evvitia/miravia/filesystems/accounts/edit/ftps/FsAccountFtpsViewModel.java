/*
 * Backs the FTPS account edit screen. The constructor restores navigation arguments from the
 * SavedStateHandle, keeps the account they carry, derives its id and passes that id to the
 * superclass fetchAccount. createAccount then turns the values collected on screen into a new
 * FsAccountFtps that keeps the same id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.ftps;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import api.ServerApi;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class FsAccountFtpsViewModel extends FsAccountEditViewModel {
    private final SavedStateHandle savedStateHandle;
    private final FsAccountFtpsArgs args;
    private final FsAccountFtps account;
    private final String accountId;

    public FsAccountFtpsViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ServerApi api) {
        super(app, logger, FsAccountType.Ftps, api);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountFtpsArgs.Companion.fromSavedStateHandle(savedStateHandle);
        this.account = this.args.getAccount();
        String accountId = this.account != null ? this.account.getAccountId() : null;
        // With no account, or an account without an id, the id becomes an empty string rather than
        // null.
        accountId = accountId != null ? accountId : "";
        this.accountId = accountId;
        // Called last, after accountId is assigned, because it needs the final id.
        fetchAccount(this.accountId);
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final FsAccountFtps getAccount() {
        return this.account;
    }

    /**
     * Every string and flag is passed through unchanged and in the same order. Only the id comes
     * from this view model, so an edited account keeps its id and a new one gets the empty string.
     * Null strings are rejected before anything is built.
     */
    public final FsAccountFtps createAccount(String serverAddress, String homeFolder, String userId, String password, boolean usePassiveMode, boolean updateServerFilesDates, boolean useUtf8, boolean verifyLog, boolean disableGzipFtp, boolean disableMlsd, boolean disableMlst, boolean forceFilesList, boolean disableLargeFilesSupport, boolean verifyCertificate, boolean enableTls13) {
        Intrinsics.checkNotNullParameter(serverAddress, "serverAddress");
        Intrinsics.checkNotNullParameter(homeFolder, "homeFolder");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        return new FsAccountFtps(this.accountId, serverAddress, homeFolder, userId, password, usePassiveMode, updateServerFilesDates, useUtf8, verifyLog, disableGzipFtp, disableMlsd, disableMlst, forceFilesList, disableLargeFilesSupport, verifyCertificate, enableTls13);
    }
}
