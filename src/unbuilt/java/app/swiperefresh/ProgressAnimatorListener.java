/*
 * Handles the lifecycle of MaterialProgressDrawable's repeating animator: a start resets
 * accumulatedRotation, and each repeat closes the finished cycle and sets up the next one. Cancel
 * and end do nothing.
 */
package app.swiperefresh;

import android.animation.Animator;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final MaterialProgressDrawable drawable;
    public final ProgressRing ring;

    public ProgressAnimatorListener(MaterialProgressDrawable materialProgressDrawable, ProgressRing progressRing) {
        this.drawable = materialProgressDrawable;
        this.ring = progressRing;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Applies the f=1 end state with repeat=true, which the per-frame path skips, then saves
        // it as the next cycle's starting trims and rotation, so each cycle continues where the
        // last one ended.
        this.drawable.applyAnimationFrame(1.0f, this.ring, true);
        ProgressRing progressRing = this.ring;
        progressRing.startingStartTrim = progressRing.startTrim;
        progressRing.startingEndTrim = progressRing.endTrim;
        progressRing.startingRotation = progressRing.rotation;
        // The color moves to the next index and wraps to 0 after the last one.
        progressRing.setColorIndex((progressRing.colorIndex + 1) % progressRing.colors.length);
        // When a shrinking restart has just finished, the drawable switches to normal 1332 ms
        // cycles and hides the arrow. Restarting the animator runs onAnimationStart, which resets
        // accumulatedRotation, so the increment below is skipped.
        if (this.drawable.isRestarting) {
            this.drawable.isRestarting = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            ProgressRing restartedRing = this.ring;
            if (restartedRing.showArrow) {
                restartedRing.showArrow = false;
                return;
            }
            return;
        }
        this.drawable.accumulatedRotation += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.drawable.accumulatedRotation = 0.0f;
    }
}
