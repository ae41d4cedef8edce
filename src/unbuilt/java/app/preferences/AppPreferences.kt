/*
 * Application settings object whose values live in the private SharedPreferences file
 * "MiraViaPrefs". Each property is a delegate that takes a default and a storage key
 * (EnumPreference also takes the enum's entries), so reading or assigning a property goes through
 * that delegate rather than a field. Derived getters parse the string-typed settings, falling back
 * to fixed defaults. The photos-flag helpers let file-browser and photo-browser screens share one
 * code path while keeping separate view, sort and reverse settings.
 */
package app.preferences

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.delegates.EnumPreference
import app.filebrowser.PreferencesStorage
import app.loaders.ListLoader
import app.resources.BasePresenter
import app.settings.SettingsStorage
import app.util.NavigationBinding
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.miravia.api.preferences.GsThemeType
import com.evvitia.viewers.image.model.ImageCachePolicy

class AppPreferences(appContext: Context) : BasePresenter(), PreferencesStorage, SettingsStorage {
    companion object {}

    /**
     * Kotlin runs initializers in textual order, so this block assigns the preference store before
     * any delegate below is created or read during construction.
     */
    init {
        sharedPreferences = appContext.getSharedPreferences("MiraViaPrefs", Context.MODE_PRIVATE)
    }

    val rootEnabled: Boolean by NavigationBinding(16, false, "rootEnabled")
    val startServerOnDeviceBoot: Boolean by NavigationBinding(16, false, "autostartOnBoot")
    var parallelTasksMax: Int by NavigationBinding(16, 1, "max_running_task_pref")
    var profileFolderPath: String by NavigationBinding(16, "", "profileFolder")
    val startServerOnAppStart: Boolean by NavigationBinding(16, false, "autostartOnOpenApp")
    var startServerAfterAppKill: Boolean by NavigationBinding(16, false, "startServerAfterAppKill")
    var serverLifetimeMinutes: Int by NavigationBinding(16, 0, "serverLiveTime")
    var filteringLogLevel: Int by NavigationBinding(16, 3, "serverLogLevel") // AppLogger.LogLevel.ERROR
    var deviceName: String by NavigationBinding(16, "", "serverName")
    var runServerOnlyOnWifi: Boolean by NavigationBinding(16, false, "wifiOnly")
    var fileBrowserViewType: FileBrowser.ViewType by EnumPreference(FileBrowser.ViewType.List, FileBrowser.ViewType.entries.toTypedArray(), "browser_file_view_type")
    var photosBrowserViewType: FileBrowser.ViewType by EnumPreference(FileBrowser.ViewType.Photos, FileBrowser.ViewType.entries.toTypedArray(), "photos_browser_file_view_type")
    var fileBrowserSortType: FileBrowser.SortType by EnumPreference(FileBrowser.SortType.Name, FileBrowser.SortType.entries.toTypedArray(), "browser_file_sort_type")
    var photosBrowserSortType: FileBrowser.SortType by EnumPreference(FileBrowser.SortType.ModificationTime, FileBrowser.SortType.entries.toTypedArray(), "photos_browser_file_sort_type")
    var fileBrowserSortReversed: Boolean by NavigationBinding(16, false, "browser_file_sort_reversed")
    var photosBrowserSortReversed: Boolean by NavigationBinding(16, false, "photos_browser_file_sort_reversed")
    var skipLogin: Boolean by NavigationBinding(16, false, "skip_login")
    var fileBrowserShowHiddenItems: Boolean by NavigationBinding(16, false, "browser_show_hidden_items")
    /**
     * The default is computed once, when the object is built; as? yields null if the service is
     * not a UiModeManager, the comparison is then false and SYSTEM_DEFAULT is chosen.
     */
    var currentColorTheme: GsThemeType by EnumPreference(
            // TV devices before Android 10 default to the dark theme
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (appContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                GsThemeType.DARK
            } else {
                GsThemeType.SYSTEM_DEFAULT
            },
            GsThemeType.entries.toTypedArray(),
            "color_theme"
    )
    var currentLocale: String by NavigationBinding(16, "system", "language_preference_key")
    var maxCacheSizeMbStr: String by NavigationBinding(16, "250", "cache_size_limit_pref")
    var passwordLockEnabled: Boolean by NavigationBinding(16, false, "prefPasswordLockEnabled")
    var biometricLockEnabled: Boolean by NavigationBinding(16, false, "prefBiometricLockEnabled")
    var encryptedPin: String by NavigationBinding(16, "", "prefEncryptedPin")
    var pinLockFailed: Boolean by NavigationBinding(16, false, "prefPinLockFailed")
    /**
     * Defaults to true only on API 23 and later, and to false on older devices.
     */
    var requestIgnoreBatteryOptimizations: Boolean by NavigationBinding(16, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M, "request_battery_energy_permission_pref2")
    var neverRequestNotificationPermission: Boolean by NavigationBinding(16, false, "never_request_notification_permission")
    var ignoreStorageReadOnlyWarning: Boolean by NavigationBinding(16, false, "ignoreStorageReadOnlyWarning")
    var hasUnhandledCrash: Boolean by NavigationBinding(16, false, "hasUnhandledCrash")
    var ignoreCrashWarning: Boolean by NavigationBinding(16, false, "ignoreCrashWarning")
    var lastWritableFolder: String by NavigationBinding(16, "", "lastWritableFolder")
    /**
     * The default is taken from lastWritableFolder at construction time, which works only because
     * that property is declared above; for example, a stored "/sdcard/Docs" gives a default of
     * {"/sdcard/Docs"}, and an empty value gives an empty set.
     */
    var oldWritableFolders: Set<String> by NavigationBinding(16, if (lastWritableFolder.isNotEmpty()) setOf(lastWritableFolder) else emptySet(), "writableFolders")
    /**
     * Unlike its neighbours, this list is delegated to ListLoader with an empty default and no
     * storage key given here.
     */
    var newWritableFolders: List<String> by ListLoader(emptyList(), 0)
    var serveOnlyWritableFolders: Boolean by NavigationBinding(16, false, "serveOnlyWritableFolders")
    var serverScheduleRegularityOrdinal: Int by NavigationBinding(16, -1, "serverScheduleRegularityOrdinal")
    var serverScheduleFirstStartTime: Long by NavigationBinding(16, 0L, "serverScheduleStartTime")
    var serverLifetimeAfterLastFopMinutes: Long by NavigationBinding(16, 0L, "serverFopTimeout")
    var useSystemRootCaCerts: Boolean by NavigationBinding(16, false, "useSystemRootCaCerts")
    var useSystemProxySettings: Boolean by NavigationBinding(16, false, "useSystemProxySettings")
    var showFsAccountPlaceholders: Boolean by NavigationBinding(16, true, "showFsAccountPlaceholders")
    var imageCachePolicy: ImageCachePolicy by EnumPreference(ImageCachePolicy.OnWifi, ImageCachePolicy.entries.toTypedArray(), "pref_image_cache_policy_key")
    var maxCachedImageSizeMbStr: String by NavigationBinding(16, "20", "pref_image_cache_limit_key")
    val enableMediaHardwareDecoding: Boolean by NavigationBinding(16, false, "mediaHardwareDecoding")
    var mediaBufferingLengthSecStr: String by NavigationBinding(16, "3", "media_buffer_length_pref")
    var cancelledUpdateAppVersion: Long by NavigationBinding(16, 0L, "cancelledUpdateAppVersion")
    var showFsRootDescription: Boolean by NavigationBinding(16, false, "prefShowFsRootDescription")
    val autoAudioCacheEnabled: Boolean by NavigationBinding(16, true, "autoCacheAudio")
    var disableAutostartOnNextCrash: Boolean by NavigationBinding(16, false, "disableAutostartOnNextCrash")
    var showOfflineServers: Boolean by NavigationBinding(16, false, "showOfflineServers")
    var showRateDialogAfter: Long by NavigationBinding(16, -2L, "show_rate_dialog_after")
    var rateDialogShowed: Boolean by NavigationBinding(16, false, "PREF_RATE_DIALOG_SHOWED")

    /**
     * Parses the stored string on every read: "64" gives 64, while "" or "abc" fall back to 20,
     * which matches the string default above.
     */
    val maxCachedImageSizeMb: Int
        get() = maxCachedImageSizeMbStr.toIntOrNull() ?: 20

    /**
     * Same parsing rule as maxCachedImageSizeMb: "5" gives 5, and any text that is not an integer
     * gives 3.
     */
    val mediaBufferingLengthSec: Int
        get() = mediaBufferingLengthSecStr.toIntOrNull() ?: 3

    /**
     * true selects the photo-browser setting, false the file-browser one; the same rule applies to
     * getSortType and getViewType below.
     */
    fun getSortReversed(photos: Boolean): Boolean {
        return if (photos) photosBrowserSortReversed else fileBrowserSortReversed
    }

    fun getSortType(photos: Boolean): FileBrowser.SortType {
        return if (photos) photosBrowserSortType else fileBrowserSortType
    }

    fun getViewType(photos: Boolean): FileBrowser.ViewType {
        return if (photos) photosBrowserViewType else fileBrowserViewType
    }
}
