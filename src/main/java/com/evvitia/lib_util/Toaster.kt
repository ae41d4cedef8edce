/*
 * Shows Android toasts from a nullable context, and returns without doing anything when the
 * context or message is null. The colored path cancels the toast it kept last before showing a new
 * one, and the color decides how long the new one stays. The plain message path never records its
 * toast, so cancelToast cannot reach those toasts. An exception from making or showing a toast
 * goes to the handler if one is set, and is dropped otherwise.
 */
package com.evvitia.lib_util

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.annotation.StringRes

object Toaster {
    /**
     * Only showToast writes this field, and cancelToast clears it.
     */
    private var lastToast: Toast? = null
    private var exceptionHandler: ExceptionHandler? = null
    private var copiedMessage = "copied to clipboard"

    @JvmStatic
    fun showMessage(context: Context?, message: String, duration: Int) {
        if (context == null)
            return

        try {
            val toast = Toast.makeText(context, message, duration)
            toast.show()
        } catch (e: Throwable) {
            exceptionHandler?.handle(e)
        }
    }

    @JvmStatic
    fun cancelToast() {
        lastToast?.cancel()
        lastToast = null
    }

    @JvmStatic
    fun showResToast(context: Context?, @StringRes messageId: Int, color: Int) {
        if (context == null) return

        showToast(context, context.getString(messageId), color)
    }

    @JvmStatic
    fun showResMessage(context: Context?, @StringRes messageId: Int) {
        if (context == null)
            return

        showMessage(context, context.getString(messageId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        if (context == null || message == null) return

        showMessage(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?, color: Int) {
        if (context == null || message == null)
            return

        // Cancelling first means a new colored toast replaces the previous one instead of waiting
        // behind it.
        cancelToast()

        // Red and yellow give a long toast, and green or any other color gives a short one; for
        // example, Color.YELLOW maps to LENGTH_LONG.
        val duration = when (color) {
            Color.GREEN -> Toast.LENGTH_SHORT
            Color.RED, Color.YELLOW -> Toast.LENGTH_LONG
            else -> Toast.LENGTH_SHORT
        }

        try {
            lastToast = Toast.makeText(context, message, duration)
            lastToast?.show()
        } catch (e: Throwable) {
            exceptionHandler?.handle(e)
        }
    }

    @JvmStatic
    fun showErrorResToast(context: Context?, @StringRes messageId: Int) {
        if (context == null)
            return
        showResToast(context, messageId, Color.RED)
    }

    interface ExceptionHandler {
        fun handle(e: Throwable)
    }
}
