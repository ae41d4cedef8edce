/*
 * View model for sharing a folder. It builds a ShareFolderPresenter once, from the folder named in
 * the saved navigation state, and exposes it to the screen for the view model's lifetime.
 */
package com.evvitia.miravia.file.operations.tasks.share_folder;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.file.share.folder.ShareFolderPresenter;
import com.evvitia.filesystems.user.account.UserAccountStorage;
import com.evvitia.filesystems.util.log.AppLogger;

import viewmodel.BaseViewModel;

public final class ShareFolderViewModel extends BaseViewModel {
    private final ShareFolderPresenter presenter;
    private final ShareSource shareSource;

    public ShareFolderViewModel(Application app, SavedStateHandle ssh, UserAccountStorage userAccountStorage, AppLogger appLogger) {
        super(app);
        // The share source must be read first, because the presenter's constructor needs its
        // folder.
        this.shareSource = ShareSource.Companion.fromSavedStateHandle(ssh);
        this.presenter = new ShareFolderPresenter(getApp(), this.shareSource.getFolder(), appLogger, userAccountStorage);
    }

    public final ShareFolderPresenter getPresenter() {
        return this.presenter;
    }
}
