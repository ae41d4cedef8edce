/*
 * Backs the preferences screen. Each summary is built from a private MutableLiveData trigger whose
 * public view maps it to text read from the current preference values, so setting the trigger to
 * Unit renders the summary again. Click handlers post Effect values to one messages stream: dialog
 * builders, error texts and a browser intent. Change methods write the preference or manager first
 * and then set the matching trigger. Coroutine bodies from launch call setValue, so they must
 * resume on the main thread, while postValue callers may run on any thread.
 */
package com.evvitia.miravia.app.preferences

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.di.AppContext
import app.effects.Effect
import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.preferences.ChoiceClickListener
import app.preferences.ServerStartSchedule
import com.evvitia.miravia.R
import com.evvitia.miravia.file.server.preferences.schedule.ScheduleRegularity
import java.text.DateFormat
import app.resources4.StringIds
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import com.evvitia.filesystems.file.cache.DiskCacheStorage
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.api.GoodSyncApi
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.api.logoff.LogoffPerformer
import com.evvitia.miravia.api.preferences.GsThemeType
import com.evvitia.miravia.file.server.model.MiraViaManager
import com.evvitia.miravia.file.server.preferences.schedule.ServerScheduleManager
import com.evvitia.viewers.image.model.ImageCachePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The preferences screen's view model (written from its callers: OptionsFragment, its listeners and
 * PreferencesViewModel_MembersInjector). Summaries are LiveData the fragment observes; actions post
 * effects that MainActivity handles (dialogs, toasts, the browser, the log-off request).
 */
class PreferencesViewModel(private val app: Application) : AppViewModel(app) {
    @Inject lateinit var appPreferences: GsAppPreferences
    @Inject lateinit var goodSyncApi: GoodSyncApi
    @Inject lateinit var logger: AppLogger
    @Inject lateinit var logoffPerformer: LogoffPerformer
    @Inject lateinit var partitionsManager: PartitionsManager
    @Inject lateinit var permissionsManager: AppPermissionsManager
    @Inject lateinit var serverManager: MiraViaManager
    @Inject lateinit var scheduleManager: ServerScheduleManager
    @Inject lateinit var accountStorage: UserAccountStorage
    /** The file cache (AndroidApplicationModule.provideDiskCacheStorage); set by the component. */
    lateinit var diskCacheStorage: DiskCacheStorage

    // Before every property below, which reads the injected fields.
    init {
        AppContext.injector.inject(this)
    }

    val userAccountStorage: UserAccountStorage get() = accountStorage
    val serverScheduleManager: ServerScheduleManager get() = scheduleManager
    val permissionRequester: PreferencesViewModel get() = this

    val serverTasks = createTaskScope()
    val permissionTasks = createTaskScope()
    @JvmField
    var networkChanged = false
    @JvmField
    var partitionsChanged = false

    // Labels indexed by the enums' ordinals.
    val themeNames: Array<String> = arrayOf(StringIds.IDS_Str_Theme_SysDefault, StringIds.IDS_Str_Theme_Light,
            StringIds.IDS_Str_Theme_Dark).map { app.getString(it) }.toTypedArray()
    /**
     * The choices are the enum constant names, so a dialog row index equals the LogLevel ordinal
     * that changeLogLevel looks up.
     */
    val logLevelNames: Array<CharSequence> = AppLogger.LogLevel.values().map { it.name as CharSequence }.toTypedArray()
    /**
     * The rows follow ImageCachePolicy's order, so a chosen index goes back through
     * ImageCachePolicy.values() in changeImageCachePolicy.
     */
    val backgroundSyncOptions: Array<CharSequence> = ImageCachePolicy.values().map { it.name as CharSequence }.toTypedArray()

    /**
     * Every dialog builder, error text and browser intent leaves through this one stream; the
     * unchecked cast only restates its element type.
     */
    private val messages = MutableLiveData<Effect>()
    @Suppress("UNCHECKED_CAST")
    val messagesView = messages.toEventLiveData() as LiveData<Effect>
    private val logoutRequest = MutableLiveData<AuthRequest>()
    @Suppress("UNCHECKED_CAST")
    val logoutRequestView = logoutRequest.toEventLiveData() as LiveData<AuthRequest>
    /**
     * True only while onDeleteAccountConfirmed runs.
     */
    private val loggingOut = MutableLiveData<Boolean>()
    val loggingOutView: LiveData<Boolean> = loggingOut

    /**
     * Starts as Unit so the summary is computed as soon as it is observed; each later
     * setValue(Unit) computes it again.
     */
    private val cacheCleared = MutableLiveData(Unit)
    val clearCacheSummaryView = cacheCleared.map {
        // The cache counts kilobytes; one decimal of megabytes, e.g. 2500 -> "2.5".
        val size = diskCacheStorage.diskCache.size().toFloat() / 1000
        // %.01f uses the default locale, so the decimal mark may be a comma, e.g. 2500 gives 2,5.
        app.getString(StringIds.IDS_Android_pref_clear_cache_summary, String.format("%.01f", size))
    }
    // The new limit is posted before the preference stores it.
    private val cacheLimitChanged = MutableLiveData(appPreferences.maxCacheSizeMb)
    val cacheLimitChangedView = cacheLimitChanged.map {
        app.getString(StringIds.IDS_Android_pref_cache_size_limit_summary, it.toString())
    }
    /**
     * Set only by changeTheme, and only after the stored theme really changed.
     */
    private val themeRefresh = MutableLiveData<Unit>()
    val themeRefreshView = themeRefresh.toEventLiveData()
    private val themeType = MutableLiveData(appPreferences.currentColorTheme)
    /**
     * themeNames has three labels, so a theme ordinal above 2 would throw
     * ArrayIndexOutOfBoundsException when mapped.
     */
    val themeTypeView = themeType.map { themeNames[it.ordinal] }
    /**
     * filteringLogLevel is stored as a LogLevel ordinal and is read once, while the view model is
     * constructed.
     */
    private val logLevelState = MutableLiveData(AppLogger.LogLevel.values()[appPreferences.filteringLogLevel])
    val logLevelStateView = logLevelState.map { logLevelNames[it.ordinal] }
    private val serverTimeout = MutableLiveData(Unit)
    /**
     * cacheLimitLabel shows serverLifetimeMinutes through formatTimeout and is refreshed by
     * stopServerAfterTimeout.
     */
    val cacheLimitLabel = serverTimeout.map { formatTimeout(appPreferences.serverLifetimeMinutes) }
    private val fopTimeout = MutableLiveData(Unit)
    /**
     * cacheSizeLabel shows serverLifetimeAfterLastFopMinutes, narrowed to Int before formatting,
     * and is refreshed by stopServerAfterFileOperation.
     */
    val cacheSizeLabel = fopTimeout.map { formatTimeout(appPreferences.serverLifetimeAfterLastFopMinutes.toInt()) }
    /**
     * The next scheduled start is formatted in the default locale's date-time style; with no next
     * start, the scheduled-start summary text is shown.
     */
    val serverScheduleSummary = scheduleManager.nextStartDateTimeObservable.observeAsLiveData(holder.owner).map { next ->
        next?.let { DateFormat.getDateTimeInstance().format(it.time) } ?: app.getString(StringIds.IDS_Android_pref_scheduled_start_summary)
    }
    /**
     * Read once at construction: the e-mail of the account current then, or empty when signed out;
     * nothing in this class updates it.
     */
    val accountStatus = MutableLiveData(accountStorage.currentAccount()?.email ?: "")
    /** The schedule being picked: regularity, then date, then time (SchedulePickerCallback). */
    @JvmField
    var pendingSchedule: ServerStartSchedule? = null
    /**
     * The regularity names followed by one extra off label, so the index equal to the number of
     * regularities means clearing the schedule.
     */
    val scheduleRegularityNames: Array<CharSequence> =
            (ScheduleRegularity.values().map { it.name } + app.getString(R.string.schedule_off)).toTypedArray()
    /**
     * Posted when a regularity is chosen, so the date and time pickers can fill pendingSchedule.
     */
    val serverScheduleTrigger = MutableLiveData<Unit>()
    val serverScheduleTriggerView = serverScheduleTrigger.toEventLiveData()
    val alertMessage = MutableLiveData<Unit>()
    val alertMessages = alertMessage.toEventLiveData()
    private val imageCachePolicyState = MutableLiveData(appPreferences.imageCachePolicy)
    /**
     * Shows the policy's name by indexing backgroundSyncOptions with its ordinal.
     */
    val imageCachePolicyStateView = imageCachePolicyState.map { backgroundSyncOptions[it.ordinal].toString() }
    val logLevelChanged = MutableLiveData(Unit)
    /**
     * Setting logLevelChanged to Unit renders the image cache limit summary again from
     * maxCachedImageSizeMb.
     */
    val logLevelChangedView = logLevelChanged.map {
        app.getString(StringIds.IDS_Android_pref_image_cache_limit_summary, appPreferences.maxCachedImageSizeMb.toString())
    }
    val themeChanged = MutableLiveData(Unit)
    /**
     * Setting themeChanged to Unit renders the media buffer length summary again from
     * mediaBufferingLengthSec.
     */
    val themeChangedView = themeChanged.map {
        app.getString(StringIds.IDS_Android_pref_media_buffer_length_summary, appPreferences.mediaBufferingLengthSec.toString())
    }
    /**
     * Never holds a size: it starts with no value, and both of its writers below set null.
     */
    private val audioCacheSize = MutableLiveData<String?>()
    val audioCacheSizeView: LiveData<String?> = audioCacheSize

    /**
     * Zero or less means no timeout; whole hours are shown as hours, e.g. 120 gives 2, and other
     * counts as minutes, e.g. 90 gives 90.
     */
    fun formatTimeout(minutes: Int): String = when {
        minutes <= 0 -> app.getString(com.evvitia.miravia.R.string.no_timeout)
        minutes % 60 == 0 -> app.getString(StringIds.IDS_Android_hours, minutes / 60)
        else -> app.getString(StringIds.IDS_Android_minutes, minutes)
    }

    fun handleError(e: Throwable) {
        logger.logError("PVM", "Preferences error", e)
        // A null message falls back to toString; a SibErrorInfo never has a null message, so one
        // with an empty message shows empty text.
        messages.postValue(IndexedEffect(LiteralText(e.message ?: e.toString())))
    }

    private fun showDialog(build: (AlertDialog.Builder) -> AlertDialog.Builder) {
        // The builder lambda runs wherever the FunctionEffect is consumed, not here.
        messages.postValue(FunctionEffect(build))
    }

    /** Opens the account's page on the maker's site; the engine gives its address. */
    fun onManageAccountClick() {
        launch {
            val info = SibErrorInfo()
            // The engine call runs on the IO dispatcher and fills info on failure.
            val url = withContext(Dispatchers.IO) { GoodSyncLib.GetManageUrl(info) }
            if (info.hasError() || url.isNullOrEmpty()) {
                // An empty URL with no engine error also lands here, showing info's empty message.
                handleError(info)
            } else {
                // setValue needs the main thread, which the launch body is on once withContext
                // returns.
                messages.value = IntentEffect(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null, 0)
            }
        }
    }

    fun onChangeAccountClick() = showDialog {
        it.setMessage(StringIds.IDS_Android_do_you_want_to_change_account)
            .setPositiveButton(StringIds.IDS_Android_change_account, ConfirmClickListener(this, 0))
            .setNegativeButton(StringIds.IDS_Btn_Cancel, null)
    }

    /** Change account: MainActivity logs off on a user-account sign-in request and returns to the start. */
    fun onLogoutConfirmed() {
        // setValue, so this must be called on the main thread, as it is from the delete flow's
        // launch body.
        logoutRequest.value = UserAccountBasicAuthRequest()
    }

    fun onDeleteAccountClick() = showDialog {
        it.setTitle(StringIds.IDS_Cmd_Delete).setMessage(StringIds.IDS_Iphone_Delete_Account_Info)
            .setPositiveButton(StringIds.IDS_Iphone_Delete_Account_Yes, ConfirmClickListener(this, 2))
            .setNegativeButton(StringIds.IDS_Btn_Cancel, null)
    }

    /** Deletes the account on the maker's servers, then logs off. */
    fun onDeleteAccountConfirmed() {
        launch {
            // Set before the IO work, and cleared in finally on success, failure and cancellation
            // alike.
            loggingOut.value = true
            try {
                withContext(Dispatchers.IO) {
                    val progress = OperationProgress()
                    GoodSyncLib.DeleteUserAccount(progress)
                    // Turns a failure recorded in progress into an exception, so the catch reports
                    // it and onLogoutConfirmed is skipped.
                    progress.throwOnError()
                }
                onLogoutConfirmed()
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                loggingOut.value = false
            }
        }
    }

    fun onClearCacheClick() {
        launch {
            try {
                diskCacheStorage.clearCache()
            } catch (e: Throwable) {
                handleError(e)
            }
            // Runs even when clearing fails, so the summary shows whatever size the cache reports
            // afterwards.
            cacheCleared.value = Unit
        }
    }

    fun changeCacheLimit(limitMb: Int) {
        launch {
            try {
                diskCacheStorage.resizeCache(limitMb)
            } catch (e: Throwable) {
                handleError(e)
            }
            // Set even when resizing failed, so the label then shows limitMb.
            cacheLimitChanged.value = limitMb
            cacheCleared.value = Unit
        }
    }

    fun onLogLevelPrefClick() {
        val current = appPreferences.filteringLogLevel
        // selection starts at the stored level; the choice listener updates it as rows are tapped,
        // and the OK listener receives it together with the original value.
        val selection = Ref.IntRef().apply { element = current }
        showDialog {
            it.setSingleChoiceItems(logLevelNames, current, ChoiceClickListener(selection, 0))
                .setPositiveButton(StringIds.IDS_Btn_Ok, PreferenceChoiceListener(selection, current, this, 0))
                .setNegativeButton(StringIds.IDS_Btn_Cancel, null)
                .setTitle(StringIds.IDS_Android_pref_filtering_log_level_title)
        }
    }

    /**
     * logLevel must be a valid LogLevel ordinal; the preference is written before the lookup, and
     * the logger and summary only after it.
     */
    fun changeLogLevel(logLevel: Int) {
        appPreferences.filteringLogLevel = logLevel
        logger.setLogLevel(AppLogger.LogLevel.values()[logLevel])
        logLevelState.value = AppLogger.LogLevel.values()[logLevel]
    }

    fun onImageCachePolicyClick() {
        // The stored policy's ordinal is the preselected row, which matches backgroundSyncOptions'
        // order.
        val current = appPreferences.imageCachePolicy.ordinal
        val selection = Ref.IntRef().apply { element = current }
        showDialog {
            it.setSingleChoiceItems(backgroundSyncOptions, selection.element, ChoiceClickListener(selection, 1))
                .setPositiveButton(StringIds.IDS_Btn_Ok, PreferenceChoiceListener(selection, current, this, 1))
                .setNegativeButton(StringIds.IDS_Btn_Cancel, null)
                .setTitle(StringIds.IDS_Android_pref_image_cache_policy_title)
        }
    }

    fun changeImageCachePolicy(policy: Int) {
        appPreferences.imageCachePolicy = ImageCachePolicy.values()[policy]
        // The state is read back from the preference after writing it, rather than set from
        // policy.
        imageCachePolicyState.value = appPreferences.imageCachePolicy
    }

    /** The theme picker's result: its index follows GsThemeType's order. */
    fun changeTheme(index: Int) {
        val theme = GsThemeType.values()[index]
        // Picking the same theme again returns before any write, so no refresh event fires.
        if (theme == appPreferences.currentColorTheme) return
        appPreferences.currentColorTheme = theme
        themeType.value = theme
        themeRefresh.value = Unit
    }

    fun stopServerAfterTimeout(minutes: Long) {
        serverManager.setServerLifetimeMinutes(minutes)
        // Only the trigger is set here; cacheLimitLabel reads serverLifetimeMinutes from
        // appPreferences again when it recomputes.
        serverTimeout.value = Unit
    }

    fun stopServerAfterFileOperation(minutes: Long) {
        serverManager.setServerLifetimeAfterLastFopMinutes(minutes)
        // cacheSizeLabel likewise reads serverLifetimeAfterLastFopMinutes again from
        // appPreferences.
        fopTimeout.value = Unit
    }

    /** The timeouts are set by the schedule while the server runs on one. */
    fun showScheduledServerModeAlert() = showDialog {
        it.setTitle(StringIds.IDS_Android_pref_scheduled_start_title)
            .setMessage(StringIds.IDS_Android_pref_scheduled_start_summary)
            .setPositiveButton(StringIds.IDS_Btn_Ok, null)
    }

    fun onServerSchedulePrefClick() = showDialog {
        it.setTitle(StringIds.IDS_Android_select_regularity).setItems(scheduleRegularityNames) { _, which ->
            // DialogClickListener's branch 1: a regularity starts the date and time pickers; the last item clears the schedule.
            val regularity = ScheduleRegularity.values().getOrNull(which)
            // getOrNull gives null only for the extra last row, whose index equals the number of
            // regularities.
            if (regularity != null) {
                // Only the regularity is set; the other five fields stay null until the pickers
                // fill them.
                pendingSchedule = ServerStartSchedule(regularity, null, null, null, null, null)
                // postValue, because the item listener is not bound to the coroutine thread rules
                // of launch.
                serverScheduleTrigger.postValue(Unit)
            } else {
                scheduleManager.clearSchedule()
            }
        }
    }

    /** No audio cache folder here: the entry stays hidden. */
    fun updateAudioCacheSize() {
        audioCacheSize.value = null
    }

    fun onClearAudioCacheClick() {
        // Only the hidden entry is reset to null; no files are touched here.
        audioCacheSize.value = null
    }
}
