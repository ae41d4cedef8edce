/*
 * Image source naming a drawable by its integer resource id; two sources are equal exactly when
 * their ids match.
 */
package app.image.source;

import app.util.CommonUtils;

import base.ImageSource;

public final class DrawableResourceImageSource extends ImageSource {
    public final int resourceId;

    public DrawableResourceImageSource(int resourceId) {
        this.resourceId = resourceId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableResourceImageSource)) {
            return false;
        }
        return this.resourceId == ((DrawableResourceImageSource) obj).resourceId;
    }

    public final int hashCode() {
        // The id is its own hash, so resource id 5 hashes to 5 and equal sources always share a
        // hash.
        int hash = this.resourceId;
        return hash;
    }

    public final String toString() {
        return CommonUtils.joinWithInt(this.resourceId, "DrawableResourceImageSource(resource=", ")");
    }
}
