/*
 * Converts dp to truncated pixels as dp × densityDpi / 160 (10dp at 480dpi gives 30), or returns 0
 * for a null context.
 */
package com.evvitia.miravia.api.util

import android.content.Context

fun dpToPixels(context: Context?, dp: Float): Int {
    if (context == null) {
        return 0
    }

    val densityDpi = context.resources.displayMetrics.densityDpi
    val pixels = dp * (densityDpi / 160f)

    return pixels.toInt()
}
