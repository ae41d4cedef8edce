/*
 * Describes a navigation to the FsAccountGcsS3 screen: the constructor stores the account and
 * fixes the action id, getArguments packs the account into a Bundle under "account", and equals
 * and hashCode compare only that account.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.gcss3.FsAccountGcsS3;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountGcsS3Args implements NavDirections {
    public final FsAccountGcsS3 account;

    public final int actionId;

    public ToFsAccountGcsS3Args(FsAccountGcsS3 account) {
        this.account = account;
        // Read once here, so later changes to the ViewIds field do not affect an existing
        // instance.
        actionId = ViewIds.toFsAccountGcsS3;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Checked against the declared class, so every call takes the same branch; Parcelable is
        // chosen first when the class implements both interfaces.
        if (Parcelable.class.isAssignableFrom(FsAccountGcsS3.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountGcsS3.class)) {
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            // Reached only when the class implements neither interface; no Bundle is returned
            // then.
            throw new UnsupportedOperationException(FsAccountGcsS3.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ToFsAccountGcsS3Args that = (ToFsAccountGcsS3Args) object;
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
        return "ToFsAccountGcsS3(account=" + this.account + ")";
    }
}
