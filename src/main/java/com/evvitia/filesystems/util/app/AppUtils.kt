/*
 * Stateless helpers for formatting sizes, durations and dates, for reading display and locale data
 * across API levels, and for small UI tasks such as tinting and setting status bar or action bar
 * colors. Each function works only on its arguments and the Context or Activity it is given, and
 * none of them keeps state between calls.
 */
package com.evvitia.filesystems.util.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Window
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import com.evvitia.filesystems.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object AppUtils {
    fun formatSize(context: Context, size: Long, compact: Boolean): String {
        return if (compact) {
            Formatter.formatShortFileSize(context, size)
        } else {
            Formatter.formatFileSize(context, size)
        }
    }

    /**
     * The input is in seconds. The function picks the largest unit with a nonzero count and
     * truncates, so 3700 gives 0 days and 1 hour, which returns "1 hour". The unit words are never
     * pluralised.
     */
    fun formatDuration(duration: Long): String {
        return if (TimeUnit.SECONDS.toDays(duration) > 0) {
            "${TimeUnit.SECONDS.toDays(duration)} day"
        } else if (TimeUnit.SECONDS.toHours(duration) > 0) {
            "${TimeUnit.SECONDS.toHours(duration)} hour"
        } else if (TimeUnit.SECONDS.toMinutes(duration) > 0) {
            "${TimeUnit.SECONDS.toMinutes(duration)} min"
        } else {
            "$duration sec"
        }
    }

    @Suppress("DEPRECATION")
    fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        // On API 30 and above this uses Activity.display with a non-null assertion, and on older
        // versions it uses the window manager's default display.
        val display = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                activity.display!!
            }
            else -> {
                activity.windowManager.defaultDisplay
            }
        }
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        return displayMetrics
    }

    @Suppress("DEPRECATION")
    fun getLocale(context: Context): Locale {
        val locale = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                context.resources.configuration.locales[0]
            }
            else -> {
                context.resources.configuration.locale
            }
        }
        // Falls back to Locale.ROOT when the configuration yields no locale.
        return locale ?: Locale.ROOT
    }

    fun formatDate(seconds: Long, context: Context): String {
        // Zero is treated as no date and returns the R.string.Y resource instead of a formatted
        // time.
        if (seconds == 0L) return context.getString(R.string.Y)
        val locale = getLocale(context)
        // Only an exact Locale.US match gets month-first order, and every other locale gets
        // day-first. Both patterns use a 12-hour clock with an am/pm marker.
        val format = if (locale == Locale.US) {
            "MM/dd/yyyy hh:mm:ss aa"
        } else {
            "dd/MM/yyyy hh:mm:ss aa"
        }
        val sdf = SimpleDateFormat(format, locale)
        // The input is taken as epoch seconds, while Date expects milliseconds.
        val nanos = TimeUnit.SECONDS.toMillis(seconds)
        val date = Date(nanos)
        return sdf.format(date)
    }

    /**
     * The hours field appears only when it is nonzero and is not wrapped at 24, while minutes and
     * seconds are taken modulo 60. For example, 3725000 ms gives "01:02:05" and 65000 ms gives
     * "01:05".
     */
    fun formatElapsedTime(elapsedMillis: Long): String {
        val sb = StringBuffer()

        val dHours = TimeUnit.MILLISECONDS.toHours(elapsedMillis)
        val dMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
        val dSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
        val hours = if (dHours > 0) {
            "${String.format("%02d", dHours)}:"
        } else {
            ""
        }
        val minutes = String.format("%02d", dMinutes % 60)
        val seconds = String.format("%02d", dSeconds % 60)

        return sb.append(hours)
            .append(minutes)
            .append(":")
            .append(seconds)
            .toString()
    }

    fun isAndroidTv(context: Context?): Boolean {
        val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // Returns false for a null context or when the UI mode service cannot be obtained.
        return uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun tintDrawable(drawable: Drawable, color: Int) {
        // mutate keeps the color filter from spreading to other drawables that share the same
        // constant state. SRC_IN repaints the drawable in the given color while keeping its alpha.
        drawable.mutate()
        drawable.colorFilter = PorterDuffColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
    }

    fun setStatusBarColor2(activity: Activity, color: Int) {
        // The status bar color exists only from API 21, so on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = activity.window
            window.statusBarColor = color
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun canResolveActivity(intent: Intent, context: Context): Boolean {
        // True only when an activity on the device resolves the intent. On newer API levels,
        // package visibility rules can hide some apps from this query.
        return intent.resolveActivity(context.packageManager) != null
    }

    fun getColor(colorId: Int, context: Context): Int {
        return ContextCompat.getColor(context, colorId)
    }

    fun calculatePercentage(obtained: Double, total: Double): Double {
        var percentage = 0.0
        // A total of zero or less yields 0.0 instead of dividing by it. For example, 25 of 200
        // gives 12.5.
        if (total > 0) {
            percentage = obtained / total * 100
        }
        return percentage
    }

    fun getPercentage(obtained: Long, total: Long): Double {
        return calculatePercentage(obtained.toDouble(), total.toDouble())
    }

    // Для работы с рожденными на hdpi и нарисованными в dip
    fun dipToPixels(dipValue: Float, displayMetrics: DisplayMetrics): Float {
        // The result is the dip value multiplied by the display density, so 16 dip at density 2.0
        // gives 32 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dipValue, displayMetrics
        )
    }

    fun dipToPixelsRounded(dipValue: Int, displayMetrics: DisplayMetrics): Int {
        // Rounds to the nearest integer with halves rounded up, so 3 dip at density 1.5 gives 4.5
        // and then 5.
        return dipToPixels(dipValue.toFloat(), displayMetrics).roundToInt()
    }

    private fun resolveThemeAttribute(attr: Int, context: Context): TypedValue {
        val typedValue = TypedValue()
        // Passing true follows references so that data holds the final value. If the attribute is
        // not found, data stays at its default of 0.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue
    }

    fun getThemeAttrValue(attr: Int, themedContext: Context): Int {
        // Returns the raw data field, such as a color int for a color attribute, and does not
        // convert dimensions.
        return resolveThemeAttribute(attr, themedContext).data
    }

    fun setActionBarColor(actionBar: ActionBar, color: Int) {
        actionBar.setBackgroundDrawable(ColorDrawable(color))
    }
}
