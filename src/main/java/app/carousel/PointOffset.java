/*
 * Mutable pair of float coordinates, x and y, both starting at 0.
 */
package app.carousel;

public final class PointOffset {
    public float x;
    public float y;

    public PointOffset(int i) {
    }

    public PointOffset() {
    }
}
