/*
 * Holds state for the WebDAV account form: the constructor reads the required account argument,
 * derives accountId and starts fetching the account. certificatePath is shared mutable state that
 * the view reads and writes. loadFsAccount copies it from a loaded account, and selectCertificate
 * either clears it or sets up the shared file clipboard and opens the partitions picker.
 */
package com.evvitia.miravia.filesystems.accounts.edit.webdav;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.file.operations.tasks.FileTask;
import com.evvitia.filesystems.util.log.AppLogger;
import filetasks.TaskState;

public final class WebdavAccountViewModel extends FsAccountEditViewModel {

    public final SavedStateHandle savedStateHandle;
    public final TaskState fileClipboard;
    public final FsAccountWebdav account;
    public final String accountId;
    public String certificatePath;

    public WebdavAccountViewModel(Application application, SavedStateHandle savedStateHandle,
                                  AppLogger logger, GoodSyncRoots api,
                                  TaskState fileClipboard) {
        super(application, FsAccountType.Webdav, api, logger);
        this.savedStateHandle = savedStateHandle;
        this.fileClipboard = fileClipboard;
        // The key must be present, but its value may be null, which gives the empty accountId.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException(
                    "Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(FsAccountWebdav.class)
                && !Serializable.class.isAssignableFrom(FsAccountWebdav.class)) {
            throw new UnsupportedOperationException(
                    FsAccountWebdav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        account = (FsAccountWebdav) savedStateHandle.get("account");
        String id = account != null ? account.getAccountId() : null;
        accountId = id != null ? id : "";
        // Set before fetchAccountAsync, so any later loadFsAccount result replaces this empty
        // default.
        certificatePath = "";
        fetchAccountAsync(accountId);
    }

    @Override
    public final Object loadFsAccount(String accountId) {
        // A null result, or an account with no certificate path, leaves the path as the empty
        // string, so certificatePath is never null.
        FsAccountWebdav webdav = (FsAccountWebdav) super.loadFsAccount(accountId);
        String certificatePath = null;
        if (webdav != null) {
            certificatePath = webdav.getCertificatePath();
        }
        if (certificatePath == null) {
            certificatePath = "";
        }
        this.certificatePath = certificatePath;
        return webdav;
    }

    /**
     * The certificate row: a set certificate is cleared; otherwise the file picker (the Local tab,
     * modal) opens, and the file picked there comes back through the clipboard to the form.
     */
    public final void selectCertificate() {
        // A set path is cleared without any navigation, and the view redraws the row right after.
        if (certificatePath.length() > 0) {
            certificatePath = "";
            return;
        }
        // The clipboard is reset and then typed SelectFile, so the view recognises the picked file
        // when it reads the clipboard again.
        fileClipboard.reset();
        fileClipboard.setType(FileTask.Type.SelectFile);
        navigationRouter.navigate(new ToPartitionsDialog());
    }
}
