/*
 * Base class for the app's dialog fragments. Subclasses must give a tag, and they may override key
 * handling, which by default reports keys as not handled.
 */
package com.evvitia.miravia.ui.dialog

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseGSDialog : AppCompatDialogFragment() {

    open fun handleKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    abstract fun getDialogTag(): String

    companion object {}
}
