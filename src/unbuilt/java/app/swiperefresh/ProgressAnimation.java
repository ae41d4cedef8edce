/*
 * Animation whose mode chooses what each frame does to the SwipeRefreshLayout. Mode 0 passes the
 * interpolated time to setAnimationProgress, mode 1 passes its complement so the progress runs
 * backward, mode 2 moves toward a target offset while shrinking the ring's arrow, and any other
 * mode passes the time to k.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public ProgressAnimation(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.mode = i;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                this.refreshLayout.setAnimationProgress(f);
                return;
            case 1:
                this.refreshLayout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
                // The position moves linearly from M to O − |N|, and the difference from K's
                // current top is what gets passed. Example: M=10, end 90, f=0.5 gives 50, and with
                // K's top at 40 the value passed is 10.
                int endTarget = swipeRefreshLayout.O - Math.abs(swipeRefreshLayout.N);
                int from = swipeRefreshLayout.M;
                swipeRefreshLayout.setTargetOffsetTopAndBottom((from + ((int) ((endTarget - from) * f))) - swipeRefreshLayout.K.getTop());
                MaterialProgressDrawable materialProgressDrawable = swipeRefreshLayout.Q;
                // arrowScale goes from 1 at the start to 0 at the end. invalidateSelf runs even
                // when the scale is unchanged.
                float arrowScale = 1.0f - f;
                ProgressRing progressRing = materialProgressDrawable.ring;
                if (arrowScale != progressRing.arrowScale) {
                    progressRing.arrowScale = arrowScale;
                }
                materialProgressDrawable.invalidateSelf();
                return;
            default:
                this.refreshLayout.k(f);
                return;
        }
    }
}
