/*
 * Stateless helpers for three jobs: picking theme styles, detecting a TV, and opening URLs. Theme
 * lookups read the stored GsThemeType from GsAppPreferences, reduce it to dark or light in
 * isDarkMode, and return one of a pair of style resources. URLs open either in a Custom Tab or
 * through a system chooser.
 */
package com.evvitia.miravia.utils

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import androidx.annotation.StyleRes
import androidx.browser.customtabs.CustomTabsIntent
import app.resources4.StyleResources
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.miravia.api.preferences.GsThemeType
import com.evvitia.miravia.app.preferences.GsAppPreferences

object Misc {

    /**
     * resolveRefs is true, so an attribute that points to another attribute is followed to its
     * final value. The two deprecated readers then take either data or resourceId from this same
     * TypedValue.
     */
    private fun resolveThemeAttribute(
        resId: Int,
        themedContext: Context
    ): TypedValue = TypedValue().apply { themedContext.theme.resolveAttribute(resId, this, true) }

    @JvmStatic
    @Deprecated("")
    fun isAndroidTv(context: Context?): Boolean {
        // The safe cast gives null for a null context or an unexpected service, so the method
        // returns false instead of throwing.
        val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this launch from a context that is not an Activity, such as the
     * application context.
     */
    fun openCustomTab(url: String, context: Context) {
        CustomTabsIntent.Builder()
            .build()
            .apply { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .launchUrl(context, Uri.parse(url))
    }

    /**
     * Only returns the wrapped intent with its data set; it adds no NEW_TASK flag and does not
     * launch, so the caller must start it from a suitable context.
     */
    fun buildCustomTabIntent(uri: Uri): Intent {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.data = uri
        return customTabsIntent.intent
    }

    @StyleRes
    fun getThemeStyle(context: Context): Int {
        // The preference is read on every call and nothing is cached, so a changed theme takes
        // effect on the next lookup.
        val themeType = GsAppPreferences.readCurrentColorTheme(context)
        return resolveThemeStyle(themeType, context)
    }

    /**
     * Ignores the stored preference and uses AppUtils.isAndroidTv, not the isAndroidTv above; the
     * result depends only on the API level and the device type.
     */
    fun getThemeType(context: Context): GsThemeType {
        // Before Q (API 29), a TV maps to an explicit DARK type; from Q on, the system
        // setting is followed.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppUtils.isAndroidTv(context)) {
            GsThemeType.DARK
        } else {
            GsThemeType.SYSTEM_DEFAULT
        }
    }

    fun isDarkTheme(context: Context): Boolean {
        val themeType = GsAppPreferences.readCurrentColorTheme(context)
        return isDarkMode(themeType, context)
    }

    @Deprecated("")
    fun getThemeData(resId: Int, themedContext: Context): Int =
        resolveThemeAttribute(resId, themedContext).data

    @Deprecated("")
    fun getThemeResourceId(resId: Int, themedContext: Context): Int =
        resolveThemeAttribute(resId, themedContext).resourceId

    @JvmStatic
    fun openUrl(url: String, context: Context) {
        openCustomTab(url, context)
    }

    /**
     * The flag is set on both intents because the chooser is what gets started; without it on the
     * chooser, a non-Activity context could not launch it.
     */
    fun openUrlChooser(url: String, context: Context) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val chooser = Intent.createChooser(urlIntent, "GoodSync OAuth Request")
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(chooser)
    }

    /**
     * Returns the dialog theme pair that matches isDarkTheme, using the same stored preference as
     * getThemeStyle.
     */
    @StyleRes
    fun getBaseThemeStyle(context: Context): Int {
        val isDarkTheme = isDarkTheme(context)
        return if (isDarkTheme) StyleResources.AlertDialog_Theme_Dark else StyleResources.AlertDialog_Theme_Light
    }

    @StyleRes
    fun getSecondaryThemeStyle(context: Context): Int {
        val isDarkTheme = isDarkTheme(context)
        return if (isDarkTheme) StyleResources.FullscreenDialogTheme_Dark else StyleResources.FullscreenDialogTheme_Light
    }

    /**
     * Takes the type as a parameter instead of reading preferences, so a type that has not been
     * saved yet can be resolved too.
     */
    fun resolveThemeStyle(type: GsThemeType, context: Context): Int {
        return if (isDarkMode(type, context)) StyleResources.Theme_GSAppTheme_Dark else StyleResources.Theme_GSAppTheme_Light
    }

    private fun isSystemDarkMode(context: Context): Boolean {
        // uiMode packs the device-type bits and the night bits into one value. Masking keeps only
        // the night bits, so a TV in night mode still compares equal to UI_MODE_NIGHT_YES.
        val currentNightMode = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * DARK gives true, SYSTEM_DEFAULT follows the system night mode, and any other type gives
     * false.
     */
    private fun isDarkMode(type: GsThemeType, context: Context): Boolean {
        return (type == GsThemeType.DARK) ||
                (type == GsThemeType.SYSTEM_DEFAULT && isSystemDarkMode(context))
    }
}
