/*
 * Navigation directions object whose single argument is a FsAccountAmazon. The constructor stores
 * the account and copies the action id from ViewIds.toFsAccountAmazon. Navigation code then asks
 * for getActionId and for the Bundle from getArguments. Only the account takes part in equals and
 * hashCode, so the action id never makes two instances differ.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.amazon.FsAccountAmazon;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToFsAccountAmazon implements androidx.navigation.NavDirections {
    public final FsAccountAmazon account;
    public final int actionId;

    public ToFsAccountAmazon(FsAccountAmazon fsAccountAmazon) {
        this.account = fsAccountAmazon;
        // Captured at construction, so the value stays fixed for this instance.
        this.actionId = ViewIds.toFsAccountAmazon;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToFsAccountAmazon)) {
            return false;
        }
        object = (ToFsAccountAmazon)object;
        // A null-safe comparison: two instances that both hold a null account count as equal.
        if (!Intrinsics.areEqual(this.account, ((ToFsAccountAmazon)object).account)) {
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
        FsAccountAmazon fsAccountAmazon;
        Bundle bundle = new Bundle();
        // The branch depends only on FsAccountAmazon's declared interfaces, never on the instance,
        // and Parcelable wins when both apply. Either way the account goes in under the key
        // "account", and a null account is not rejected here.
        boolean bl = Parcelable.class.isAssignableFrom(FsAccountAmazon.class);
        if (bl) {
            parcelable = this.account;
            bundle.putParcelable("account", parcelable);
        } else if (Serializable.class.isAssignableFrom(FsAccountAmazon.class)) {
            fsAccountAmazon = this.account;
            bundle.putSerializable("account", (Serializable)(Object)fsAccountAmazon);
        } else {
            // Thrown only when the account type supports neither Parcelable nor Serializable; the
            // message names the type.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FsAccountAmazon.class.getName());
            stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder.toString());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        FsAccountAmazon fsAccountAmazon = this.account;
        int n;
        // 0 stands in for a null account, so instances that are equal through two nulls also share
        // a hash.
        if (fsAccountAmazon == null) {
            n = 0;
        } else {
            n = fsAccountAmazon.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For a null account the output is ToFsAccountAmazon(account=null), since StringBuilder
        // appends null as that word.
        stringBuilder.append("ToFsAccountAmazon(account=");
        stringBuilder.append(this.account);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
