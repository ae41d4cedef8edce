/*
 * Keeps an ordered `List<String>` in an unordered string set by prefixing each entry with its
 * position, and restores the order by placing entries back into an array at those positions.
 */
package com.evvitia.filesystems.util.app.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ListPreference(
    private val defaultValue: List<String>,
    private val key: String
) : ReadWriteProperty<AppPreferences, List<String>> {

    override fun getValue(thisRef: AppPreferences, property: KProperty<*>): List<String> {
        return thisRef.readList(key, defaultValue)
    }

    override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: List<String>) {
        thisRef.saveOrderedStringList(key, value)
    }

    private fun AppPreferences.readList(key: String, default: List<String>): List<String> {
        val set = preferences.getStringSet(key, default.toSet()) as Set<String>
        if (set.isEmpty()) {
            return emptyList()
        }

        val array = arrayOfNulls<String>(set.size)
        for (pair in set) {
            // For example, "3|foo" gives index 3 and value "foo"; an entry without '|' gives an
            // empty index, hence -1, and the whole read returns an empty list.
            val ind = pair.substringBefore('|', "").toIntOrNull() ?: -1
            val value = pair.substringAfter('|', "")
            if (ind < 0 || value.isEmpty()) {
                return emptyList()
            } else {
                array[ind] = value
            }
        }
        // Empty slots left by missing indices are dropped rather than kept as nulls.
        return array.filterNotNull().toList()
    }

    // Entries are stored as "index|value" so the order survives in the string set
    private fun AppPreferences.saveOrderedStringList(key: String, list: List<String>) {
        // Empty strings are removed before indexing, so ["a","","b"] saves {"0|a","1|b"}; the
        // value is taken after the first '|', so values may themselves contain '|'.
        val projectSet = list.filter { it.isNotEmpty() }.mapIndexed { ind, s -> ind.toString() + "|" + s }.toSet()
        edit {
            putStringSet(key, projectSet)
        }
    }
}
