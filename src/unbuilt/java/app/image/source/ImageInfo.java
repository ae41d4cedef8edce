/*
 * Value describing an image to show. It holds a source and a name, plus an optional fallback
 * ImageInfo and an optional drawable placeholder. Equality and hashing cover all four fields. The
 * fallback nests another ImageInfo, so comparing two infos also compares their fallback chains.
 */
package app.image.source;

import app.network.metrics.MessageBuilder;

import base.ImageSource;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public final DrawableResourceImageSource placeholderSource;
    public final ImageSource source;
    public final String name;
    public final ImageInfo fallbackImage;

    /**
     * source and name must be non-null or this throws; fallbackImage and placeholderSource may be
     * null.
     */
    public ImageInfo(ImageSource source, String name, ImageInfo fallbackImage, DrawableResourceImageSource placeholderSource) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(name, "name");
        this.source = source;
        this.name = name;
        this.fallbackImage = fallbackImage;
        this.placeholderSource = placeholderSource;
    }

    /**
     * Never sets a fallback; the placeholder is kept only when bit 8 of defaultsMask is clear.
     * Mask 0 keeps it, while 8 or 9 (9 & 8 = 8) drops it to null.
     */
    public ImageInfo(ImageSource source, String name, DrawableResourceImageSource placeholderSource, int defaultsMask) {
        this(source, name, (ImageInfo) null, (defaultsMask & 8) != 0 ? null : placeholderSource);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (!Intrinsics.areEqual(this.source, imageInfo.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, imageInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fallbackImage, imageInfo.fallbackImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholderSource, imageInfo.placeholderSource)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from source and name through MessageBuilder.combineHash. A null fallback or
        // placeholder adds 0. If combineHash gave 10, with no fallback and placeholder id 5, the
        // result is (10 + 0) * 31 + 5 = 315.
        int combineHash = MessageBuilder.combineHash(this.source.hashCode() * 31, 31, this.name);
        ImageInfo imageInfo = this.fallbackImage;
        int hashCode = (combineHash + (imageInfo == null ? 0 : imageInfo.hashCode())) * 31;
        DrawableResourceImageSource drawableResourceImageSource = this.placeholderSource;
        return hashCode + (drawableResourceImageSource != null ? drawableResourceImageSource.hashCode() : 0);
    }

    public final String toString() {
        return "ImageInfo(source=" + this.source + ", name=" + this.name + ", fallbackImage=" + this.fallbackImage + ", placeholderSource=" + this.placeholderSource + ")";
    }
}
