/*
 * Provides small View extensions: animated progress and HTML text on newer platforms with older
 * fallbacks, dp conversion from system metrics, and visibility toggles in which hidden means GONE.
 */
package com.evvitia.miravia.api.util

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat

fun ProgressBar.setProgressCompat(progress: Int) {
    // The animated setProgress overload exists only from API 24 (N); older versions jump to the
    // value without animation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setProgress(progress, true)
    } else {
        setProgress(progress)
    }
}

fun TextView.setHtmlText(s: String?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = if (s != null) Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT) else null
    } else {
        text = if (s != null) {
            HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            null
        }
    }
}

/**
 * Uses the system display density rather than a Context's density, and adding 0.5 rounds to the
 * nearest pixel: 3dp at density 2.625 gives 7.875 + 0.5, which becomes 8.
 */
fun dpToPxFromSystem(dp: Int) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@Deprecated("")
fun View.show() {
    setVisible(true)
}

@Deprecated("")
fun View.hide() {
    setVisible(false)
}

@Deprecated("use LiveData")
fun View.setVisible(visible: Boolean) {
    // Hidden views are GONE, so they also give up their layout space, and isVisible reports
    // INVISIBLE as not visible.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@Deprecated("use LiveData")
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}
