/*
 * Read-only property delegate that calls the supplier on every read, so the value is never cached.
 */
package com.evvitia.filesystems.util.async

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DelegatedGetter<T>(private val supplier: () -> T) : ReadOnlyProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return supplier()
    }
}
