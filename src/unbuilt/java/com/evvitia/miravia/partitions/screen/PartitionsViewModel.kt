package com.evvitia.miravia.partitions.screen

import actionbar.BottomActionBarState
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.filesystems.file.operations.tasks.FileClipboard
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.lifecycle.switchMapAsync
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.main.action.BottomActionBar
import common.AppEvent
import common.KeyboardUtils
import navigation.Navigator
import permissions.ActivityRequestResult
import permissions.PermissionRequestResult
import permissions.PermissionsManager
import res.R
import selection.PartitionsListener
import storage.Partition
import text.ResText
import text.StringText
import unix.UnixPartitionsManager
import viewmodel.BaseViewModel
import viewstate.PartitionViewState

class PartitionsViewModel(
    app: Application,
    ssh: SavedStateHandle,
    permissionsManager: PermissionsManager,
    logger: AppLogger,
    userAccountStorage: UserAccountStorage,
    private val unixPartitionsManager: UnixPartitionsManager,
    private val partitionsManager: PartitionsManager,
    private val fileClipboard: FileClipboard,
) : BaseViewModel(app), PartitionsListener, PartitionsPresenter.Listener, AppPermissionsPresenter.Listener {

    private val application = app

    private val events = MutableLiveData<AppEvent>()
    private val eventStream = events.toMutableCopy()
    val navigator = Navigator()

    val partitionsSupported = PartitionsManager.isSupported()

    private val permissionsPresenter = AppPermissionsPresenter(this, permissionsManager, logger)
    private val partitionsPresenter = PartitionsPresenter(this, partitionsManager, permissionsManager, permissionsPresenter, app, logger)

    /**
     * View states are rebuilt off the main thread each time the partition source emits.
     */
    private val partitions = partitionsManager.observablePartitions
        .toLiveData(dispatchers.background)
        .switchMapAsync { buildViewStates(it) }

    private val bottomActionBarState = fileClipboard.updates
        .toLiveData(dispatchers.background)
        .map { BottomActionBar.stateFor(fileClipboard.taskType) }

    private val contactSupportButtonVisible = userAccountStorage.userAccount
        .toLiveData(dispatchers.background)
        .map { it != null }

    private val sshConfig = SshAvailability.create(ssh)
    val sshAvailable = sshConfig.isAvailable

    private fun toPartitionViewState(partition: Partition): PartitionViewState {
        val icon = when (partition.type) {
            PartitionType.DEVICE_STORAGE,
            PartitionType.ROOT -> R.drawable.ic_device
            PartitionType.SD_CARD -> R.drawable.ic_sd_card
            else -> R.drawable.ic_folder_24dp
        }

        // Titles get an index only when several partitions share the same type
        val partitionsOfType = partitionsManager.partitions.count { it.type == partition.type }
        // Counted over the manager's full current list, hidden partitions included, so a hidden
        // partition of the same type still adds an index.
        val showIndex = partitionsOfType > 1
        val title = partition.getDisplayName(application.getString(R.string.IDS_Android_device_storage), showIndex)

        val usage = partition.spaceInfo?.totalSpace
        val usableSpace = partition.spaceInfo?.freeSpace

        // Both sizes must be present: used = total - free, so 64 GB total with 16 GB free gives 48
        // used, shown as "48 / 64" in formatted sizes. Otherwise the bar is 0 with a
        // not-applicable label.
        val (progress, description) = if (usage != null && usableSpace != null) {
            val used = usage - usableSpace

            val progress = KeyboardUtils.getPercentage(used, usage).toInt()
            val description =
                StringText(formatSize(used) + " / " + formatSize(usage))

            progress to description
        } else {
            0 to ResText(R.string.IDS_Android_not_applicable_abbreviation)
        }

        return PartitionViewState(
            icon,
            StringText(title),
            description,
            progress,
            partition
        )
    }

    /**
     * During a SelectFile task, LOCAL_DOCUMENT partitions are left out. The task type is read only
     * when the partition list emits, so a clipboard change alone does not rebuild this list.
     */
    private fun buildViewStates(list: List<Partition>) = list
        .filter { it.isVisible }
        .filter { !(fileClipboard.taskType == FileTask.Type.SelectFile && it.fsType == FsType.LOCAL_DOCUMENT) }
        .map { toPartitionViewState(it) }

    private fun openBrowser(partition: Partition) {
        val url = FsUrl.fromPartition(partition)
        val root = FileBrowserRoot(url, null, false, false)

        navigator.navigate(Route.toFileBrowser(root))
    }

    private fun reloadPartitions() = partitionsManager.reload()

    override fun onEventReceived(event: AppEvent) {
        // postValue allows calls from any thread, but several posts before the main thread runs
        // collapse to the last one.
        events.postValue(event)
    }

    override fun getAllFilesAccessReason(): String {
        return application.getString(R.string.IDS_Android_all_files_access_reason)
    }

    override fun getStoragePermissionsFallback(): String {
        return application.getString(R.string.IDS_Android_storage_permissions_fallback)
    }

    override fun getStoragePermissionsReason(): String {
        return application.getString(R.string.IDS_Android_storage_permissions_reason)
    }

    override fun onViewEvent(event: AppEvent) {
        events.postValue(event)
    }

    override fun getNotificationsPermissionReason(): String {
        return application.getString(R.string.IDS_Android_notifications_permission_reason)
    }

    override fun getBatteryOptimizationReason(): String {
        return application.getString(R.string.IDS_Android_ignore_battery_optimizations_reason)
    }

    override fun onSelectionTypeChanged(type: FileTask.Type) {
        // The clipboard is cleared for every type; only the two selection types also end the
        // selection flow.
        fileClipboard.clear()

        if (type == FileTask.Type.SelectFolder) {
            navigator.finishFolderSelection()
        } else if (type == FileTask.Type.SelectFile) {
            navigator.finishFileSelection()
        }
    }

    override fun onDismiss() {}

    override fun onCancel() {}

    override fun onNoticeDismiss() {}

    fun handle(result: PermissionRequestResult) {
        // The partitions presenter gets first claim on a result; anything it cannot handle goes to
        // the general permissions presenter.
        if (partitionsPresenter.canHandle(result)) {
            launch { partitionsPresenter.handle(result) }
        } else {
            permissionsPresenter.onPermissionRequestResult(result)
        }
    }

    fun handleAppPermissionResult(result: ActivityRequestResult) {
        permissionsPresenter.onActivityRequestResult(result)
    }

    fun onPartitionClick(partitionViewState: PartitionViewState) {
        val partition = partitionViewState.partition

        // Root access opens any partition, even one without access granted; otherwise access is
        // requested first.
        if (partition.hasAccess || unixPartitionsManager.hasRootAccess) {
            openBrowser(partition)
        } else {
            partitionsPresenter.requestAccess(partition, false)
        }
    }

    fun onErrorRetry() = reloadPartitions()

    fun onPullToRefresh() {
        // Pull-to-refresh goes through the presenter, while retry and reload call the manager
        // directly.
        partitionsPresenter.refresh()
    }

    override fun onRetryClick() = reloadPartitions()

    override fun onReloadClick() = reloadPartitions()

    fun onClearWritableFoldersClick() {
        launch { partitionsManager.clearWritableFolders() }
    }

    private fun formatSize(size: Long): String = KeyboardUtils.formatFileSize(application, size, false)

    fun getEventStream(): LiveData<AppEvent> = eventStream

    fun getContactSupportButtonVisible(): LiveData<Boolean> = contactSupportButtonVisible

    fun getPartitions(): LiveData<List<PartitionViewState>> = partitions

    override fun getBottomActionBarState(): LiveData<BottomActionBarState> = bottomActionBarState
}
