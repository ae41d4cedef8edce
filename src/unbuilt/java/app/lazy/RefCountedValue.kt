/*
 * Shares one lazily created value by reference count: acquire creates it when none exists, and
 * release destroys it and clears instance once the count returns to zero.
 */
package app.lazy

import app.lifecycle.jobs.StateFlowDelegate

abstract class RefCountedValue<T : Any> {
    @Volatile
    private var refCount = 0
    private val valueHolder = StateFlowDelegate<T?>(null)

    var instance: T? by valueHolder
        private set

    abstract fun create(): T
    abstract fun destroy(value: T)

    @Synchronized
    fun acquire(): T {
        refCount += 1
        if (instance == null) {
            instance = create()
        }
        return instance!!
    }

    @Synchronized
    fun release() {
        refCount -= 1
        if (refCount == 0 && instance != null) {
            destroy(instance!!)
            instance = null
        }
    }
}
