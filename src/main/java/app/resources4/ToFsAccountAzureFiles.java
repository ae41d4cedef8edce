/*
 * Navigation directions object holding a single FsAccountAzureFiles for the target screen.
 * Construction stores the account and takes actionId from ViewIds.toFsAccountAzureFiles.
 * Navigation code calls getActionId and then getArguments, which wraps the account in a new Bundle
 * under the key "account". equals and hashCode both use the account only.
 */
package app.resources4;

import android.os.Bundle;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.azurefiles.FsAccountAzureFiles;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToFsAccountAzureFiles implements androidx.navigation.NavDirections {
    public final FsAccountAzureFiles account;
    public final int actionId;

    public ToFsAccountAzureFiles(FsAccountAzureFiles fsAccountAzureFiles) {
        this.account = fsAccountAzureFiles;
        // Fixed at construction time; getActionId returns this stored copy.
        this.actionId = ViewIds.toFsAccountAzureFiles;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToFsAccountAzureFiles)) {
            return false;
        }
        object = (ToFsAccountAzureFiles)object;
        // The null-safe check makes two null accounts equal; actionId plays no part.
        if (!Intrinsics.areEqual(this.account, ((ToFsAccountAzureFiles)object).account)) {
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
        FsAccountAzureFiles fsAccountAzureFiles;
        Bundle bundle = new Bundle();
        // The branch is decided by the type FsAccountAzureFiles, not by the value held, so each
        // call goes the same way. Parcelable comes first: a type with both interfaces goes through
        // putParcelable. A null account still produces a Bundle with the key present.
        boolean bl = Parcelable.class.isAssignableFrom(FsAccountAzureFiles.class);
        if (bl) {
            parcelable = this.account;
            bundle.putParcelable("account", parcelable);
        } else if (Serializable.class.isAssignableFrom(FsAccountAzureFiles.class)) {
            fsAccountAzureFiles = this.account;
            bundle.putSerializable("account", (Serializable)(Object)fsAccountAzureFiles);
        } else {
            // Reached only when the type implements neither interface; the message is the class
            // name followed by a fixed sentence.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(FsAccountAzureFiles.class.getName());
            stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder.toString());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        FsAccountAzureFiles fsAccountAzureFiles = this.account;
        int n;
        // Returns 0 for a null account; this keeps the hash aligned with equals, which also treats
        // two nulls as equal.
        if (fsAccountAzureFiles == null) {
            n = 0;
        } else {
            n = fsAccountAzureFiles.hashCode();
        }
        return n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // A null account appears as the word null inside the parentheses.
        stringBuilder.append("ToFsAccountAzureFiles(account=");
        stringBuilder.append(this.account);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
