/*
 * Value holder for a request to open a file, pairing a local and a remote URL with a chooser flag;
 * equals, hashCode and toString all use all three fields.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;

public final class OpenFileRequest implements TaskData {
    public final FsUrl localFileUrl;
    public final FsUrl remoteFileUrl;
    public final boolean createChooser;

    public OpenFileRequest(FsUrl localFileUrl, FsUrl remoteFileUrl, boolean createChooser) {
        // A null URL throws here before any field is set, so hashCode can dereference both URLs
        // without guards.
        Intrinsics.checkNotNullParameter(localFileUrl, "localFileUrl");
        Intrinsics.checkNotNullParameter(remoteFileUrl, "remoteFileUrl");
        this.localFileUrl = localFileUrl;
        this.remoteFileUrl = remoteFileUrl;
        this.createChooser = createChooser;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenFileRequest)) {
            return false;
        }
        OpenFileRequest openFileRequest = (OpenFileRequest) obj;
        return Intrinsics.areEqual(this.localFileUrl, openFileRequest.localFileUrl) && Intrinsics.areEqual(this.remoteFileUrl, openFileRequest.remoteFileUrl) && this.createChooser == openFileRequest.createChooser;
    }

    public final int hashCode() {
        // With local hash 2, remote hash 5 and the flag true, this gives (5 + 2*31)*31 + 1231 =
        // 2077 + 1231 = 3308.
        return ((this.remoteFileUrl.hashCode() + (this.localFileUrl.hashCode() * 31)) * 31) + (this.createChooser ? 1231 : 1237);
    }

    public final String toString() {
        return "OpenFileRequest(localFileUrl=" + this.localFileUrl + ", remoteFileUrl=" + this.remoteFileUrl + ", createChooser=" + this.createChooser + ")";
    }
}
