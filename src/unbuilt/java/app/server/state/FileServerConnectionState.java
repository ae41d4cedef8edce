/*
 * Immutable value pairing a file server status with an optional text message, compared, hashed and
 * printed by both fields together.
 */
package app.server.state;

import runtime.Intrinsics;

import com.evvitia.filesystems.file.server.FileServerStatus;

public final class FileServerConnectionState {
    public final String message;
    public final FileServerStatus status;

    public FileServerConnectionState(FileServerStatus status, String message) {
        // Only status goes through a null check; message may stay null, which is why hashCode
        // guards only message.
        Intrinsics.checkNotNullParameter("status", status);
        this.status = status;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileServerConnectionState)) {
            return false;
        }
        FileServerConnectionState fileServerConnectionState = (FileServerConnectionState) obj;
        // Status is compared by reference and message by value via areEqual. hashCode combines the
        // same two fields as 31 * status hash + message hash.
        return this.status == fileServerConnectionState.status && Intrinsics.areEqual(this.message, fileServerConnectionState.message);
    }

    public final int hashCode() {
        // A null message adds 0, so the hash is then just 31 times the status hash; for example,
        // status hash 2 and message hash 5 give 2 * 31 + 5 = 67.
        return (this.message == null ? 0 : this.message.hashCode()) + (this.status.hashCode() * 31);
    }

    public final String toString() {
        // A null message prints as "message=null".
        return "FileServerConnectionState(status=" + this.status + ", message=" + this.message + ')';
    }
}
