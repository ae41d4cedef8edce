/*
 * Image source that marks a file source as TIFF content. It wraps a FileImageSource, and equality
 * and hashing rest on that wrapped source alone.
 */
package app.image.source;

import base.ImageSource;

import kotlin.jvm.internal.Intrinsics;

public final class TiffImageSource extends ImageSource {
    public final FileImageSource fileModel;

    public TiffImageSource(FileImageSource fileImageSource) {
        this.fileModel = fileImageSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TiffImageSource)) {
            return false;
        }
        TiffImageSource tiffImageSource = (TiffImageSource) obj;
        if (!Intrinsics.areEqual(this.fileModel, tiffImageSource.fileModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Reuses the wrapped source's hash, so hashing needs a non-null fileModel even though
        // equals is null-safe.
        return this.fileModel.hashCode();
    }

    public final String toString() {
        return "TiffImageSource(fileModel=" + this.fileModel + ")";
    }
}
