/*
 * Holds text as either a literal or a resource id, and resolves it to a String once a Context is
 * given.
 */
package com.evvitia.filesystems.util.ui

import android.content.Context

sealed class TextItem {
    fun resolve(context: Context): String {
        return when (this)  {
            is TextString -> string
            is TextRes -> context.getString(resId)
        }
    }
}
