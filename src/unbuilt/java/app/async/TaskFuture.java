package app.async;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {
    public final BackgroundTask owner;

    public TaskFuture(BackgroundTask task, f1.a_2 callable) {
        super(callable);
        this.owner = task;
    }

    @Override
    public final void done() {
        BackgroundTask task = this.owner;
        AtomicBoolean started = task.started;
        try {
            Object result = get();
            // A worker that started posts its own result, so only one that never ran posts here.
            if (!started.get()) {
                task.postResult(result);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // The worker's failure is rethrown unwrapped, on the thread that ran the future.
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // A task cancelled before its worker started still posts a null result.
            if (!started.get()) {
                task.postResult(null);
            }
        } catch (Throwable e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e);
        }
    }
}
