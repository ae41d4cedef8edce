/*
 * Animates a sheet's adjacent margin. On each animator frame it passes the start margin, the
 * animated fraction and 0 to AnimationMath.lerp, then writes the result through the behavior's a_3
 * delegate.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import A2.AnimationMath;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public MarginAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View view) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.behavior.a_3.setAdjacentMargin(this.params, AnimationMath.lerp(this.startMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing the params alone does not lay the view out again. This call schedules the
        // layout pass that applies the new margin.
        this.view.requestLayout();
    }
}
