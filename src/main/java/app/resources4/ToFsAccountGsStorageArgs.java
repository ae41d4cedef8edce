/*
 * Carries an FsAccountGsStorage account to a navigation destination. The action id comes from
 * ViewIds when the object is built; getArguments returns a fresh Bundle holding the account under
 * "account", picking Parcelable or Serializable storage from the account's declared class.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.gsstorage.FsAccountGsStorage;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountGsStorageArgs implements NavDirections {
    public final FsAccountGsStorage account;

    public final int actionId;

    public ToFsAccountGsStorageArgs(FsAccountGsStorage account) {
        this.account = account;
        actionId = ViewIds.toFsAccountGsStorage;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(FsAccountGsStorage.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountGsStorage.class)) {
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            throw new UnsupportedOperationException(FsAccountGsStorage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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

        // The getClass test above guarantees this cast succeeds; since the class is final, that
        // test matches instanceof.
        ToFsAccountGsStorageArgs that = (ToFsAccountGsStorageArgs) object;
        if (this.account != null ? !this.account.equals(that.account) : that.account != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal accounts give equal hashes, and a null account gives 0.
        int result = (account != null ? account.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed name leaves out the Args suffix.
        return "ToFsAccountGsStorage(account=" + this.account + ")";
    }
}
