/*
 * Kotlin-style helpers for androidx Preference: a resource-keyed PreferenceItem factory and lambda
 * adapters for change and click listeners.
 */
@file:JvmName("PreferenceItemKt")

package com.evvitia.filesystems.util.app.preferences

import androidx.annotation.StringRes
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

typealias OnChangeBooleanFunc = (Boolean) -> (Unit)
typealias OnClickFunc = () -> Unit

fun <T : Preference> PreferenceFragmentCompat.preferenceItem(@StringRes resId: Int): PreferenceItem<T> {
    return PreferenceItem(null, resId)
}

fun CheckBoxPreference.setOnChangeListener(listener: OnChangeBooleanFunc) {

    setOnPreferenceChangeListener {
        _, value ->
        listener(value == true)
        // Returning true lets the preference store the new value.
        true
    }
}

fun Preference.setOnClickListener(listener: OnClickFunc) {
    setOnPreferenceClickListener {
        listener()
        true
    }
}
