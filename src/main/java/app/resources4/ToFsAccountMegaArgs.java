/*
 * Describes a navigation action toward the FsAccountMega screen, carrying one account. getActionId
 * returns the ViewIds value captured at construction; getArguments builds a new Bundle each call
 * and puts the account under "account" as Parcelable or Serializable, whichever the class
 * supports.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMega;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ToFsAccountMegaArgs implements NavDirections {
    public final FsAccountMega account;

    public final int actionId;

    public ToFsAccountMegaArgs(FsAccountMega account) {
        this.account = account;
        actionId = ViewIds.toFsAccountMega;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (Parcelable.class.isAssignableFrom(FsAccountMega.class)) {
            bundle.putParcelable("account", (Parcelable) this.account);
        } else if (Serializable.class.isAssignableFrom(FsAccountMega.class)) {
            // Going through Object keeps this cast legal for the compiler regardless of what
            // FsAccountMega implements; the check on the line above makes it hold at run time.
            bundle.putSerializable("account", (Serializable) (Object) this.account);
        } else {
            // Thrown only when neither interface check passes, so callers get no Bundle at all.
            throw new UnsupportedOperationException(FsAccountMega.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ToFsAccountMegaArgs that = (ToFsAccountMegaArgs) object;
        if (this.account != null ? !this.account.equals(that.account) : that.account != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the account feeds the hash, matching equals; null yields 0.
        int result = (account != null ? account.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToFsAccountMega(account=" + this.account + ")";
    }
}
