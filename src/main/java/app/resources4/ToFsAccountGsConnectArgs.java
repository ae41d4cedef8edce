/*
 * Packages an FsAccountGsConnect account as a navigation request: getActionId returns the id fixed
 * from ViewIds at construction, and getArguments puts the account into a new Bundle under the key
 * "account" each time it is called.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.gsconnect.FsAccountGsConnect;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountGsConnectArgs implements NavDirections {
    /**
     * May be null; the constructor accepts it unchecked, and equals and hashCode treat null as a
     * value of its own.
     */
    public final FsAccountGsConnect account;

    public final int actionId;

    public ToFsAccountGsConnectArgs(FsAccountGsConnect account) {
        this.account = account;
        actionId = ViewIds.toFsAccountGsConnect;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(FsAccountGsConnect.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountGsConnect.class)) {
            // The detour through Object lets the cast compile whatever the class declares; the
            // Serializable check just above makes it succeed at run time.
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            throw new UnsupportedOperationException(FsAccountGsConnect.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ToFsAccountGsConnectArgs that = (ToFsAccountGsConnectArgs) object;
        // actionId is not compared; only the account decides equality.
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
        return "ToFsAccountGsConnect(account=" + this.account + ")";
    }
}
