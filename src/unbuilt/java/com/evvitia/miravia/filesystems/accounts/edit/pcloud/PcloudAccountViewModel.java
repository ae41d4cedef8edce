package com.evvitia.miravia.filesystems.accounts.edit.pcloud;

import T7.f_2;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import logging.Logger;
import app.miravia.accounts.GoodSyncRoots;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;

import editing.BasicAccountEditViewModel;

import java.io.Serializable;

public final class PcloudAccountViewModel extends BasicAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsAccountPcloud account;
    public final String accountId;

    public PcloudAccountViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, Logger logger) {
        super(application, FsAccountType.Pcloud, api, logger);
        f_2.e("savedStateHandle", savedStateHandle);
        f_2.e("logger", logger);
        f_2.e("api", api);

        this.savedStateHandle = savedStateHandle;

        // The "account" key must be present, even for a new account; its value may still be null.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        } else {
            Class cls = FsAccountPcloud.class;
            // Only throws if FsAccountPcloud implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
                throw new UnsupportedOperationException(cls.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            FsAccountPcloud fsAccountPcloud = (FsAccountPcloud) savedStateHandle.get("account");
            this.account = fsAccountPcloud;

            // A null account or a null id both become "", which is then the id that gets loaded.
            String accountId = fsAccountPcloud != null ? fsAccountPcloud.getAccountId() : null;
            if (accountId == null) {
                accountId = "";
            }
            this.accountId = accountId;

            // The load starts from the constructor, so it runs once per view model instance.
            loadFsAccountAsync(accountId);
        }
    }
}
