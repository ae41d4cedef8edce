/*
 * Keeps the app's persisted settings as delegated properties over one store named "MiraViaPrefs",
 * each built from a default value and a key, with some keys read from string resources.
 * PrimitivePreference carries scalars, strings and a string set, EnumPreference carries enums, and
 * ListPreference carries a string list. Some numeric settings are stored as text and read through
 * Int getters that fall back to fixed numbers when the text does not parse. The companion builds
 * instances for callers outside injection, and resetServerState returns four server and login
 * settings to their declared defaults.
 */
package com.evvitia.miravia.app.preferences

import android.app.Application
import android.content.Context
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.app.preferences.AppPreferences
import com.evvitia.filesystems.util.app.preferences.EnumPreference
import com.evvitia.filesystems.util.app.preferences.ListPreference
import com.evvitia.filesystems.util.app.preferences.PrimitivePreference
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.R
import com.evvitia.miravia.api.preferences.GsThemeType
import com.evvitia.miravia.utils.Misc
import com.evvitia.viewers.image.model.ImageCachePolicy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsAppPreferences private constructor(context: Context) : AppPreferences("MiraViaPrefs", context) {

    /**
     * The injected constructor hands the Application on as a plain Context to the private
     * constructor, so both paths build the same store.
     */
    @Inject
    constructor(app: Application) : this(app as Context)

    /**
     * Declared val, so this class only reads the value stored under the resource key.
     */
    val rootEnabled by PrimitivePreference(false, getString(R.string.root_enabled_key))

    var startServerOnDeviceBoot by PrimitivePreference(false, getString(R.string.start_on_device_boot_key))

    var parallelTasksMax: Int by PrimitivePreference(1, getString(R.string.parallel_tasks_max_key))

    var profileFolderPath by PrimitivePreference("", "profileFolder")

    val startServerOnAppStart by PrimitivePreference(false, getString(R.string.start_server_on_app_start_key))

    var startServerAfterAppKill by PrimitivePreference(false, "startServerAfterAppKill")

    var serverLifetimeMinutes by PrimitivePreference(0, getString(R.string.server_lifetime_key))

    var filteringLogLevel: Int by PrimitivePreference(AppLogger.LogLevel.DETAIL.ordinal, getString(R.string.filtering_log_level_key))

    var deviceName by PrimitivePreference("", "serverName")

    var runServerOnlyOnWifi by PrimitivePreference(false, getString(R.string.run_server_only_on_wifi_key))

    var fileBrowserViewType: FileBrowser.ViewType by EnumPreference(
            FileBrowser.ViewType.List, FileBrowser.ViewType.values(), "browser_file_view_type")

    var fileBrowserSortType: FileBrowser.SortType by EnumPreference(
            FileBrowser.SortType.Name, FileBrowser.SortType.values(), "browser_file_sort_type")

    var fileBrowserSortReversed by PrimitivePreference(false, "browser_file_sort_reversed")

    var skipLogin by PrimitivePreference(false, "skip_login")

    var languagePreference by PrimitivePreference("system", "language_preference_key")

    var showHiddenItems by PrimitivePreference(false, "browser_show_hidden_items")

    /**
     * The default theme is computed from the given context each time an instance is built, even
     * when a stored value exists.
     */
    var currentColorTheme: GsThemeType by EnumPreference(Misc.getThemeType(context), GsThemeType.values(), getString(R.string.current_theme_key))

    private var maxCacheSizeMbStr by PrimitivePreference("250", getString(R.string.max_cache_size_key))

    /**
     * For example, stored "512" gives 512, while "" or "abc" gives 250, the same as the text
     * default.
     */
    val maxCacheSizeMb: Int
        get() = maxCacheSizeMbStr.toIntOrNull() ?: 250

    var passwordLockEnabled by PrimitivePreference(false, getString(R.string.password_lock_enabled_key))

    var biometricLockEnabled by PrimitivePreference(false, getString(R.string.protect_biometric_enable_key))

    var encryptedPin by PrimitivePreference("", "prefEncryptedPin")

    var pinLockFailed by PrimitivePreference(false, "prefPinLockFailed")

    /**
     * The default comes from an AppPermissionsManager made with enabled set to false. It is
     * evaluated on every construction, whatever is already stored.
     */
    var requestIgnoreBatteryOptimizations by PrimitivePreference(AppPermissionsManager(context.applicationContext as Application).apply { enabled = false }.needsBatteryOptimizationExemption(), "request_battery_energy_permission_pref2")

    var ignoreStorageReadOnlyWarning by PrimitivePreference(false, "ignoreStorageReadOnlyWarning")

    var hasUnhandledCrash by PrimitivePreference(false, "hasUnhandledCrash")

    var ignoreCrashWarning by PrimitivePreference(false, "ignoreCrashWarning")

    var lastWritableFolder by PrimitivePreference("", "lastWritableFolder")

    /**
     * Property initializers run in declaration order, so this must stay below lastWritableFolder;
     * above it, the read would reach a delegate that is not yet set. If "/sdcard/x" is stored, the
     * set becomes {"/sdcard/x"}, and an empty string gives an empty set.
     */
    private val lastWritableFolderSet: Set<String> = if (lastWritableFolder.isNotEmpty()) setOf(lastWritableFolder) else emptySet()

    /**
     * The default is the one-element or empty set built just above. It is stored under a different
     * key from the list in newWritableFolders.
     */
    var oldWritableFolders by PrimitivePreference(lastWritableFolderSet, "writableFolders")

    var newWritableFolders by ListPreference(emptyList<String>(), "writableFolders2")

    val serveOnlyWritableFolders by PrimitivePreference(false, getString(R.string.only_writable_folders_key))

    /**
     * A value of -1 is the default, and resetServerState writes it back.
     */
    var serverScheduleRegularityOrdinal by PrimitivePreference(-1, "serverScheduleRegularityOrdinal")

    var serverScheduleFirstStartTime by PrimitivePreference(0L, "serverScheduleStartTime")

    var serverLifetimeAfterLastFopMinutes by PrimitivePreference(0L, getString(R.string.stop_server_timeout_key))

    var latestFileOperationTimestamp by PrimitivePreference(0L, "last_file_action")

    var useSystemRootCaCerts by PrimitivePreference(false, "useSystemRootCaCerts")

    var useSystemProxySettings by PrimitivePreference(false, "useSystemProxySettings")

    var showFsAccountPlaceholders by PrimitivePreference(true, "showFsAccountPlaceholders")

    var showRateDialogAfter by PrimitivePreference(-2L, "show_rate_dialog_after")

    var rateDialogShowed by PrimitivePreference(false, "PREF_RATE_DIALOG_SHOWED")

    var cancelledUpdateAppVersion by PrimitivePreference(0L, "cancelledUpdateAppVersion")

    var imageCachePolicy: ImageCachePolicy by EnumPreference(ImageCachePolicy.OnWifi, ImageCachePolicy.values(), getString(R.string.cache_image_policy_key))

    private var maxCachedImageSizeMbStr by PrimitivePreference("20", getString(R.string.cached_image_max_size_key))

    /**
     * Stored "50" gives 50, and unparsable text gives 20.
     */
    val maxCachedImageSizeMb: Int
        get() = maxCachedImageSizeMbStr.toIntOrNull() ?: 20

    val enableMediaHardwareDecoding by PrimitivePreference(false, getString(R.string.enable_hardware_decoding_key))

    private var mediaBufferingLengthSecStr by PrimitivePreference("3", getString(R.string.media_buffering_length_sec_key))

    /**
     * Stored "10" gives 10, and an empty or non-numeric value gives 3.
     */
    val mediaBufferingLengthSec: Int
        get() = mediaBufferingLengthSecStr.toIntOrNull() ?: 3

    /**
     * Every value written here equals that property's declared default, so after this call these
     * four settings read the same as on a fresh install.
     */
    fun resetServerState() {
        skipLogin = false
        ignoreCrashWarning = false
        serverScheduleFirstStartTime = 0
        serverScheduleRegularityOrdinal = -1
    }

    companion object {
        /**
         * Builds a new object on every call, apart from the injected singleton. Both use the
         * "MiraViaPrefs" store name.
         */
        fun getInstance(context: Context): GsAppPreferences {
            return GsAppPreferences(context)
        }

        /**
         * Builds a throwaway instance just to read the theme once.
         */
        fun readCurrentColorTheme(context: Context): GsThemeType {
            return getInstance(context).currentColorTheme
        }

        /**
         * Writes through a fresh instance. The change goes to the same "MiraViaPrefs" store that
         * the injected singleton uses.
         */
        fun enableSkipLogin(context: Context) {
            getInstance(context).skipLogin = true
        }
    }
}
