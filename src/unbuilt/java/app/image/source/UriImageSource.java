/*
 * File image source identified by a Uri together with the file's size and last-modified value. The
 * same Uri with a different size or last-modified value is an unequal source.
 */
package app.image.source;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriImageSource extends FileImageSource {
    public final long lastModified;
    public final long size;
    public final Uri uri;

    public UriImageSource(Uri uri, long size, long lastModified) {
        this.uri = uri;
        this.size = size;
        this.lastModified = lastModified;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriImageSource)) {
            return false;
        }
        UriImageSource uriImageSource = (UriImageSource) obj;
        if (!Intrinsics.areEqual(this.uri, uriImageSource.uri)) {
            return false;
        }
        if (this.size != uriImageSource.size) {
            return false;
        }
        return this.lastModified == uriImageSource.lastModified;
    }

    public final int hashCode() {
        // Folds uri, size and lastModified with factor 31, each long reduced by Long.hashCode.
        // With uri hash 1, size 100 and lastModified 7, the result is (1 * 31 + 100) * 31 + 7 =
        // 4068.
        return Long.hashCode(this.lastModified) + (this.uri.hashCode() * 31 + Long.hashCode(this.size)) * 31;
    }

    public final String toString() {
        return "UriImageSource(uri=" + this.uri + ", size=" + this.size + ", lastModified=" + this.lastModified + ")";
    }
}
