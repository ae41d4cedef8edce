package app.filecache;

import kotlin.jvm.internal.Intrinsics;

import scheduler.ContextHolder;
import scheduler.ContextHolders;

public final class CacheLoaderHolder {
    public final CacheLoader loader;
    public final ContextHolder loadState;

    public CacheLoaderHolder(CacheLoader cacheLoader) {
        Intrinsics.e("loader", cacheLoader);
        this.loader = cacheLoader;
        // Each holder creates its own loadState here; it is never passed in.
        this.loadState = ContextHolders.create();
    }
}
