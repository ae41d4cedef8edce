/*
 * Property delegate that fetches a fragment's Preference by key on every read. When no key was
 * given, the key comes from the string resource.
 */
package com.evvitia.filesystems.util.app.preferences

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceItem<T : Preference>(private var key: String?, private val resId: Int?) :
    ReadOnlyProperty<PreferenceFragmentCompat, T> {

    override fun getValue(thisRef: PreferenceFragmentCompat, property: KProperty<*>): T {
        // The key is resolved lazily from the string resource on first access
        if (key == null) {
            key = thisRef.getString(resId!!)
        }

        // Throws when no preference has this key; the unchecked cast means a wrong type fails only
        // where the result is used.
        val findPreference = thisRef.findPreference<Preference>(key!!)!!

        return findPreference as T
    }
}
