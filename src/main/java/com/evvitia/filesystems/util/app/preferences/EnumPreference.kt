/*
 * Stores an enum in `AppPreferences` as its ordinal `Int` and reads it back by indexing
 * `enumValues`, so the order of `enumValues` defines what each stored number means.
 */
package com.evvitia.filesystems.util.app.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<*>>(
    private val defaultValue: T,
    private val enumValues: Array<T>,
    private val key: String
) : ReadWriteProperty<AppPreferences, T> {

    override fun getValue(thisRef: AppPreferences, property: KProperty<*>): T {
        return enumValues[thisRef.preferences.getInt(key, defaultValue.ordinal)]
    }

    override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: T) {
        thisRef.edit { putInt(key, value.ordinal) }
    }
}
