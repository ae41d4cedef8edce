/*
 * Holds state for the SMB account form: the constructor reads the required account argument from
 * the saved state, derives accountId from it and starts fetching that account. testFsAccount
 * checks the form data, connects the SMB LAN type through the connection manager and then hands
 * over to the inherited test logic, rethrowing any failure unchanged.
 */
package com.evvitia.miravia.filesystems.accounts.edit.smb;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsConnectionManager;
import com.evvitia.filesystems.user.auth.AuthProgress;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import java.io.Serializable;

import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;

public final class SmbAccountViewModel extends FsAccountEditViewModel {
    public final SavedStateHandle savedStateHandle;
    public final FsConnectionManager connectionsManager;
    public final FsAccountSmb account;
    public final String accountId;

    public SmbAccountViewModel(Application application, SavedStateHandle savedStateHandle, AppLogger logger,
                               GoodSyncRoots api, FsConnectionManager connectionsManager) {
        super(application, FsAccountType.Smb, api, logger);
        this.savedStateHandle = savedStateHandle;
        this.connectionsManager = connectionsManager;
        // The key must exist, but its value may be null, and a null value gives the empty
        // accountId below.
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException(
                    "Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        // Both checks look only at the class itself, so in a given build they either always pass
        // or always fail.
        if (!Parcelable.class.isAssignableFrom(FsAccountSmb.class)
                && !Serializable.class.isAssignableFrom(FsAccountSmb.class)) {
            throw new UnsupportedOperationException(
                    FsAccountSmb.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        this.account = (FsAccountSmb) savedStateHandle.get("account");
        String id = account != null ? account.getAccountId() : null;
        // Becomes the empty string when there is no account or the account has no id, so accountId
        // is never null.
        accountId = id != null ? id : "";
        fetchAccountAsync(accountId);
    }

    @Override
    public final void testFsAccount(Object account, boolean save,
                                    AuthProgress authProgress) {
        try {
            FsAccountSmb fsAccountSmb = (FsAccountSmb) account;
            // Only the case where both are empty is rejected: server "nas" with share "" passes,
            // while server "" with share "" throws.
            if (fsAccountSmb.getServerAddress().length() == 0
                    && fsAccountSmb.getShareName().length() == 0) {
                throw new Exception("Server address and share name are empty");
            }
            // connectLanType runs before the inherited test, and a failure here means that test
            // never runs.
            connectionsManager.connectLanType(FsType.SMBD, authProgress);
            super.testFsAccount(fsAccountSmb, save, authProgress);
        } catch (Throwable thrown) {
            // Any throwable, such as the plain Exception above or a ClassCastException from the
            // cast, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
