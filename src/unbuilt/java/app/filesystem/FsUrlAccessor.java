/*
 * Function0 that returns one derived property of a stored FsUrl, chosen by kind: 0 scheme, 1
 * prefix, 2 filesystem type, 3 parent URL, 4 root URL, 5 file name, 6 display URL, and any other
 * value the part after the prefix. Each invoke recomputes the value through FsUrl's static
 * helpers.
 */
package app.filesystem;

import app.functions.Function0;

import com.evvitia.filesystems.connections.FsUrl;

public final class FsUrlAccessor implements Function0 {
    public final int kind;
    public final FsUrl url;

    public FsUrlAccessor(FsUrl fsUrl, int i) {
        this.kind = i;
        this.url = fsUrl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FsUrl.schemeOf(this.url);
            case 1:
                return FsUrl.prefixOf(this.url);
            case 2:
                return FsUrl.fsTypeOf(this.url);
            case 3:
                return FsUrl.parentUrlOf(this.url);
            case 4:
                return FsUrl.rootFsUrlOf(this.url);
            case 5:
                return FsUrl.fileNameOf(this.url);
            case 6:
                return FsUrl.displayUrlOf(this.url);
            default:
                return FsUrl.urlAfterPrefixOf(this.url);
        }
    }
}
