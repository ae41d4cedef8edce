/*
 * Navigation directions object carrying one FsAccountFtps, with actionId taken from
 * ViewIds.toFsAccountFtps. Navigation code reads the id, then calls getArguments, which puts the
 * account into a new Bundle under "account". Equality and hashing look at the account only, so the
 * id never separates two instances.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.ftps.FsAccountFtps;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToFsAccountFtps implements androidx.navigation.NavDirections {
    public final FsAccountFtps account;
    public final int actionId;

    public ToFsAccountFtps(FsAccountFtps fsAccountFtps) {
        this.account = fsAccountFtps;
        // Stored once; an existing instance keeps whatever value ViewIds held at construction.
        this.actionId = ViewIds.toFsAccountFtps;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToFsAccountFtps)) {
            return false;
        }
        object = (ToFsAccountFtps)object;
        // The null-safe comparison lets two instances holding a null account be equal.
        if (!Intrinsics.areEqual(this.account, ((ToFsAccountFtps)object).account)) {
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
        FsAccountFtps fsAccountFtps;
        Bundle bundle = new Bundle();
        // The decision depends only on FsAccountFtps's type, so each call takes the same path. The
        // Parcelable branch is tried before the Serializable one. A null account is put into the
        // Bundle without complaint.
        boolean bl = Parcelable.class.isAssignableFrom(FsAccountFtps.class);
        if (bl) {
            parcelable = this.account;
            bundle.putParcelable("account", parcelable);
        } else if (Serializable.class.isAssignableFrom(FsAccountFtps.class)) {
            fsAccountFtps = this.account;
            bundle.putSerializable("account", (Serializable)(Object)fsAccountFtps);
        } else {
            // Runs only if FsAccountFtps implements neither interface; the message begins with its
            // class name.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FsAccountFtps.class.getName());
            stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder.toString());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        FsAccountFtps fsAccountFtps = this.account;
        int n;
        // 0 for null, otherwise the account's hash, matching what equals compares.
        if (fsAccountFtps == null) {
            n = 0;
        } else {
            n = fsAccountFtps.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null account shows as ToFsAccountFtps(account=null).
        stringBuilder.append("ToFsAccountFtps(account=");
        stringBuilder.append(this.account);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
