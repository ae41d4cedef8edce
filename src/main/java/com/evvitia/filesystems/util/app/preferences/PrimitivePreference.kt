/*
 * Stores a single `SharedPreferences` value whose type is chosen at runtime. On reads it is chosen
 * from the default value, and on writes from the assigned value. `Int`, `String`, `Long`, `Float`,
 * `Boolean` and a string `Set` are handled; any other type throws `UnsupportedOperationException`.
 */
package com.evvitia.filesystems.util.app.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrimitivePreference<T>(
    private val defaultValue: T,
    private val key: String
) : ReadWriteProperty<AppPreferences, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: AppPreferences, property: KProperty<*>): T {
        // The cast matches because the getter is picked by the type of `defaultValue`, which is
        // `T`.
        return thisRef.readValue(key, defaultValue) as T
    }

    override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: T) {
        thisRef.save(key, value)
    }

    /**
     * For example, `PrimitivePreference(0L, "k")` reads through `getLong`; a null default matches
     * no branch and throws.
     */
    private fun AppPreferences.readValue(key: String, default: Any?): Any? {
        return when (default) {
            is Int -> preferences.getInt(key, default)
            is String -> preferences.getString(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                val set = default as Set<String>
                preferences.getStringSet(key, set)
            }
            else -> throw UnsupportedOperationException("Unsupported type of preference")
        }
    }

    /**
     * Dispatch is on the runtime type of `value`, so assigning null throws; each branch opens its
     * own `edit` call.
     */
    private fun AppPreferences.save(key: String, value: Any?) {
        when (value) {
            is Int -> edit { putInt(key, value) }
            is String -> edit { putString(key, value) }
            is Long -> edit { putLong(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                val set = value as Set<String>
                edit { putStringSet(key, set) }
            }
            else -> throw UnsupportedOperationException("Unsupported type of preference")
        }
    }
}
