/*
 * Describes a thumbnail by target width and height. Equality depends only on those two ints, and
 * the hash and string forms add the constant Small cache type, which keeps them consistent with
 * equals.
 */
package app.filecache;

import com.evvitia.filesystems.file.cache.CachedDocument;

public final class ThumbnailRequest {

    public final int targetWidth;
    public final int targetHeight;

    public ThumbnailRequest(int targetWidth, int targetHeight) {
        CachedDocument.Type type = CachedDocument.Type.Original;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailRequest)) {
            return false;
        }
        ThumbnailRequest thumbnailRequest = (ThumbnailRequest) obj;
        CachedDocument.Type type = CachedDocument.Type.Original;
        return this.targetWidth == thumbnailRequest.targetWidth && this.targetHeight == thumbnailRequest.targetHeight;
    }

    public final int hashCode() {
        // Seeds with the Small type's hash, then folds in width and height with factor 31: for
        // seed s, width 200 and height 100 give (s*31+200)*31+100.
        return (((CachedDocument.Type.Small.hashCode() * 31) + this.targetWidth) * 31) + this.targetHeight;
    }

    public final String toString() {
        CachedDocument.Type type = CachedDocument.Type.Small;
        return "ThumbnailRequest(cacheType=" + type + ", targetWidth=" + this.targetWidth + ", targetHeight=" + this.targetHeight + ")";
    }
}
