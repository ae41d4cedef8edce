/*
 * Makes an ObjectPool of the given capacity usable from several threads: acquire and release each
 * run while holding one private lock object, so their calls into the pool never overlap.
 */
package app.sync;

import T7.f_2;

public final class SyncedCache extends ObjectPool {
    public final Object lock = new Object();

    public SyncedCache(int capacity) {
        super(capacity);
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        f_2.e("instance", obj);
        synchronized (this.lock) {
            // The boolean from the pool's release is passed through unchanged once the lock is
            // dropped.
            release = super.release(obj);
        }
        return release;
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
