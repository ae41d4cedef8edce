/*
 * Immutable width and height pair with value equality, so Sizes with the same dimensions compare
 * equal and hash alike.
 */
package app.image.source;

public final class Size {
    public final int height;
    public final int width;

    /**
     * Arguments come width first, the reverse of the field order.
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        if (this.width != size.width) {
            return false;
        }
        return this.height == size.height;
    }

    public final int hashCode() {
        int widthValue = this.width;
        // Width 2, height 3 gives 2*31+3 = 65, while width 3, height 2 gives 95.
        int hash = (widthValue * 31) + this.height;
        return hash;
    }

    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
