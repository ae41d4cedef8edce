/*
 * Navigation directions object that forwards one FsAccountBackblaze to the destination that
 * ViewIds.toFsAccountBackblaze identifies. The constructor records the account and that id. The
 * caller reads getActionId, and getArguments returns a new Bundle with the account under
 * "account". Only the account affects equals and hashCode, so equal accounts give equal
 * directions.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.backblaze.FsAccountBackblaze;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToFsAccountBackblaze implements androidx.navigation.NavDirections {
    public final int actionId;
    public final FsAccountBackblaze account;

    public ToFsAccountBackblaze(FsAccountBackblaze fsAccountBackblaze) {
        this.account = fsAccountBackblaze;
        // The id is taken from ViewIds at this point and kept in a final field.
        this.actionId = ViewIds.toFsAccountBackblaze;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToFsAccountBackblaze)) {
            return false;
        }
        object = (ToFsAccountBackblaze)object;
        // Intrinsics.areEqual returns true for two nulls and otherwise compares the accounts with
        // equals.
        if (!Intrinsics.areEqual(this.account, ((ToFsAccountBackblaze)object).account)) {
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
        FsAccountBackblaze fsAccountBackblaze;
        Bundle bundle = new Bundle();
        // This reflection check looks at the class, so its outcome is the same for every instance
        // and every call. Parcelable is preferred over Serializable when both apply. The account
        // is stored as given, including null.
        boolean bl = Parcelable.class.isAssignableFrom(FsAccountBackblaze.class);
        if (bl) {
            parcelable = this.account;
            bundle.putParcelable("account", parcelable);
        } else if (Serializable.class.isAssignableFrom(FsAccountBackblaze.class)) {
            fsAccountBackblaze = this.account;
            bundle.putSerializable("account", (Serializable)(Object)fsAccountBackblaze);
        } else {
            // Only when FsAccountBackblaze supports neither interface; the error message carries
            // its class name.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FsAccountBackblaze.class.getName());
            stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder.toString());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        FsAccountBackblaze fsAccountBackblaze = this.account;
        int n;
        // A null account gives 0, so hashCode and equals agree on the null case.
        if (fsAccountBackblaze == null) {
            n = 0;
        } else {
            n = fsAccountBackblaze.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Shape is ToFsAccountBackblaze(account=X), where X is the account's toString, or null.
        stringBuilder.append("ToFsAccountBackblaze(account=");
        stringBuilder.append(this.account);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
