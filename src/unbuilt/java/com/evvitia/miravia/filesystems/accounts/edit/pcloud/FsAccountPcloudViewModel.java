/*
 * Backs the editing screen for a pCloud account. At construction it restores any account passed in
 * through the SavedStateHandle, keeps that account's id (an empty string when there is none) and
 * asks the base class to fetch it. Later it builds a new account object from typed credentials
 * under that same id.
 */
package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import kotlin.jvm.internal.Intrinsics;

import api.ApiService;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.gs.GsAccountEditViewModel;

public final class FsAccountPcloudViewModel extends GsAccountEditViewModel {
    private final PcloudAccountLoader accountLoader;
    private final FsAccountPcloud account;
    private final String accountId;
    private final SavedStateHandle savedStateHandle;

    public FsAccountPcloudViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ApiService api) {
        super(app, logger, api, FsAccountType.Pcloud);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");

        this.savedStateHandle = savedStateHandle;
        this.accountLoader = PcloudAccountLoader.Factory.create(savedStateHandle);
        this.account = this.accountLoader.load();
        String str = "";
        if (this.account != null) {
            String accountId = this.account.getAccountId();
            // A missing loader result and a null id both leave the id as the empty string, which
            // is what fetchAccount and createAccount then receive.
            str = accountId != null ? accountId : "";
        }

        this.accountId = str;
        fetchAccount(this.accountId);
    }

    public final FsAccountPcloud createAccount(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Reusing the id fixed in the constructor ties the new credentials to the account being
        // edited; the id is empty when no account was restored.
        return new FsAccountPcloud(this.accountId, email, password);
    }

    public final FsAccountPcloud getAccount() {
        return this.account;
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }
}
