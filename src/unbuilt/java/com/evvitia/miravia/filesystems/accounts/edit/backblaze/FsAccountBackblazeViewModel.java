/*
 * Backs the Backblaze account edit screen. The constructor reads navigation arguments from the
 * SavedStateHandle, keeps the account they carry (null when none is passed), derives its id and
 * asks the superclass to fetch that account. A separate blank draft account is exposed next to the
 * original.
 */
package com.evvitia.miravia.filesystems.accounts.edit.backblaze;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import api.ServerApi;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class FsAccountBackblazeViewModel extends FsAccountEditViewModel {
    private final SavedStateHandle savedStateHandle;
    private final FsAccountBackblazeArgs args;
    private final FsAccountBackblaze account;
    private final FsAccountBackblaze accountDraft;
    private final String accountId;

    public FsAccountBackblazeViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ServerApi api) {
        // The account type is fixed to Backblaze here, and the null checks below run only after
        // the superclass has already received these arguments.
        super(app, logger, FsAccountType.Backblaze, api);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountBackblazeArgs.Companion.fromSavedStateHandle(savedStateHandle);
        this.account = this.args.getAccount();
        // The draft takes nothing from account, so it starts blank even when an existing account
        // is edited.
        this.accountDraft = new FsAccountBackblaze(null, null, null, 0, 15, null);
        String accountId = this.account != null ? this.account.getAccountId() : null;
        // A missing account or id falls back to an empty string, so accountId is never null.
        this.accountId = accountId != null ? accountId : "";
        fetchAccount(this.accountId);
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final FsAccountBackblaze getAccount() {
        return this.account;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final FsAccountBackblaze getAccountDraft() {
        return this.accountDraft;
    }
}
