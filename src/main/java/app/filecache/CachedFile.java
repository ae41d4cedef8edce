/*
 * Holds one cached file's record: document id, remote URL, local path, size, timestamps and an int
 * hash. The three strings are checked non-null, while size and lastAccessed stay mutable.
 */
package app.filecache;

import kotlin.jvm.internal.Intrinsics;

public final class CachedFile {

    public final String documentId;
    public final String remoteUrl;
    public final String localAbsolutePath;
    public long sizeInKiloBytes;
    public final long lastModified;
    public long lastAccessed;
    public final int hash;

    public CachedFile(String str, String str2, String str3, long sizeInKiloBytes, long lastModified, long lastAccessed, int hash) {
        Intrinsics.checkNotNullParameter(str, "documentId");
        Intrinsics.checkNotNullParameter(str2, "remoteUrl");
        Intrinsics.checkNotNullParameter(str3, "localAbsolutePath");
        this.documentId = str;
        this.remoteUrl = str2;
        this.localAbsolutePath = str3;
        this.sizeInKiloBytes = sizeInKiloBytes;
        this.lastModified = lastModified;
        this.lastAccessed = lastAccessed;
        this.hash = hash;
    }

    /**
     * Rounds decimal megabytes up from sizeInKiloBytes: 1500 KB gives 1.5 and then 2, 1000 gives
     * 1, and 0 gives 0.
     */
    public final int getSizeInMegaBytes() {
        return (int) Math.ceil(Long.valueOf(this.sizeInKiloBytes).doubleValue() / 1000);
    }
}
