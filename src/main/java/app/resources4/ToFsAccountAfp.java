/*
 * Navigation directions object that carries one FsAccountAfp as its only argument. The constructor
 * stores the account and takes the action id from ViewIds.toFsAccountAfp; a navigation caller then
 * reads getActionId and getArguments to reach the destination. equals and hashCode look only at
 * the account, so directions built from equal accounts compare equal.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToFsAccountAfp implements androidx.navigation.NavDirections {
    public final int actionId;
    public final FsAccountAfp account;

    public ToFsAccountAfp(FsAccountAfp fsAccountAfp) {
        this.account = fsAccountAfp;
        // Read once at construction; a later change to the ViewIds field does not reach an
        // existing instance.
        this.actionId = ViewIds.toFsAccountAfp;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToFsAccountAfp)) {
            return false;
        }
        object = (ToFsAccountAfp)object;
        // Intrinsics.areEqual treats two nulls as equal, so two instances holding a null account
        // are equal; actionId is not compared.
        if (!Intrinsics.areEqual(this.account, ((ToFsAccountAfp)object).account)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Parcelable parcelable;
        FsAccountAfp fsAccountAfp;
        Bundle bundle = new Bundle();
        // The test is on the class, not on the stored value, so every call takes the same branch.
        // Parcelable is tried first, so a type implementing both is stored with putParcelable
        // under "account". A null account is not rejected here.
        boolean bl = Parcelable.class.isAssignableFrom(FsAccountAfp.class);
        if (bl) {
            parcelable = this.account;
            bundle.putParcelable("account", parcelable);
        } else if (Serializable.class.isAssignableFrom(FsAccountAfp.class)) {
            fsAccountAfp = this.account;
            bundle.putSerializable("account", (Serializable)(Object)fsAccountAfp);
        } else {
            // Reached only when FsAccountAfp is neither Parcelable nor Serializable; the message
            // starts with the class name.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FsAccountAfp.class.getName());
            stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder.toString());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        FsAccountAfp fsAccountAfp = this.account;
        int n;
        // A null account hashes to 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        if (fsAccountAfp == null) {
            n = 0;
        } else {
            n = fsAccountAfp.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The account is appended through its own toString; a null account gives
        // ToFsAccountAfp(account=null).
        stringBuilder.append("ToFsAccountAfp(account=");
        stringBuilder.append(this.account);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
