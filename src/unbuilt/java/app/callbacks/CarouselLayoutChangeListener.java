/*
 * Layout-change listener with two modes. For kind 0 it passes the new and old bounds to
 * ComposedDialog.logLayoutChange; for any other kind it posts a DispatchRunnable for a
 * CarouselLayoutManager when the view's bounds changed.
 */
package app.callbacks;

import app.binding.DispatchRunnable;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

@SuppressWarnings({"java:S6203", "unused"})
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public CarouselLayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                ComposedDialog.logLayoutChange((ComposedDialog) target, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                // A difference in any one edge counts. A relayout from (0,0,100,50) to the same
                // bounds posts nothing.
                if (left != oldLeft
                        || top != oldTop
                        || right != oldRight
                        || bottom != oldBottom) {
                    // Posting runs the runnable later on the view's message queue, after the
                    // current layout callback returns.
                    view.post(new DispatchRunnable(5, layoutManager));
                }
                return;

        }
    }

}
