/*
 * Abstract list adapter whose items live in an AsyncDiffer: each instance builds a differ with the
 * shared diff callback, a store bound to this adapter and a listener, running on a background pool
 * shared by all instances; getItemCount reads the differ's current list.
 */
package app.animation;

import config.ExecutorConfig;

import recycler.AsyncDiffer;
import recycler.BaseListAdapter;
import recycler.DiffExecutors;
import recycler.DiffListener;

import app.browser.adapter.DiffCallback;
import app.heartbeat.HeartBeatStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AudioTrackAdapter extends BaseListAdapter {
    public static final DiffCallback diffCallback;
    public final AsyncDiffer asyncDiffer;
    public int itemCount;

    static {
        DiffCallback callback = new DiffCallback(2);
        diffCallback = callback;
    }

    public AudioTrackAdapter() {
        super();
        DiffCallback callback = diffCallback;
        DiffListener listener = new DiffListener(this);
        HeartBeatStore store = new HeartBeatStore(8, this);
        // Lazily creates the shared background executor used for list diffing
        synchronized (DiffExecutors.lock) {
            // The null check sits under the lock, so concurrent constructors create only one pool
            // of two threads.
            if (DiffExecutors.executor == null) {
                DiffExecutors.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = DiffExecutors.executor;
        ExecutorConfig config = new ExecutorConfig(6, executor, callback, false);
        AsyncDiffer differ = new AsyncDiffer(store, config);
        differ.listeners.add(listener);
        this.asyncDiffer = differ;
    }

    @Override
    public final int getItemCount() {
        return this.asyncDiffer.currentList.size();
    }
}
