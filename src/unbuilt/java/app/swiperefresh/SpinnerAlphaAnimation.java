/*
 * Animation that moves Q's alpha linearly from startAlpha to endAlpha over the interpolated time.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SpinnerAlphaAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;
    public final int startAlpha;
    public final int endAlpha;

    public SpinnerAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int i, int i2) {
        this.refreshLayout = swipeRefreshLayout;
        this.startAlpha = i;
        this.endAlpha = i2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        int startAlpha = this.startAlpha;
        // Example: a start of 76, an end of 255 and f=0.5 give 165.5, which the cast truncates to
        // 165.
        this.refreshLayout.Q.setAlpha((int) ((this.endAlpha - startAlpha) * f + startAlpha));
    }
}
