/*
 * Backs the GS Storage account edit screen via GsAccountEditViewModel. Navigation arguments
 * restored from the SavedStateHandle give the account being edited, and its id is derived and
 * fetched. createAccount wraps an entered email and password into a new FsAccountGsStorage under
 * that same id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsstorage;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import api.ServerApi;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.gs.GsAccountEditViewModel;

public final class FsAccountGsStorageViewModel extends GsAccountEditViewModel {
    private final SavedStateHandle savedStateHandle;
    private final FsAccountGsStorageArgs args;
    private final FsAccountGsStorage account;
    private final String accountId;

    public FsAccountGsStorageViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ServerApi api) {
        // The account type is fixed to GsStorage, and the parameter checks below run only after
        // the superclass constructor has received the arguments.
        super(app, logger, api, FsAccountType.GsStorage);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountGsStorageArgs.Companion.fromSavedStateHandle(savedStateHandle);
        this.account = this.args.getAccount();
        String accountId = this.account != null ? this.account.getAccountId() : null;
        // Becomes an empty string when no account, or no id, came with the arguments.
        accountId = accountId != null ? accountId : "";
        this.accountId = accountId;
        fetchAccount(this.accountId);
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final FsAccountGsStorage getAccount() {
        return this.account;
    }

    public final FsAccountGsStorage createAccount(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // For a new account the id here is the empty string set in the constructor.
        return new FsAccountGsStorage(this.accountId, email, password);
    }
}
