/*
 * File image source identified only by a Uri; equality compares the Uri, and the hash is the Uri's
 * own hash.
 */
package app.image.source;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalUriImageSource extends FileImageSource {
    public final Uri uri;

    public ExternalUriImageSource(Uri uri) {
        this.uri = uri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // areEqual tolerates null Uris, but hashCode calls uri.hashCode() and so needs a non-null
        // uri.
        if (!(obj instanceof ExternalUriImageSource) || !Intrinsics.areEqual(this.uri, ((ExternalUriImageSource) obj).uri)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.uri.hashCode();
    }

    public final String toString() {
        return "ExternalUriImageSource(uri=" + this.uri + ")";
    }
}
