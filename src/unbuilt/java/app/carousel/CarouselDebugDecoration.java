/*
 * Debug item decoration that, for each entry in keylines, sets the stroke width to the
 * m3_carousel_debug_keyline_width dimension and draws one straight line over the carousel items.
 * The colour is blended per entry. The line's direction and end points come from the CarouselState
 * in the layout manager's q field and from values on that state's layout manager. The RecyclerView
 * must use a CarouselLayoutManager, or the casts throw ClassCastException.
 */
package app.carousel;

import app.color.ColorMath;
import app.material.Dimens;
import app.recycler.ItemDecorationBase;
import app.recycler.LayoutManagerBase;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecorationBase {
    public final Paint paint;
    /**
     * Read in onDrawOver, where each element is cast to KeylineEntry.
     */
    public final List keylines;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.keylines = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        // Initial stroke width and colour; onDrawOver replaces both before it draws.
        paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        float dimension = recyclerView.getResources().getDimension(Dimens.m3_carousel_debug_keyline_width);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (KeylineEntry keylineEntry : (List<KeylineEntry>) this.keylines) {
            ThreadLocal tempArray = ColorMath.tempArray;
            // Blends magenta towards blue with a fixed weight of zero.
            float f2 = 1.0f - 0.0f;
            // With f2 = 1, each channel is first * 1 + second * 0, so the result equals the colour
            // set in the constructor.
            float alpha = (Color.alpha(-65281) * f2) + (Color.alpha(-16776961) * 0.0f);
            float red = (Color.red(-65281) * f2) + (Color.red(-16776961) * 0.0f);
            float green = (Color.green(-65281) * f2) + (Color.green(-16776961) * 0.0f);
            float blue = (Color.blue(-65281) * f2) + (Color.blue(-16776961) * 0.0f);
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When E0() returns true the line is vertical at x = 0; otherwise it is horizontal at
            // y = 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).E0()) {
                CarouselState carouselState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int start = 0;
                // Orientation 0 starts the line at 0; any other orientation starts it at F() of
                // the state's layout manager.
                switch (carouselState.orientation) {
                    case 0:
                        break;
                    default:
                        start = carouselState.layoutManager.F();
                        break;
                }
                float f3 = start;
                CarouselState carouselState2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int i;
                // The end is o in orientation 0 and o minus C() otherwise; for example, o = 1000
                // and C() = 40 give 960.
                switch (carouselState2.orientation) {
                    case 0:
                        i = carouselState2.layoutManager.o;
                        break;
                    default: {
                        LayoutManagerBase layoutManager = carouselState2.layoutManager;
                        i = layoutManager.o - layoutManager.C();
                        break;
                    }
                }
                canvas.drawLine(0.0f, f3, 0.0f, i, paint);
            } else {
                CarouselState carouselState3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int start = 0;
                // For the horizontal line, orientation 0 starts at D() and the others start at 0;
                // the end is n minus E() in orientation 0 and n otherwise.
                switch (carouselState3.orientation) {
                    case 0:
                        start = carouselState3.layoutManager.D();
                        break;
                    default:
                        break;
                }
                float f4 = start;
                CarouselState carouselState4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int i2;
                switch (carouselState4.orientation) {
                    case 0: {
                        LayoutManagerBase layoutManager = carouselState4.layoutManager;
                        i2 = layoutManager.n - layoutManager.E();
                        break;
                    }
                    default:
                        i2 = carouselState4.layoutManager.n;
                        break;
                }
                canvas.drawLine(f4, 0.0f, i2, 0.0f, paint);
            }
        }
    }
}
