/*
 * Navigation directions object that passes one FsAccountAzureBlobs to its destination. The
 * constructor keeps the account and fixes actionId from ViewIds.toFsAccountAzureBlobs.
 * getArguments packs the account into a new Bundle under "account" each time it is called.
 * Equality and hashing depend on the account alone, so two instances made from equal accounts are
 * interchangeable as map keys.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.azureblobs.FsAccountAzureBlobs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToFsAccountAzureBlobs implements androidx.navigation.NavDirections {
    public final FsAccountAzureBlobs account;
    public final int actionId;

    public ToFsAccountAzureBlobs(FsAccountAzureBlobs fsAccountAzureBlobs) {
        this.account = fsAccountAzureBlobs;
        // Copied once when the instance is built; the instance never reads ViewIds again.
        this.actionId = ViewIds.toFsAccountAzureBlobs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToFsAccountAzureBlobs)) {
            return false;
        }
        object = (ToFsAccountAzureBlobs)object;
        // Compares the accounts with Intrinsics.areEqual, which accepts nulls; a null and a
        // non-null account are unequal.
        if (!Intrinsics.areEqual(this.account, ((ToFsAccountAzureBlobs)object).account)) {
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
        FsAccountAzureBlobs fsAccountAzureBlobs;
        Bundle bundle = new Bundle();
        // The class test gives the same answer on every call. Parcelable is checked before
        // Serializable, so if FsAccountAzureBlobs implements both, putParcelable is used. A fresh
        // Bundle is returned each time, so changing one does not affect the next.
        boolean bl = Parcelable.class.isAssignableFrom(FsAccountAzureBlobs.class);
        if (bl) {
            parcelable = this.account;
            bundle.putParcelable("account", parcelable);
        } else if (Serializable.class.isAssignableFrom(FsAccountAzureBlobs.class)) {
            fsAccountAzureBlobs = this.account;
            bundle.putSerializable("account", (Serializable)(Object)fsAccountAzureBlobs);
        } else {
            // Only for an account type with neither interface; the exception text starts with its
            // class name.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FsAccountAzureBlobs.class.getName());
            stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder.toString());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        FsAccountAzureBlobs fsAccountAzureBlobs = this.account;
        int n;
        // With a null account the hash is 0; otherwise it is the account's own hash, matching
        // equals.
        if (fsAccountAzureBlobs == null) {
            n = 0;
        } else {
            n = fsAccountAzureBlobs.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as ToFsAccountAzureBlobs(account=…), using whatever the account's
        // toString returns.
        stringBuilder.append("ToFsAccountAzureBlobs(account=");
        stringBuilder.append(this.account);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
