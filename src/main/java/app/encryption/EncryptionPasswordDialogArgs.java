/*
 * Holds the dialog's two arguments, the encrypted item's URL and its filesystem adapter type, as a
 * value object with equality, hashing and a text form over both fields.
 */
package app.encryption;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.connections.FsUrl;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionPasswordDialogArgs {
    public final FsUrl fileUrl;
    public final FsAdapter adapterType;

    public EncryptionPasswordDialogArgs(FsUrl fsUrl, FsAdapter adapterType) {
        this.fileUrl = fsUrl;
        this.adapterType = adapterType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EncryptionPasswordDialogArgs)) {
            return false;
        } else {
            EncryptionPasswordDialogArgs other = (EncryptionPasswordDialogArgs) object;
            if (!Intrinsics.areEqual(this.fileUrl, other.fileUrl)) {
                return false;
            } else {
                // Adapter types are compared by reference, not with equals.
                return this.adapterType == other.adapterType;
            }
        }
    }

    @Override
    public int hashCode() {
        // Neither field is null-checked in the constructor, so a null field makes this throw
        // NullPointerException.
        return (this.fileUrl.hashCode() * 31) + this.adapterType.hashCode();
    }

    @Override
    public String toString() {
        return "EncryptionPasswordDialogArgs(fileUrl=" + this.fileUrl + ", adapterType=" + this.adapterType + ")";
    }
}
