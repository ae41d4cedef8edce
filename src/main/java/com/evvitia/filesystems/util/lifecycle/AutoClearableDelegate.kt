/*
 * Read-write delegate that keeps its value through AutoClearable; a read before any store, when
 * current() is null, throws NullPointerException through !!.
 */
package com.evvitia.filesystems.util.lifecycle

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearableDelegate<T : Any>(fragment: Fragment) : AutoClearable<T>(fragment), ReadWriteProperty<Any, T> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = store(value)

    override fun getValue(thisRef: Any, property: KProperty<*>): T = current()!!
}
