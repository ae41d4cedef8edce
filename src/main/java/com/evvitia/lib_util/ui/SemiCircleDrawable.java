/*
 * Draws a filled half disc whose flat edge lies on one side of the drawable's bounds and whose
 * curve bulges toward the chosen Direction. draw reads the current bounds, computeRadius picks the
 * largest radius that fits, and computeArcBounds centres a square of that radius on the midpoint
 * of the opposite edge. A 180-degree drawArc with useCenter then fills the matching half of that
 * circle. The paint is built once in the constructor, with anti-aliasing and fill style.
 */
package com.evvitia.lib_util.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SemiCircleDrawable extends Drawable {

    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private Paint paint;
    private int color;

    private Direction direction;

    public SemiCircleDrawable() {
        this(Color.BLUE, Direction.LEFT);
    }

    public SemiCircleDrawable(int color, Direction direction) {
        this.color = color;
        this.direction = direction;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        Rect bounds = getBounds();
        int radius = computeRadius(direction, bounds);
        RectF arcBounds = computeArcBounds(direction, radius, bounds);

        // Canvas angles start at 3 o'clock and sweep clockwise: LEFT runs from 6 o'clock past 9 to
        // 12, TOP from 9 past 12 to 3, RIGHT from 12 past 3 to 6, and BOTTOM from 3 past 6 to 9.
        // Passing true for useCenter closes each arc to the centre, so it fills as a half disc.
        switch (direction) {
            case LEFT:
                canvas.drawArc(arcBounds, 90, 180, true, paint);
                break;
            case TOP:
                canvas.drawArc(arcBounds, -180, 180, true, paint);
                break;
            case RIGHT:
                canvas.drawArc(arcBounds, 270, 180, true, paint);
                break;
            case BOTTOM:
                canvas.drawArc(arcBounds, 0, 180, true, paint);
                break;
        }
    }

    /**
     * For LEFT and RIGHT the radius is capped by the full width and by half the height, and the
     * reverse holds for TOP and BOTTOM. Example: bounds 0,0,100,60 with LEFT give min(100, 30) =
     * 30. Empty bounds give 0, which draws nothing.
     */
    private int computeRadius(Direction direction, Rect bounds) {
        int radius = 0;
        switch (direction) {
            case LEFT:
                radius = Math.min(bounds.right - bounds.left, (bounds.bottom - bounds.top) / 2);
                break;
            case TOP:
                radius = Math.min(bounds.bottom - bounds.top, (bounds.right - bounds.left) / 2);
                break;
            case RIGHT:
                radius = Math.min(bounds.right - bounds.left, (bounds.bottom - bounds.top) / 2);
                break;
            case BOTTOM:
                radius = Math.min(bounds.bottom - bounds.top, (bounds.right - bounds.left) / 2);
                break;
        }
        return radius;
    }

    /**
     * The circle is centred on the edge opposite the bulge. Example: LEFT with bounds 0,0,100,60
     * and radius 30 anchors at (100, 30), giving the rectangle 70,0,130,60, of which only the left
     * half from x 70 to 100 is painted.
     */
    private RectF computeArcBounds(Direction direction, int radius, Rect bounds) {
        RectF arcBounds = new RectF();
        Point anchor = new Point();
        switch (direction) {
            case LEFT:
                anchor.set(bounds.right, (bounds.top + bounds.bottom) / 2);
                break;
            case TOP:
                anchor.set((bounds.right + bounds.left) / 2, bounds.bottom);
                break;
            case RIGHT:
                anchor.set(bounds.left, (bounds.top + bounds.bottom) / 2);
                break;
            case BOTTOM:
                anchor.set((bounds.right + bounds.left) / 2, bounds.top);
                break;
        }
        arcBounds.set(anchor.x - radius, anchor.y - radius, anchor.x + radius, anchor.y + radius);
        return arcBounds;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
