/*
 * On animation end, type 0 either starts the progress spinner or calls l. Any other type replaces
 * S with a 150 ms mode-1 ProgressAnimation on K. Start and repeat events are ignored.
 */
package app.swiperefresh;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final int animationType;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.animationType = i;
        this.refreshLayout = swipeRefreshLayout;
    }

    private final void onRefreshAnimationStart(Animation animation) {
    }

    private final void onRefreshAnimationRepeat(Animation animation) {
    }

    private final void onScaleAnimationStart(Animation animation) {
    }

    private final void onScaleAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.animationType) {
            case 0:
                // When t is set, Q becomes fully opaque and starts, s runs only if V is true and s
                // is not null, and E records K's current top. When t is clear, l is called
                // instead.
                SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
                if (swipeRefreshLayout.t) {
                    swipeRefreshLayout.Q.setAlpha(255);
                    swipeRefreshLayout.Q.start();
                    if (swipeRefreshLayout.V) {
                        AnimationEndCallback animationEndCallback = swipeRefreshLayout.s;
                        if (animationEndCallback != null) {
                            animationEndCallback.onRefresh();
                        }
                    }
                    swipeRefreshLayout.E = swipeRefreshLayout.K.getTop();
                    return;
                }
                swipeRefreshLayout.l();
                return;
            default:
                SwipeRefreshLayout layout = this.refreshLayout;
                // Mode 1 runs setAnimationProgress from 1 down to 0. animationListener on K is set
                // to null before the old animation is cleared and S starts.
                layout.S = new ProgressAnimation(layout, 1);
                layout.S.setDuration(150L);
                layout.K.animationListener = null;
                layout.K.clearAnimation();
                layout.K.startAnimation(layout.S);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
