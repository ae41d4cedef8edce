package com.evvitia.miravia.ui

import android.view.View
import com.evvitia.filesystems.util.app.ShowSnackBar
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the screens' snackbar events over the given view (the first commit's screens import it as
 * `ui.BottomBarSnackbarHelper` / `snackbar.BottomBarSnackbarHelper`; no such class is in the tree).
 */
class BottomBarSnackbarHelper(private val view: View) {
    fun show(event: ShowSnackBar) {
        val context = view.context
        val snackbar = Snackbar.make(view, event.text.resolve(context), Snackbar.LENGTH_LONG)
        val actionText = event.actionText
        val onAction = event.onAction
        if (actionText != null && onAction != null) snackbar.setAction(actionText.resolve(context)) { onAction() }
        event.onDismiss?.let { onDismiss ->
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, dismissEvent: Int) = onDismiss()
            })
        }
        snackbar.show()
    }

    fun handle(event: ShowSnackBar) = show(event)
}
