/*
 * Holds the data for navigating to the FsAccountWebdav screen: an account and an action id fixed
 * from ViewIds when the object is created. getArguments puts the account into a new Bundle under
 * "account" on each call, choosing putParcelable or putSerializable from the account's class.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.webdav.FsAccountWebdav;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountWebdavArgs implements NavDirections {
    public final FsAccountWebdav account;

    public final int actionId;

    public ToFsAccountWebdavArgs(FsAccountWebdav account) {
        this.account = account;
        actionId = ViewIds.toFsAccountWebdav;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The first matching interface decides, so Parcelable is used whenever the class
        // implements it.
        if (Parcelable.class.isAssignableFrom(FsAccountWebdav.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountWebdav.class)) {
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            // getArguments completes only when one of the two checks above passes.
            throw new UnsupportedOperationException(FsAccountWebdav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ToFsAccountWebdavArgs that = (ToFsAccountWebdavArgs) object;
        if (this.account != null ? !this.account.equals(that.account) : that.account != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash and equals both use only the account, so equal instances hash alike; null gives 0.
        int result = (account != null ? account.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToFsAccountWebdav(account=" + this.account + ")";
    }
}
