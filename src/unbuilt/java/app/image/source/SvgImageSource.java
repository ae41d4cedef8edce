/*
 * Image source that marks a file source as SVG content. It wraps a FileImageSource, and equality
 * and hashing rest on that wrapped source alone.
 */
package app.image.source;

import base.ImageSource;

import kotlin.jvm.internal.Intrinsics;

public final class SvgImageSource extends ImageSource {
    public final FileImageSource fileModel;

    public SvgImageSource(FileImageSource fileImageSource) {
        this.fileModel = fileImageSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SvgImageSource)) {
            return false;
        }
        SvgImageSource svgImageSource = (SvgImageSource) obj;
        if (!Intrinsics.areEqual(this.fileModel, svgImageSource.fileModel)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Reuses the wrapped source's hash, so this needs a non-null fileModel even though equals
        // does not.
        return this.fileModel.hashCode();
    }

    public final String toString() {
        return "SvgImageSource(fileModel=" + this.fileModel + ")";
    }
}
