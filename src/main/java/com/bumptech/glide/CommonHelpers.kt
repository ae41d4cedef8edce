package com.bumptech.glide

import androidx.appcompat.app.AlertDialog
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import app.resources4.StyleResources
import app.ui.DialogFocusListener
import com.evvitia.miravia.utils.Misc

/** The dialog theme helpers the base screens call (the R8-merged d_2 carries the same code as i and u). */
object CommonHelpers {
    @JvmStatic
    fun getAlertDialogTheme(context: Context): Int =
        if (Misc.isDarkTheme(context)) StyleResources.AlertDialog_Theme_Dark else StyleResources.AlertDialog_Theme_Light

    /** On a television, moves the focus into the dialog when it shows. */
    @JvmStatic
    fun setupDialogNightMode(dialog: AlertDialog) {
        val uiModeManager = dialog.context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager ?: return
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            dialog.setOnShowListener(DialogFocusListener(dialog))
        }
    }
}
