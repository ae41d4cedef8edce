/*
 * Runnable that animates a track card's scale and alpha at the same time. One animator runs the
 * scale range and hands each frame to an AlphaUpdateListener that also receives the start and
 * target scale, the reveal flag, the holder and the finishing action; a second runs the alpha
 * range through an AnimatorUpdater bound to the holder.
 */
package app.animation;

import animation.AnimatorUpdater;

import functions.Function0;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

public final class ViewFlipAnimation implements Runnable {
    public final AudioTrackViewHolder holder;
    public final boolean reveal;
    public final float fromAlpha;
    public final float toAlpha;
    public final Function0 onFinished;
    public final float fromScale;
    public final float toScale;

    public ViewFlipAnimation(float fromScale, float toScale, float fromAlpha, float toAlpha, boolean reveal, AudioTrackViewHolder audioTrackViewHolder, Function0 onFinished) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.reveal = reveal;
        this.holder = audioTrackViewHolder;
        this.onFinished = onFinished;
    }

    @Override
    public final void run() {
        float[] animStartAndEnd = new float[2];
        animStartAndEnd[0] = this.fromScale;
        animStartAndEnd[1] = this.toScale;
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(animStartAndEnd);
        AudioTrackViewHolder audioTrackViewHolder = this.holder;
        float finalScale = this.toScale;
        boolean reveal = this.reveal;
        float fromScale = this.fromScale;
        Function0 onFinished = this.onFinished;
        AlphaUpdateListener scaleListener = new AlphaUpdateListener(fromScale, reveal, audioTrackViewHolder, finalScale, onFinished);
        scaleAnim.addUpdateListener((ValueAnimator.AnimatorUpdateListener)scaleListener);
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(this.fromAlpha, this.toAlpha);
        AnimatorUpdater updateAlpha = new AnimatorUpdater(2, audioTrackViewHolder);
        alphaAnim.addUpdateListener((ValueAnimator.AnimatorUpdateListener)updateAlpha);
        AnimatorSet set = new AnimatorSet();
        // Starting both in one set keeps them in step, and the set's duration replaces each
        // child's, so both last 100 ms.
        set.playTogether(alphaAnim, scaleAnim);
        set.setDuration(100L);
        set.start();
    }
}
