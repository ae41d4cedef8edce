/*
 * Pairs a CarouselLayoutManager with an orientation and derives an axis from it: 1 for every
 * orientation except 1, which gives 0.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselState {
    public CarouselLayoutManager layoutManager;
    public final int axis;
    public int orientation;

    /**
     * Orientation 0 always gives 0; other orientations give the manager's n when F0() returns
     * true, and 0 otherwise.
     */
    public final int getOffset() {
        switch (this.orientation) {
            case 0:
                return 0;
            default: {
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.F0()) {
                    return carouselLayoutManager.n;
                }
                return 0;
            }
        }
    }

    public CarouselState(CarouselLayoutManager carouselLayoutManager, int i) {
        this(i != 1 ? 1 : 0);
        this.orientation = i;
        this.layoutManager = carouselLayoutManager;
    }

    /**
     * Sets only axis, so orientation stays 0 and layoutManager stays null.
     */
    public CarouselState(int i) {
        this.axis = i;
    }
}
