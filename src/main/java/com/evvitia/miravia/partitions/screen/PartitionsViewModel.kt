/*
 * Backs the local storage screen: it turns the partition list from PartitionsManager into view
 * states with an icon, a title and a used-space bar, and tracks whether a user account is present.
 * Both sources are observed from construction until onCleared, and each emission is posted to
 * LiveData for the screen. A click either navigates through pickerEvents to the file browser or
 * hands the partition to PartitionsPresenter to obtain access. Intents, permission requests,
 * toasts and dialogs come back through postEvent or showMessage as Effects on messageLiveData.
 * Results re-enter through the two handle overloads, and a finished permission flow reloads the
 * partitions.
 */
package com.evvitia.miravia.partitions.screen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.effects.Effect
import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.effects.ArgsEffect
import app.navigation2.NavigationHost
import app.partition.PartitionCallbacks
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.user.account.UserAccount
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import filetasks.TaskState
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.android.permissions.PermissionResult
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.AppUtils
import com.evvitia.filesystems.util.app.RequestPermissions
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.filesystems.util.ui.TextItem
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.partitions.screen.list.PartitionViewState

/**
 * The Local tab: the device's storage with its used space, access requests, and the way into the
 * file browser. Its services are set by PartitionsViewModel_MembersInjector (AppComponent.inject).
 */
class PartitionsViewModel(
    app: Application,
    ssh: SavedStateHandle,
) : AppViewModel(app), PartitionCallbacks, AppPermissionsPresenter.Holder {

    /**
     * All seven lateinit services are filled by the inject call in the init block below; reading
     * any of them before that call throws UninitializedPropertyAccessException.
     */
    lateinit var fileClipboard: TaskState
    lateinit var appLogger: AppLogger
    lateinit var partitionsManager: PartitionsManager
    lateinit var appPermissionsManager: AppPermissionsManager
    lateinit var gsAppPreferences: GsAppPreferences
    lateinit var gsUnixPartitionsManager: GsUnixPartitionsManager
    lateinit var userAccountStorage: UserAccountStorage

    init {
        // Kotlin runs initializers in declaration order, so this block must stay above permissions
        // and partitionsPresenter, whose constructors read appPermissionsManager,
        // partitionsManager and appLogger.
        Dependencies.components.inject(this)
    }

    private val application = app

    /**
     * Every Effect meant for the screen passes through here; postValue works from any thread, but
     * values posted in quick succession before the main thread runs may leave only the last one
     * delivered.
     */
    private val events = MutableLiveData<Effect>()
    val messageLiveData = events.toEventLiveData()
    val pickerEvents = NavigationHost()

    val permissions = AppPermissionsPresenter(this, appPermissionsManager, appLogger)
    private val partitionsPresenter = PartitionsPresenter(this, partitionsManager, appPermissionsManager, permissions, app, appLogger)

    /**
     * View states are rebuilt each time the partition source emits.
     */
    private val partitionsState = MutableLiveData<List<PartitionViewState>>()
    val partitions: LiveData<List<PartitionViewState>> = partitionsState
    /**
     * postValue is used so that the source may emit on any thread.
     */
    private val partitionsObserver = Observer<List<Partition>> { partitionsState.postValue(buildViewStates(it)) }

    private val accountStateValue = MutableLiveData<Boolean>()
    val accountState: LiveData<Boolean> = accountStateValue
    /**
     * Only the presence of an account is kept: any non-null account gives true and null gives
     * false.
     */
    private val accountObserver = Observer<UserAccount?> { accountStateValue.postValue(it != null) }

    /** The optional "modal" argument (the screen opened as a folder picker by toPartitions). */
    val modal: Boolean = ssh.get<Boolean>("modal") ?: false

    init {
        // Forever observers are not bound to a lifecycle, so they are removed in onCleared; the
        // observer instances are kept as fields so that detachObserver can match them.
        partitionsManager.partitionsObservable.attachForeverObserver(partitionsObserver)
        userAccountStorage.accountState.attachForeverObserver(accountObserver)
    }

    override fun onCleared() {
        partitionsManager.partitionsObservable.detachObserver(partitionsObserver)
        userAccountStorage.accountState.detachObserver(accountObserver)
        super.onCleared()
    }

    private fun toPartitionViewState(partition: Partition): PartitionViewState {
        // Device storage and root use the phone icon; every other type gets the SD card icon.
        val icon = when (partition.partitionType) {
            PartitionType.DEVICE_STORAGE,
            PartitionType.ROOT -> DrawableIds.ic_phone_android_black_24dp
            else -> DrawableIds.ic_sd_card_black_24dp
        }

        // Titles get the partition's name only when several partitions share the same type
        val partitionsOfType = partitionsManager.partitions.count { it.partitionType == partition.partitionType }
        // Counted over the manager's full current list, hidden partitions included, so a hidden
        // partition of the same type still adds its name.
        val showIndex = partitionsOfType > 1
        val title = partition.getLabel(showIndex)

        val usage = partition.spaceInfo?.totalBytes
        val usableSpace = partition.spaceInfo?.availableBytes

        // Example: totalBytes 64,000 and availableBytes 16,000 give used 48,000, the text
        // formatSize(48000) / formatSize(64000), and AppUtils.getPercentage(48000, 64000)
        // truncated to Int as progress. If either value is missing, the bar is 0 and the text is
        // the not-applicable abbreviation.
        val (progress, description) = if (usage != null && usableSpace != null) {
            val used = usage - usableSpace

            val progress = AppUtils.getPercentage(used, usage).toInt()
            val description: TextItem =
                TextString(formatSize(used) + " / " + formatSize(usage))

            progress to description
        } else {
            0 to TextRes(StringIds.IDS_Android_not_applicable_abbreviation)
        }

        return PartitionViewState(
            icon,
            TextString(title),
            description,
            progress,
            partition
        )
    }

    /**
     * Non-displayable partitions are dropped first; while the clipboard task is a SelectFile,
     * document-folder partitions are left out too. fileClipboard is read only while building, so a
     * change of its type shows only on the next emission.
     */
    private fun buildViewStates(list: List<Partition>) = list
        .filter { it.displayable }
        .filter { !(fileClipboard.type == FileTask.Type.SelectFile && it.fsType == FsType.LOCAL_DOCUMENT) }
        .map { toPartitionViewState(it) }

    private fun openBrowser(partition: Partition) {
        // The partition is converted to a filesystem URL that becomes the browser's root.
        val url = partition.toFsUrl()
        val root = FileBrowserRoot(url, null, false, false)

        pickerEvents.navigate(ToFileBrowserAction(root))
    }

    /**
     * The screen updates only when partitionsObservable emits again and partitionsObserver
     * rebuilds the view states.
     */
    private fun reloadPartitions() = partitionsManager.refreshPartitionsAsync()

    /** The permission presenter's events, shown by the fragment as the effects it knows. */
    override fun postEvent(event: AppEvent) {
        // Only these four event kinds become Effects; any other AppEvent is dropped without
        // notice.
        val effect: Effect? = when (event) {
            is StartIntent -> IntentEffect(event.intent, event.requestCode, event.intentType)
            is RequestPermissions -> ArgsEffect(event.permissions)
            is ShowToast -> IndexedEffect(toUiText(event.text))
            is ShowAlertDialog -> FunctionEffect(event.dialogBuilder)
            else -> null
        }
        effect?.let { events.postValue(it) }
    }

    /**
     * This when has no else branch, so it compiles only while TextRes and TextString are the only
     * subtypes of TextItem; a new subtype needs a branch here.
     */
    private fun toUiText(text: TextItem) = when (text) {
        is TextRes -> ResourceText(text.resId)
        is TextString -> LiteralText(text.string)
    }

    override fun allFilesAccessMessage(): String {
        // These message methods resolve their texts through the application context, so they need
        // no attached Activity.
        return application.getString(StringIds.IDS_Android_all_files_access_reason)
    }

    override fun storageFallbackMessage(): String {
        return application.getString(StringIds.IDS_Android_storage_permissions_fallback)
    }

    override fun storagePermissionMessage(): String {
        return application.getString(StringIds.IDS_Android_storage_permissions_reason)
    }

    override fun notificationsMessage(): String {
        return application.getString(StringIds.IDS_Android_notifications_permission_reason)
    }

    override fun batteryOptimizationsMessage(): String {
        return application.getString(StringIds.IDS_Android_ignore_battery_optimizations_reason)
    }

    /** Access granted or the request ended: the partitions are read again. */
    override fun finishPermissionFlow() = reloadPartitions()

    override fun openSettingsScreen() {
        // When the manager returns no app-details intent nothing happens; otherwise the event goes
        // through postEvent and becomes an Effect like any other.
        appPermissionsManager.getAppDetailsIntent()?.let { postEvent(it) }
    }

    override fun hideProgress() {}

    /**
     * Accepting reloads the partitions, the same as finishing the permission flow.
     */
    override fun onAccept() = reloadPartitions()

    override fun onDismiss() {}

    override fun showMessage(effect: Effect) {
        // Effects from the presenters are passed on unchanged, unlike postEvent, which converts
        // AppEvents first.
        events.postValue(effect)
    }

    fun handle(result: IntentResult) {
        // The partitions presenter acts on the folder picker's result (2001), the permissions
        // presenter on the settings screens' results (123-126); each ignores the others.
        launch { partitionsPresenter.handle(result) }
        // The partitions presenter runs inside launch, so this call may run before that coroutine
        // finishes; the two handlers are not ordered.
        permissions.handlePermissionResult(result)
    }

    fun handle(result: PermissionResult) {
        // Results of runtime permission requests go only to the permissions presenter.
        permissions.handleRequestResult(result)
    }

    fun onPartitionClick(partitionViewState: PartitionViewState) {
        val partition = partitionViewState.partition

        // A partition opens once storage access is granted (a picked document folder carries its
        // own grant); otherwise access is requested first.
        if (!appPermissionsManager.needsStoragePermission() || partition.fsType == FsType.LOCAL_DOCUMENT) {
            openBrowser(partition)
        } else {
            partitionsPresenter.requestAccess(partition)
        }
    }

    fun onGrantAccessToFolderClick() = partitionsPresenter.openDefaultFolderPicker()

    fun refresh() = reloadPartitions()

    fun onClearWritableFoldersClick() {
        launch {
            // Without a document source nothing is cleared, but the partitions are still reloaded;
            // with one, the selection is cleared before the folder list is emptied.
            partitionsManager.documentSource?.apply { clearSelection(); setFolders(emptyList()) }
            // The reload runs in the same coroutine after the clearing, so it reads the source
            // after it was emptied.
            reloadPartitions()
        }
    }

    /**
     * Both halves of the usage text are formatted here through the application context.
     */
    private fun formatSize(size: Long): String = AppUtils.formatSize(application, size, false)
}
