/*
 * Draws a circular progress arc, with an optional arrowhead, whose trims, rotation and color are
 * driven by one ValueAnimator that runs from 0 to 1 and repeats. On each frame,
 * ProgressUpdateListener calls updateRingColor and applyAnimationFrame and then invalidates. At
 * each repeat, ProgressAnimatorListener saves the current trims and rotation as the next cycle's
 * starting values and moves to the next color. The three classes share state through the
 * ProgressRing and through this drawable's rotation, accumulatedRotation and isRestarting. start
 * either shrinks an existing arc first, using 666 ms cycles, or resets everything and runs 1332 ms
 * cycles; stop cancels and resets.
 */
package app.swiperefresh;

import app.animation.Interpolators;

import app.util.CommonUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class MaterialProgressDrawable extends Drawable implements Animatable {
    public static final Interpolators interpolator = new Interpolators(1);
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final int[] defaultColors = {-16777216};
    /**
     * Counts the completed normal cycles since the animator last started. It keeps the canvas
     * rotation continuous across repeats: the end of cycle 0 (f=1, count 0) and the start of cycle
     * 1 (f=0, count 1) both give 216 degrees.
     */
    public float accumulatedRotation;
    public final ValueAnimator animator;
    /**
     * True while start is shrinking a leftover arc. The next repeat clears it and switches to
     * normal cycles.
     */
    public boolean isRestarting;
    public final Resources resources;
    /**
     * Canvas rotation in degrees, applied in draw around the center of the bounds.
     */
    public float rotation;
    public final ProgressRing ring;

    public MaterialProgressDrawable(Context context) {
        // getClass on a null context throws NullPointerException before any resource is read.
        context.getClass();
        this.resources = context.getResources();
        ProgressRing progressRing = new ProgressRing();
        this.ring = progressRing;
        progressRing.colors = defaultColors;
        progressRing.setColorIndex(0);
        // The stroke width is set on both the ring and the paint, so the radius math in draw
        // matches what is painted. It stays at 2.5 px, not scaled by density, until setSizes is
        // called.
        progressRing.strokeWidth = 2.5f;
        progressRing.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The update listener does the per-frame work. The lifecycle listener added below runs at
        // each repeat of this animator.
        valueAnimator.addUpdateListener(new ProgressUpdateListener(this, progressRing));
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.addListener(new ProgressAnimatorListener(this, progressRing));
        this.animator = valueAnimator;
    }

    // Blends towards the next color during the last quarter of the cycle.
    public static void updateRingColor(float f, ProgressRing progressRing) {
        int color;
        if (f > 0.75f) {
            float fraction = (f - 0.75f) / 0.25f;
            int[] colors = progressRing.colors;
            int index = progressRing.colorIndex;
            int startColor = colors[index];
            int endColor = colors[(index + 1) % colors.length];
            int startA = (startColor >> 24) & 255;
            int startR = (startColor >> 16) & 255;
            int startG = (startColor >> 8) & 255;
            int startB = startColor & 255;
            color = ((startA + (int) ((((endColor >> 24) & 255) - startA) * fraction)) << 24)
                    | ((startR + (int) ((((endColor >> 16) & 255) - startR) * fraction)) << 16)
                    | ((startG + (int) ((((endColor >> 8) & 255) - startG) * fraction)) << 8)
                    | (startB + (int) (fraction * ((endColor & 255) - startB)));
        } else {
            color = progressRing.colors[progressRing.colorIndex];
        }
        progressRing.currentColor = color;
    }

    public final void applyAnimationFrame(float f, ProgressRing progressRing, boolean repeat) {
        // In a restart, startTrim moves from startingStartTrim toward startingEndTrim minus 0.01
        // while endTrim stays fixed, so the arc shrinks to a sliver. targetRotation is
        // floor(startingRotation / 0.8) + 1; for example, 0.5 gives 1.0.
        if (this.isRestarting) {
            updateRingColor(f, progressRing);
            float targetRotation = (float) (Math.floor(progressRing.startingRotation / 0.8f) + 1.0d);
            float startingStartTrim = progressRing.startingStartTrim;
            float startingEndTrim = progressRing.startingEndTrim;
            progressRing.startTrim = (((startingEndTrim - 0.01f) - startingStartTrim) * f) + startingStartTrim;
            progressRing.endTrim = startingEndTrim;
            float startingRotation = progressRing.startingRotation;
            progressRing.rotation = CommonUtils.lerp(targetRotation, startingRotation, f, startingRotation);
            return;
        }
        // At f == 1, a normal frame is skipped unless repeat is true. ProgressUpdateListener
        // passes false; ProgressAnimatorListener passes true at each repeat, so the end state is
        // applied once, just before it is saved as the next cycle's start.
        if (f != 1.0f || repeat) {
            float startingRotation = progressRing.startingRotation;
            float startTrim;
            float endTrim;
            // With an interpolated value v, the arc length is v·0.79 + 0.01 in the first half,
            // with start fixed and end growing. In the second half it is (1−v)·0.79 + 0.01, with
            // end fixed at start + 0.79 and start catching up. For example, v=0.5 gives a length
            // of 0.405.
            if (f < 0.5f) {
                float interpolation = interpolator.getInterpolation(f / 0.5f);
                startTrim = progressRing.startingStartTrim;
                endTrim = (interpolation * 0.79f) + 0.01f + startTrim;
            } else {
                endTrim = progressRing.startingStartTrim + 0.79f;
                startTrim = endTrim - (((1.0f - interpolator.getInterpolation((f - 0.5f) / 0.5f)) * 0.79f) + 0.01f);
            }
            // The ring rotation advances about 0.21 of a turn per cycle, and the drawable rotation
            // 216 degrees per cycle. For example, f=0.5 with accumulatedRotation 2 gives 540
            // degrees.
            float ringRotation = startingRotation + (0.20999998f * f);
            float drawableRotation = (f + this.accumulatedRotation) * 216.0f;
            progressRing.startTrim = startTrim;
            progressRing.endTrim = endTrim;
            progressRing.rotation = ringRotation;
            this.rotation = drawableRotation;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ProgressRing progressRing = this.ring;
        Paint arcPaint = progressRing.arcPaint;
        RectF arcBounds = progressRing.arcBounds;
        float centerRadius = progressRing.centerRadius;
        float strokeWidth = progressRing.strokeWidth;
        // With a positive centerRadius, the radius is centerRadius plus half the stroke. Otherwise
        // it is fitted to the bounds: half the smaller side minus the larger of half the scaled
        // arrow width and half the stroke. Example: 100×80 bounds, stroke 4, arrow width 10, scale
        // 1 gives 40 − 5 = 35.
        float radius = (strokeWidth / 2.0f) + centerRadius;
        if (centerRadius <= 0.0f) {
            radius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((progressRing.arrowWidth * progressRing.arrowScale) / 2.0f, strokeWidth / 2.0f);
        }
        arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        // Trims and rotation are fractions of a turn converted to degrees. Example: start 0.1, end
        // 0.4, rotation 0.25 gives a start of 126 degrees and a sweep of 108.
        float startAngle = (progressRing.startTrim + progressRing.rotation) * 360.0f;
        float sweepAngle = ((progressRing.endTrim + progressRing.rotation) * 360.0f) - startAngle;
        arcPaint.setColor(progressRing.currentColor);
        arcPaint.setAlpha(progressRing.alpha);
        float inset = progressRing.strokeWidth / 2.0f;
        // The background circle is filled only up to the inner edge of the stroke. The inset is
        // undone before the arc is drawn, so the arc is centered on the full radius.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, progressRing.circlePaint);
        arcBounds.inset(-inset, -inset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
        Paint arrowPaint = progressRing.arrowPaint;
        if (progressRing.showArrow) {
            Path path = progressRing.arrow;
            // The arrow Path is reused across frames. It is created with EVEN_ODD fill on the
            // first draw that shows the arrow and reset on later draws.
            if (path == null) {
                Path newPath = new Path();
                progressRing.arrow = newPath;
                newPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            float arcRadius = Math.min(arcBounds.width(), arcBounds.height()) / 2.0f;
            float halfArrowWidth = (progressRing.arrowWidth * progressRing.arrowScale) / 2.0f;
            // The triangle has base arrowWidth·arrowScale and height arrowHeight·arrowScale. Its
            // base is centered on the arc's rightmost point, shifted down by half the stroke. The
            // rotation by startAngle + sweepAngle below then carries it to the end of the arc.
            progressRing.arrow.moveTo(0.0f, 0.0f);
            progressRing.arrow.lineTo(progressRing.arrowWidth * progressRing.arrowScale, 0.0f);
            progressRing.arrow.lineTo((progressRing.arrowWidth * progressRing.arrowScale) / 2.0f, progressRing.arrowHeight * progressRing.arrowScale);
            progressRing.arrow.offset((arcBounds.centerX() + arcRadius) - halfArrowWidth, arcBounds.centerY() + (progressRing.strokeWidth / 2.0f));
            progressRing.arrow.close();
            arrowPaint.setColor(progressRing.currentColor);
            arrowPaint.setAlpha(progressRing.alpha);
            // This inner save and restore limits the arrow's rotation. The outer restore undoes
            // the drawable-wide rotation.
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(progressRing.arrow, arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int i) {
        this.ring.alpha = i;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public final void setSizes(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        // The arguments are in dp and are multiplied by density, and the arrow sizes are truncated
        // to ints. Example at density 2: (7.5, 2.5, 10, 5) gives radius 15, stroke 5 and a 20×10
        // arrow. This method does not invalidate; setSizeType does.
        float density = this.resources.getDisplayMetrics().density;
        ProgressRing progressRing = this.ring;
        strokeWidth *= density;
        progressRing.strokeWidth = strokeWidth;
        progressRing.arcPaint.setStrokeWidth(strokeWidth);
        progressRing.centerRadius = centerRadius * density;
        progressRing.setColorIndex(0);
        progressRing.arrowWidth = (int) (arrowWidth * density);
        progressRing.arrowHeight = (int) (arrowHeight * density);
    }

    public final void setSizeType(int i) {
        // 0 selects the larger preset, and any other value selects the smaller one.
        if (i == 0) {
            setSizes(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizes(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void start() {
        // Cancelling first lets the new duration and starting values apply to a fresh run.
        // Starting runs onAnimationStart, which zeroes accumulatedRotation.
        this.animator.cancel();
        ProgressRing progressRing = this.ring;
        float startTrim = progressRing.startTrim;
        progressRing.startingStartTrim = startTrim;
        float endTrim = progressRing.endTrim;
        progressRing.startingEndTrim = endTrim;
        progressRing.startingRotation = progressRing.rotation;
        // A visible arc takes the shrinking path, and onAnimationRepeat later switches to 1332 ms
        // cycles. An empty arc resets everything and starts normal cycles at once.
        if (endTrim != startTrim) {
            this.isRestarting = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }
        progressRing.setColorIndex(0);
        ProgressRing resetRing = this.ring;
        resetRing.startingStartTrim = 0.0f;
        resetRing.startingEndTrim = 0.0f;
        resetRing.startingRotation = 0.0f;
        resetRing.startTrim = 0.0f;
        resetRing.endTrim = 0.0f;
        resetRing.rotation = 0.0f;
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override
    public final void stop() {
        // Cancelling first stops update callbacks, so the reset below is not overwritten.
        // invalidateSelf then redraws the cleared state.
        this.animator.cancel();
        this.rotation = 0.0f;
        ProgressRing progressRing = this.ring;
        if (progressRing.showArrow) {
            progressRing.showArrow = false;
        }
        progressRing.setColorIndex(0);
        ProgressRing resetRing = this.ring;
        resetRing.startingStartTrim = 0.0f;
        resetRing.startingEndTrim = 0.0f;
        resetRing.startingRotation = 0.0f;
        resetRing.startTrim = 0.0f;
        resetRing.endTrim = 0.0f;
        resetRing.rotation = 0.0f;
        invalidateSelf();
    }
}
