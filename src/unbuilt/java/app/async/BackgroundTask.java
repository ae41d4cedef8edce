/*
 * Runs a worker as a Runnable and delivers results to the main thread. State starts as PENDING
 * with the started and cancelled flags cleared, and TaskFuture.done calls postResult only when the
 * worker never started. Each posted result is handed to the main thread through a single shared
 * main-looper Handler.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.ModernAsyncTask$Status;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    public volatile ModernAsyncTask$Status status;
    public static Handler mainHandler;
    public final Z1.c_2 worker;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean started;
    public final TaskFuture future;

    public BackgroundTask(Z1.c_2 worker) {
        this.worker = worker;
        this.status = ModernAsyncTask$Status.PENDING;
        this.started = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        this.future = new TaskFuture(this, new f1.a_2(1, this));
    }

    public final void postResult(Object result) {
        Handler handler;
        // The class-wide lock keeps concurrent callers from each creating a handler; every task
        // shares the one stored here.
        synchronized (BackgroundTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new G.e_2(14, this, result));
    }

    @Override
    public final void run() {
        this.worker.b();
    }
}
