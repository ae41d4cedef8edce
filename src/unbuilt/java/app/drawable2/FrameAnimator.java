/*
 * Plays an AnimationDrawable by animating its currentIndex property with an ObjectAnimator. The
 * animator's interpolator is given each frame's duration, so every frame keeps its own timing. w
 * starts the animator, x cancels it, v reverses it, and c reports autoReverse.
 */
package app.drawable2;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimator extends com.bumptech.glide.d_2 {

    public final boolean autoReverse;
    public final ObjectAnimator animator;

    public FrameAnimator(AnimationDrawable animationDrawable, boolean reversed, boolean autoReverse) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        // Reversed runs go from the last index down to 0.
        int fromIndex = reversed ? numberOfFrames - 1 : 0;
        int toIndex = reversed ? 0 : numberOfFrames - 1;
        FrameDurationInterpolator interpolator = new FrameDurationInterpolator();
        int frameCount = animationDrawable.getNumberOfFrames();
        interpolator.frameCount = frameCount;
        int[] existing = interpolator.durations;
        if (existing == null || existing.length < frameCount) {
            interpolator.durations = new int[frameCount];
        }
        int[] durations = interpolator.durations;
        int total = 0;
        for (int i = 0; i < frameCount; i++) {
            // When reversed, durations are read back to front so that slot i matches the i-th
            // frame shown; frames of 100, 200 and 300 ms give 300, 200, 100 and a 600 ms total.
            durations[i] = animationDrawable.getDuration(reversed ? (frameCount - i) - 1 : i);
            total += durations[i];
        }
        interpolator.totalDuration = total;
        ObjectAnimator ofInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", fromIndex, toIndex);
        // Starting this animator cancels others running on the same drawable and property.
        ofInt.setAutoCancel(true);
        ofInt.setDuration(interpolator.totalDuration);
        ofInt.setInterpolator(interpolator);
        this.autoReverse = autoReverse;
        this.animator = ofInt;
    }

    @Override
    public final boolean c() {
        return this.autoReverse;
    }

    @Override
    public final void x() {
        this.animator.cancel();
    }

    @Override
    public final void w() {
        this.animator.start();
    }

    @Override
    public final void v() {
        this.animator.reverse();
    }
}
