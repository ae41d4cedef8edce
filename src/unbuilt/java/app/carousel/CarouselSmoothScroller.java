/*
 * Smooth scroller whose behaviour depends on which constructor built it. The layout-manager
 * constructor sets mode 0: the dx and dy needed to show a view are both 0, no scroll vector is
 * given, and only the base speed applies. The context-only constructor sets mode 1, which hands
 * those three calls to the base class and uses its own speed.
 */
package app.carousel;

import app.recycler.SmoothScrollerBase;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // 100 divided by densityDpi, for example 0.25 at 400 dpi and 0.625 at 160 dpi.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
