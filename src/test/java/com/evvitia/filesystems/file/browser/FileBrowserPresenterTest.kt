package com.evvitia.filesystems.file.browser

import app.effects.Effect
import app.filesystem.LocalRootUtils.toFsUrl
import app.partition.PartitionCallbacks
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.ManualLifecycleOwner
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.api.usercredential.GsUserAccountApi
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.partitions.GsPartitionsManager
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.utils.logs.GsLoggerApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The browser's list of a device folder: folders first, sorted by the chosen key, narrowed by the search text. */
@RunWith(RobolectricTestRunner::class)
class FileBrowserPresenterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Volatile
    private var shown: List<String>? = null
    private var sortType = FileBrowser.SortType.Name

    private val holder = object : FileBrowserPresenter.Holder {
        override fun onBack() {}
        override fun showFileList(fileBrowserList: FileBrowserList) { shown = fileBrowserList.items.map { it.file.realName } }
        override fun setLoading(loading: Boolean) {}
        override fun setSelectionMode(selectionMode: Boolean) {}
        override fun isAccountVisible(accountId: String) = true
        override fun getTypeFilter() = FileBrowser.TypeFilter.None
        override fun isShowHidden() = false
        override fun isReverseOrder() = false
        override fun getSortType() = sortType
        override fun getItemSubtitle(file: FsFile, sortType: FileBrowser.SortType?) = ""
        override fun openFile2(file: FsFile) {}
        override fun requestAuth(authRequest: AuthRequest) {}
        override fun getErrorStateFor(error: SibErrorInfo): FileBrowserErrorState? = null
    }

    /** Runs the action, then waits for the list to show [expected] (pages come in on the engine's thread). */
    private fun assertShows(expected: List<String>, action: () -> Unit) {
        shown = null
        action()
        val end = System.currentTimeMillis() + 10_000
        while (shown != expected && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(expected, shown)
    }

    @Test
    fun listsFoldersFirstSortsBySizeNarrowsBySearchAndGoesIntoASubFolder() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeBytes(ByteArray(3))
        File(storage, "b.zip").writeBytes(ByteArray(300))
        File(storage, "c.dat").writeBytes(ByteArray(30))
        File(storage, "sub").mkdir()
        File(storage, "sub/inner.txt").writeText("x")
        val root = Partition("Device Storage", storage.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true).toFsUrl()
        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        val permissionsManager = AppPermissionsManager(app)
        val permissions = AppPermissionsPresenter(object : AppPermissionsPresenter.Holder {
            override fun finishPermissionFlow() {}
            override fun postEvent(event: AppEvent) {}
            override fun allFilesAccessMessage() = ""
            override fun storagePermissionMessage() = ""
            override fun notificationsMessage() = ""
            override fun batteryOptimizationsMessage() = ""
            override fun storageFallbackMessage() = ""
            override fun openSettingsScreen() {}
        }, permissionsManager, logger)
        val partitionsManager = GsPartitionsManager(GsUnixPartitionsManager(GsAppPreferences.getInstance(app), app,
            permissionsManager, logger), null, StorageStateReceiver(app), logger)
        val partitions = PartitionsPresenter(object : PartitionCallbacks {
            override fun hideProgress() {}
            override fun onAccept() {}
            override fun onDismiss() {}
            override fun showMessage(effect: Effect) {}
        }, partitionsManager, permissionsManager, permissions, app, logger)
        val presenter = FileBrowserPresenter(holder, LifecycleHolder(CoroutineScope(SupervisorJob()), ManualLifecycleOwner()),
            root, app, logger, FileBrowser(GsOperationsApi(), logger, root), permissions, partitions,
            UserAccountStorage(GsUserAccountApi(GsAppPreferences.getInstance(app)), logger))

        assertShows(listOf("sub", "a.txt", "b.zip", "c.dat")) { presenter.navigateToHome() }
        sortType = FileBrowser.SortType.Size
        assertShows(listOf("sub", "b.zip", "c.dat", "a.txt")) { presenter.refreshPage() }
        sortType = FileBrowser.SortType.Extension
        assertShows(listOf("sub", "c.dat", "a.txt", "b.zip")) { presenter.refreshPage() }
        assertShows(listOf("c.dat")) { presenter.setFilter("DAT") }
        presenter.setFilter("")
        val sub = presenter.getCurrentFolder()!!.let { GsOperationsApi().listFiles(it.url, com.evvitia.filesystems.operations.OperationProgress()) }
            .first { it.realName == "sub" }
        assertShows(listOf("inner.txt")) { presenter.navigateToFolder(sub) }
        assertShows(listOf("sub", "c.dat", "a.txt", "b.zip")) { presenter.navigateToHome() }
    }
}
