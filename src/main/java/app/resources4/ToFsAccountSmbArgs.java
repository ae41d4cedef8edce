/*
 * Represents the navigation step that opens the FsAccountSmb screen. The constructor binds the
 * account and the ViewIds action id; getArguments returns a new Bundle with the account under
 * "account", and equals, hashCode and toString all look only at the account.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.smb.FsAccountSmb;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountSmbArgs implements NavDirections {
    public final FsAccountSmb account;

    public final int actionId;

    public ToFsAccountSmbArgs(FsAccountSmb account) {
        this.account = account;
        // The current ViewIds value is copied here; later writes to that field leave this instance
        // unchanged.
        actionId = ViewIds.toFsAccountSmb;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(FsAccountSmb.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountSmb.class)) {
            // Reached only when the class is Serializable but not Parcelable; the cast through
            // Object compiles for any declared type.
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            throw new UnsupportedOperationException(FsAccountSmb.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ToFsAccountSmbArgs that = (ToFsAccountSmbArgs) object;
        // Two null accounts are equal; a null and a non-null one are not.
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
        return "ToFsAccountSmb(account=" + this.account + ")";
    }
}
