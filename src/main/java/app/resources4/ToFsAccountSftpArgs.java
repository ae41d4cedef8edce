/*
 * Turns an FsAccountSftp account into navigation directions: a fixed action id from ViewIds plus a
 * Bundle holding the account under "account". Storage uses putParcelable or putSerializable
 * depending on which interface the account class implements, and instances are compared by account
 * only.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftp;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountSftpArgs implements NavDirections {
    /**
     * Accepted without a null check; equals and hashCode both cope with null.
     */
    public final FsAccountSftp account;

    public final int actionId;

    public ToFsAccountSftpArgs(FsAccountSftp account) {
        this.account = account;
        actionId = ViewIds.toFsAccountSftp;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The class-level check gives the same answer on every call, independent of the account
        // value.
        if (Parcelable.class.isAssignableFrom(FsAccountSftp.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountSftp.class)) {
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            // Neither Parcelable nor Serializable: no Bundle is produced and the caller sees the
            // exception.
            throw new UnsupportedOperationException(FsAccountSftp.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // actionId is left out of the comparison; only the account matters.
        ToFsAccountSftpArgs that = (ToFsAccountSftpArgs) object;
        if (this.account != null ? !this.account.equals(that.account) : that.account != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (account != null ? account.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToFsAccountSftp(account=" + this.account + ")";
    }
}
