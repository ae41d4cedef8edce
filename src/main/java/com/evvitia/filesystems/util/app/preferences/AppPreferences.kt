/*
 * Opens a private SharedPreferences file named by storageName. Subclasses batch writes through
 * edit and read string resources via the stored Context.
 */
package com.evvitia.filesystems.util.app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes

abstract class AppPreferences(storageName: String, private val appContext: Context) {

    val preferences: SharedPreferences =
        appContext.getSharedPreferences(storageName, Context.MODE_PRIVATE)

    fun edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        block(editor)
        // apply() updates memory at once and writes to disk asynchronously.
        editor.apply()
    }

    protected fun getString(@StringRes id: Int): String {
        return appContext.getString(id)
    }
}
