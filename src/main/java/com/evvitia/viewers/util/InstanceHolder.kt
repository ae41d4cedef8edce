package com.evvitia.viewers.util

import com.evvitia.filesystems.util.async.MutableFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Helper class that manages creating and destructing a shared object instance.
 * The first call to [acquire] creates the instance by calling [create].
 * Additional calls to [acquire] return the existing instance.
 * Each call to [acquire] must have a matching call to [release].
 * The last call to [release] destructs the instance by calling [destroy].
 *
 * @param T the class of the instance being managed
 */
abstract class InstanceHolder<T> {

    @Volatile
    private var users = 0

    /**
     * Observers of getState() see null, then the created instance, then null again after the last
     * release.
     */
    private val state = MutableFlow<T?>(null)

    var instance by state
        protected set

    /**
     * acquire() and release() share this lock, so the count check, create() and destroy() never
     * interleave between threads.
     */
    @Synchronized
    fun acquire(): T {
        users++
        if (instance == null) {
            // Only the first caller pays for create(); later callers get the same object until the
            // count returns to zero.
            instance = create()
        }
        return instance!!
    }

    @Synchronized
    fun release() {
        users--
        if (users == 0) {
            // destroy() runs before the instance is cleared, so observers see null only after
            // teardown has finished.
            instance?.let {
                destroy(it)
                instance = null
            }
        }
    }

    protected abstract fun create(): T

    protected abstract fun destroy(instance: T)

    fun getState(): StateFlow<T?> = state
}
