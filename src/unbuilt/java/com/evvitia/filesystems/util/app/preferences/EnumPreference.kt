package com.evvitia.filesystems.util.app.preferences

import preferences.PreferenceHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EnumPreference(
    private val defaultValue: Enum<*>,
    private val enumValues: Array<Enum<*>>,
    private val key: String
) : ReadWriteProperty<PreferenceHolder, Enum<*>> {

    /**
     * Stores the ordinal, so reordering the enum constants changes what saved values mean. An
     * out-of-range stored index throws.
     */
    override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): Enum<*> {
        return enumValues[thisRef.preferences.getInt(key, defaultValue.ordinal)]
    }

    override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: Enum<*>) {
        thisRef.write { putInt(key, value.ordinal) }
    }
}
