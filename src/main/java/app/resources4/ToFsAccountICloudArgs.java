/*
 * Navigation directions that carry one FsAccountICloud to the destination of
 * ViewIds.toFsAccountICloud, which the constructor fixes as the action id. Each getArguments call
 * packs the account into a new Bundle under "account". Equality, hash and text depend on the
 * account alone.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.icloud.FsAccountICloud;

import java.io.Serializable;

import androidx.navigation.NavDirections;

/**
 * Carries one FsAccountICloud under the "account" key; the action id is always
 * ActionIds.toFsAccountICloud.
 */
public final class ToFsAccountICloudArgs implements NavDirections {
    public final FsAccountICloud account;

    public final int actionId;

    public ToFsAccountICloudArgs(FsAccountICloud account) {
        this.account = account;
        actionId = ViewIds.toFsAccountICloud;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The test looks at the declared class, not the value, so every call takes the same branch
        // and a null account is still put under the key. If the class is neither Parcelable nor
        // Serializable, every call throws.
        if (Parcelable.class.isAssignableFrom(FsAccountICloud.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountICloud.class)) {
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            throw new UnsupportedOperationException(FsAccountICloud.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ToFsAccountICloudArgs that = (ToFsAccountICloudArgs) object;
        // Two directions are equal when both accounts are null or the account's equals accepts the
        // other.
        if (this.account != null ? !this.account.equals(that.account) : that.account != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.account != null ? this.account.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToFsAccountICloud(account=" + this.account + ")";
    }
}
