package com.evvitia.filesystems.util.app.preferences

import preferences.PreferenceHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrimitivePreference(
    private val defaultValue: Any?,
    private val key: String
) : ReadWriteProperty<PreferenceHolder, Any?> {

    override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): Any? {
        return thisRef.readValue(key, defaultValue)
    }

    override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: Any?) {
        thisRef.save(key, value)
    }

    private fun PreferenceHolder.readValue(key: String, default: Any?): Any? {
        // The type is chosen from the default, not from the stored value. A null default throws,
        // and a key saved under another type fails inside SharedPreferences.
        return when (default) {
            is Int -> preferences.getInt(key, default)
            is String -> preferences.getString(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Set<*> -> {
                // Elements are assumed to be String. A set of other types fails only when it is
                // used.
                @Suppress("UNCHECKED_CAST")
                val set = default as Set<String>
                preferences.getStringSet(key, set)
            }
            else -> throw UnsupportedOperationException("Unsupported type of preference")
        }
    }

    private fun PreferenceHolder.save(key: String, value: Any?) {
        // The type is chosen from the runtime value, so writing null throws instead of removing
        // the key.
        when (value) {
            is Int -> write { putInt(key, value) }
            is String -> write { putString(key, value) }
            is Long -> write { putLong(key, value) }
            is Float -> write { putFloat(key, value) }
            is Boolean -> write { putBoolean(key, value) }
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                val set = value as Set<String>
                write { putStringSet(key, set) }
            }
            else -> throw UnsupportedOperationException("Unsupported type of preference")
        }
    }
}
