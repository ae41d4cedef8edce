/*
 * Backs the GS Connect account edit screen through GsAccountEditViewModel. The constructor
 * restores the navigation arguments, keeps the account they carry and fetches it by its id.
 * createAccount builds a new FsAccountGsConnect from the entered email, password and file-name
 * encryption flag, reusing that id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.gsconnect;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import api.ServerApi;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.gs.GsAccountEditViewModel;

public final class FsAccountGsConnectViewModel extends GsAccountEditViewModel {
    private final SavedStateHandle savedStateHandle;
    private final FsAccountGsConnectArgs args;
    private final FsAccountGsConnect account;
    private final String accountId;

    public FsAccountGsConnectViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ServerApi api) {
        // Unlike the FsAccountEditViewModel subclasses, this superclass takes the api before the
        // account type.
        super(app, logger, api, FsAccountType.GsConnect);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");
        this.savedStateHandle = savedStateHandle;
        this.args = FsAccountGsConnectArgs.Companion.fromSavedStateHandle(savedStateHandle);
        this.account = this.args.getAccount();
        String accountId = this.account != null ? this.account.getAccountId() : null;
        // An absent account or id yields an empty string, which is what fetchAccount and
        // createAccount then receive.
        accountId = accountId != null ? accountId : "";
        this.accountId = accountId;
        fetchAccount(this.accountId);
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public final FsAccountGsConnect getAccount() {
        return this.account;
    }

    public final FsAccountGsConnect createAccount(String email, String password, boolean encryptFileNames) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Email and password must be non-null, and the encryption flag is passed as given.
        return new FsAccountGsConnect(this.accountId, email, password, encryptFileNames);
    }
}
