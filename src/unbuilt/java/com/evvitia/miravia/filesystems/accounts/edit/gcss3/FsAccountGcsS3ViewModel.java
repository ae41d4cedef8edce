/*
 * Backs the GCS S3 account edit screen. Navigation arguments restored from the SavedStateHandle
 * supply the account being edited, and its id (or an empty string) is handed to the superclass
 * fetchAccount. It also holds a blank draft account and a createAccount method that packs the
 * entered credentials, home folder and region into a new FsAccountGcsS3.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gcss3;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import api.ServerApi;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

public final class FsAccountGcsS3ViewModel extends FsAccountEditViewModel {
    private final SavedStateHandle savedStateHandle;
    private final FsAccountGcsS3Args args;
    private final FsAccountGcsS3 account;
    private final FsAccountGcsS3 accountDraft;
    private final String accountId;

    public FsAccountGcsS3ViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ServerApi api) {
        super(app, logger, FsAccountType.GcsS3, api);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountGcsS3Args.Companion.fromSavedStateHandle(savedStateHandle);
        this.account = this.args.getAccount();
        // The draft takes nothing from account, so it stays blank even when an existing account is
        // edited.
        this.accountDraft = new FsAccountGcsS3(null, null, null, null, null, 31, null);
        String accountId = this.account != null ? this.account.getAccountId() : null;
        // Falls back to an empty string when no account or id was passed.
        this.accountId = accountId != null ? accountId : "";
        fetchAccount(this.accountId);
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final FsAccountGcsS3 getAccount() {
        return this.account;
    }

    public final FsAccountGcsS3 getAccountDraft() {
        return this.accountDraft;
    }

    public final FsAccountGcsS3 createAccount(String userId, String password, String homeFolder, String preferredRegion) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(homeFolder, "homeFolder");
        Intrinsics.checkNotNullParameter(preferredRegion, "preferredRegion");
        // The arguments keep the parameter order, with the stored id placed first so the result
        // carries the id of the account being edited.
        return new FsAccountGcsS3(this.accountId, userId, password, homeFolder, preferredRegion);
    }
}
