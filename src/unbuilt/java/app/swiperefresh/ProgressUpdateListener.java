/*
 * Per-frame driver: it reads the animator's value, updates the ring color, applies trims and
 * rotation for that fraction, then invalidates so draw shows the new state.
 */
package app.swiperefresh;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialProgressDrawable drawable;
    public final ProgressRing ring;

    public ProgressUpdateListener(MaterialProgressDrawable materialProgressDrawable, ProgressRing progressRing) {
        this.drawable = materialProgressDrawable;
        this.ring = progressRing;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is a Float because the drawable builds the animator with
        // ValueAnimator.ofFloat. The color is set first, and applyAnimationFrame sets it again
        // only while restarting.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialProgressDrawable.updateRingColor(floatValue, this.ring);
        this.drawable.applyAnimationFrame(floatValue, this.ring, false);
        this.drawable.invalidateSelf();
    }
}
