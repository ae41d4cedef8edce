/*
 * Pairs a CacheLoader with a fresh CompletableDeferred that has no parent job, so coroutines can
 * await the Resource<CachedFile> once something completes it; a null loader is rejected.
 */
package app.filecache;

import com.evvitia.lib_util.model.Resource;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class CacheLoaderHolder {
    public final CacheLoader loader;
    public final CompletableDeferred<Resource<CachedFile>> loadState;

    public CacheLoaderHolder(CacheLoader cacheLoader) {
        Intrinsics.checkNotNullParameter(cacheLoader, "loader");
        this.loader = cacheLoader;
        this.loadState = CompletableDeferredKt.CompletableDeferred(null);
    }
}
