/*
 * A fixed-capacity stack pool backed by an array, where size counts the filled slots from index 0.
 * Release and recycle push onto the top, and acquire pops from it. The default capacity is 256.
 */
package app.sync

import pooled.Poolable

open class ObjectPool(maxSize: Int) : Pool {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    constructor() : this(256)

    /**
     * Unlike release, recycle does no duplicate check and silently drops the object when the pool
     * is full.
     */
    open fun recycle(obj: Poolable) {
        val lastIndex = size
        val localItems = items
        if (lastIndex < localItems.size) {
            localItems[lastIndex] = obj
            size = lastIndex + 1
        }
    }

    override fun release(instance: Any) : Boolean {
        val localSize = size
        val localItems = items
        // The linear scan makes release cost O(size); releasing an instance that is already pooled
        // throws IllegalStateException.
        for (i in 0 until localSize) {
            if (localItems[i] === instance) {
                error("Already in the pool!")
            }
        }
        if (localSize < localItems.size) {
            localItems[localSize] = instance
            size = localSize + 1
            return true
        }

        return false
    }

    override fun acquire(): Any? {
        val lastIndex = size - 1
        if (lastIndex >= 0) {
            val localItems = items
            // Slots below size are never null, so the non-null assertion holds; nulling the slot
            // drops the pool's reference.
            val res = localItems[lastIndex]!!
            localItems[lastIndex] = null
            size = lastIndex
            return res
        }

        return null
    }
}
