/*
 * Handles ValueAnimator lifecycle events for an Animator. At the end of a run it reports the final
 * value, and if the target changed in the meantime it starts the next run. On a repeat it may
 * reset frame filtering or stop the run early.
 */
package com.evvitia.lib_util.ui.animator;

import com.evvitia.lib_util.Tracer;

/**
 * Event listener that can be used as a listener for the complete event
 */
// Animator state listener
class AnimatorStateListener implements android.animation.Animator.AnimatorListener {
    Animator animator;

    @Override
    public void onAnimationStart(android.animation.Animator animation) {
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        Tracer.logVerbose("animator_debug", "onAnimationEnd next value " + animator.targetValue + " current " + animator.generator.valueAt(animator.position) + " is runned " + animator.valueAnimator.isRunning());
        // Cleared before the chained call below; otherwise animateValue would see a running
        // animation and start nothing.
        animator.animating = false;
        animator.notifyListeners(animator.generator.valueAt(animator.position), true);
        if (animator.targetValue != animator.generator.valueAt(animator.position)) {
            animator.animateValue(animator.targetValue);
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animation) {
        // With DefaultValueAnimatorCreator's repeat count of 1, this block is skipped.
        if (animator.valueAnimator.getRepeatCount() != 1) {
            if (animator.invalidateListener != null)
                animator.invalidateListener.reset();
            if (animator.targetValue != animator.generator.valueAt(animator.position)) {
                // Ending the run early fires onAnimationEnd, which then animates toward the new
                // target.
                animator.valueAnimator.end();
            }
        }
    }
}
