/*
 * Holds one packed version code whose string form is fixed. Equality, hashing and ordering all
 * compare only that code, so any two instances are equal, including INSTANCE and ones built
 * through the public constructor.
 */
package app.meta;

import T7.f_2;

public final class Version implements Comparable {
    public static final app.meta.Version INSTANCE = new Version();
    // Encoded as major << 16 | minor << 8 | patch.
    public final int versionCode;

    public Version() {
        // Per the encoding, 2 << 16 = 131072, plus 1 << 8 = 256, plus 21 gives 131349, which
        // matches toString.
        this.versionCode = 131349;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        final app.meta.Version other = obj instanceof Version ? (Version) obj : null;
        if (other == null) {
            return false;
        } else {
            return this.versionCode == other.versionCode;
        }
    }

    public final int hashCode() {
        return this.versionCode;
    }

    public final String toString() {
        return "2.1.21";
    }

    /**
     * The cast runs first, so a non-Version argument throws ClassCastException. The difference of
     * codes gives the order's sign, and it is 0 for equal codes.
     */
    @Override
    public final int compareTo(Object obj) {
        app.meta.Version version = (app.meta.Version) obj;
        f_2.e("other", version);
        return versionCode - version.versionCode;
    }
}
