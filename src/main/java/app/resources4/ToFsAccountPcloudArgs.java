/*
 * Supplies the action id and argument Bundle for navigating to the FsAccountPcloud screen. The id
 * is taken from ViewIds once in the constructor; the account is placed under the key "account" in
 * a fresh Bundle, and equality and hashing depend on the account alone.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.pcloud.FsAccountPcloud;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountPcloudArgs implements NavDirections {
    public final FsAccountPcloud account;

    public final int actionId;

    public ToFsAccountPcloudArgs(FsAccountPcloud account) {
        this.account = account;
        // Copied as a plain int, so an instance keeps this id even if the ViewIds field later
        // changes.
        actionId = ViewIds.toFsAccountPcloud;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable takes priority over Serializable when both are implemented.
        if (Parcelable.class.isAssignableFrom(FsAccountPcloud.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountPcloud.class)) {
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            throw new UnsupportedOperationException(FsAccountPcloud.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        // The getClass check above makes this cast sound.
        ToFsAccountPcloudArgs that = (ToFsAccountPcloudArgs) object;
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
        // Output omits the Args suffix, e.g. ToFsAccountPcloud(account=null) for a null account.
        return "ToFsAccountPcloud(account=" + this.account + ")";
    }
}
