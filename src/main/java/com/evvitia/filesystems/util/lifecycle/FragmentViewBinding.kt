/*
 * Read-only delegate that binds the fragment's view on first read and caches the binding through
 * AutoClearable's store.
 */
package com.evvitia.filesystems.util.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBinder: (View) -> T
) : AutoClearable<T>(fragment), ReadOnlyProperty<Any, T> {

    /**
     * requireView throws IllegalStateException when the fragment has no view.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        current() ?: viewBinder(fragment.requireView()).also { store(it) }

}
