/*
 * Backs the iCloud account edit screen. The constructor reads navigation arguments from the
 * SavedStateHandle, keeps the account they hold, derives its id and fetches it through the
 * superclass. createAccount combines the entered user id, password and verifyLog flag with that id
 * into a new FsAccountICloud.
 */
package com.evvitia.miravia.filesystems.accounts.edit.icloud;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import api.ServerApi;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class FsAccountICloudViewModel extends FsAccountEditViewModel {
    private final SavedStateHandle savedStateHandle;
    private final FsAccountICloudArgs args;
    private final FsAccountICloud account;
    private final String accountId;

    public FsAccountICloudViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ServerApi api) {
        super(app, logger, FsAccountType.ICloud, api);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountICloudArgs.Companion.fromSavedStateHandle(savedStateHandle);
        this.account = this.args.getAccount();
        String accountId = this.account != null ? this.account.getAccountId() : null;
        // A null account or id becomes an empty string, so the id is never null.
        accountId = accountId != null ? accountId : "";
        this.accountId = accountId;
        // Must follow the accountId assignment, because the final id is passed in.
        fetchAccount(this.accountId);
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final FsAccountICloud getAccount() {
        return this.account;
    }

    public final FsAccountICloud createAccount(String userId, String password, boolean verifyLog) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        // Only the id comes from the view model; the other values are passed through as entered.
        return new FsAccountICloud(this.accountId, userId, password, verifyLog);
    }
}
