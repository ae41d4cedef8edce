/*
 * Runs a report runnable on the next frame the activity's decor view draws, using a draw listener
 * that this object adds and later removes. execute stores the runnable and forces a redraw, or
 * posts an ActionRunnable to the animation queue when no listener is attached yet. onDraw runs and
 * clears the stored runnable, and run removes the listener. The listener is dropped after a report
 * once the reporter's flag is set, or on an idle draw past the deadline.
 */
package activity.compat;

import T7.f_2;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;

import app.binding.ActionRunnable;

public final class FullyDrawnExecutor implements ReportExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public Runnable pendingRunnable;
    public boolean listenerAttached;
    public final ComponentActivity activity;
    public final long deadline;

    public FullyDrawnExecutor(ComponentActivity componentActivity) {
        this.activity = componentActivity;
        // Example: an object created at uptime 5000 ms gets a deadline of 15000 ms, and the first
        // idle draw after that detaches the listener.
        this.deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void registerDrawListener(View view) {
        // The flag stops the same listener from being added twice.
        if (this.listenerAttached) {
            return;
        }
        this.listenerAttached = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        f_2.e("runnable", runnable);
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        f_2.d("window.decorView", decorView);
        if (!this.listenerAttached) {
            decorView.postOnAnimation(new ActionRunnable(22, this));
            return;
        }
        // invalidate must run on the main thread, so other threads use postInvalidate to queue the
        // redraw there.
        if (f_2.a(Looper.myLooper(), Looper.getMainLooper())) {
            decorView.invalidate();
        } else {
            decorView.postInvalidate();
        }
    }

    @Override
    public final void onDraw() {
        boolean z;
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            FullyDrawnReporter fullyDrawnReporter = this.activity.getFullyDrawnReporter();
            synchronized (fullyDrawnReporter.a) {
                z = fullyDrawnReporter.b;
            }
            if (z) {
                this.listenerAttached = false;
                // Removal is posted instead of done inside onDraw, because a draw listener cannot
                // be removed while draws are being dispatched.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // With nothing pending, the draw listener is dropped once the deadline has passed.
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.listenerAttached = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
