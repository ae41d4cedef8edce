/*
 * ImageSource variant keyed by a Uri; equals checks the type, then hands both URIs to T7.f_2.a,
 * and hashCode uses the Uri's own hash.
 */
package app.viewer;

import android.net.Uri;

public final class UriImage extends ImageSource {

    public final Uri uri;

    public UriImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriImage)) {
            return false;
        }
        return T7.f_2.a(this.uri, ((UriImage) obj).uri);
    }

    @Override
    public final int hashCode() {
        // A null uri makes this throw NullPointerException.
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "UriImage(uri=" + this.uri + ")";
    }
}
