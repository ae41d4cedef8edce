/*
 * Builds the default ValueAnimator used by Animator: a linear float animation from start to end,
 * 300 ms per pass.
 */
package com.evvitia.lib_util.ui.animator;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.LinearInterpolator;

/**
 * Helper class for generating animator.
 */
class DefaultValueAnimatorCreator implements Animator.ValueAnimatorCreator{
    @TargetApi(11)
    @Override
    public ValueAnimator createAnimator(float start, float end) {
        TimeInterpolator timeInterpolator = new LinearInterpolator();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(300);
        animator.setInterpolator(timeInterpolator);
        // One repeat means two passes in total; AnimatorStateListener skips its repeat handling
        // exactly when the count is 1.
        animator.setRepeatCount(1);
        return animator;
    }
}
