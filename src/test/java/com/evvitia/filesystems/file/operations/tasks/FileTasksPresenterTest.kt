package com.evvitia.filesystems.file.operations.tasks

import android.content.Intent
import android.net.Uri
import app.di.AppContext
import app.effects.Effect
import app.partition.PartitionCallbacks
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowser
import com.evvitia.filesystems.file.browser.FileBrowserErrorState
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.file.browser.FileBrowserPresenter
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.partitions.PartitionsPresenter
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter
import com.evvitia.filesystems.util.app.AdvancedEvent
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.ManualLifecycleOwner
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Copy in one browser, paste in another (one clipboard; the file-task manager copies); share sends the file's content:// Uri. */
@RunWith(RobolectricTestRunner::class)
class FileTasksPresenterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Volatile
    private var event: AppEvent? = null
    private val app = RuntimeEnvironment.getApplication()
    private val injector = AppContext.injector

    private val browserHolder = object : FileBrowserPresenter.Holder {
        override fun onBack() {}
        override fun showFileList(fileBrowserList: FileBrowserList) {}
        override fun setLoading(loading: Boolean) {}
        override fun setSelectionMode(selectionMode: Boolean) {}
        override fun isAccountVisible(accountId: String) = true
        override fun getTypeFilter() = FileBrowser.TypeFilter.None
        override fun isShowHidden() = false
        override fun isReverseOrder() = false
        override fun getSortType() = FileBrowser.SortType.Name
        override fun getItemSubtitle(file: FsFile, sortType: FileBrowser.SortType?) = ""
        override fun openFile2(file: FsFile) {}
        override fun requestAuth(authRequest: AuthRequest) {}
        override fun getErrorStateFor(error: SibErrorInfo): FileBrowserErrorState? = null
    }

    private val tasksHolder = object : FileTasksPresenter.Holder {
        override fun resolveShareUri(url: FsUrl) = injector.fsFileUriProvider.get().toUri(url) to "text/plain"
        override fun showConflictDialog() {}
        override fun postEvent(event: AppEvent) { this@FileTasksPresenterTest.event = event }
        override fun postAdvancedEvent(event: AdvancedEvent) {}
        override fun openFile2(file: FsFile) {}
        override fun openFileInApp(fileUrl: FsUrl, uri: Uri?, createChooser: Boolean) {}
        override fun setCurrentTaskFile(task: FileTask?, file: FsFile?) {}
        override fun notifyTaskStarted() {}
        override fun buildTaskTitle(task: FileTask, underlyingFileName: String) = TextString(underlyingFileName)
    }

    /** One browser screen on [folder] with its tasks presenter, as the browser view model joins them. */
    private fun screen(folder: FsUrl): Pair<FileBrowserPresenter, FileTasksPresenter> {
        val lifecycle = LifecycleHolder(CoroutineScope(SupervisorJob()), ManualLifecycleOwner())
        val logger = injector.logger.get()
        val permissions = AppPermissionsPresenter(object : AppPermissionsPresenter.Holder {
            override fun finishPermissionFlow() {}
            override fun postEvent(event: AppEvent) {}
            override fun allFilesAccessMessage() = ""
            override fun storagePermissionMessage() = ""
            override fun notificationsMessage() = ""
            override fun batteryOptimizationsMessage() = ""
            override fun storageFallbackMessage() = ""
            override fun openSettingsScreen() {}
        }, injector.appPermissionsManagerProvider.get(), logger)
        val partitions = PartitionsPresenter(object : PartitionCallbacks {
            override fun hideProgress() {}
            override fun onAccept() {}
            override fun onDismiss() {}
            override fun showMessage(effect: Effect) {}
        }, injector.partitionsManagerProvider.get(), injector.appPermissionsManagerProvider.get(), permissions, app, logger)
        val browser = FileBrowserPresenter(browserHolder, lifecycle, folder, app, logger, FileBrowser(GsOperationsApi(), logger, folder),
            permissions, partitions, injector.userAccountStorageProvider.get())
        browser.navigateToHome()
        until { browser.getCurrentFolder() != null }
        return browser to FileTasksPresenter(tasksHolder, lifecycle, injector.fileClipboardProvider.get(), app, logger,
            injector.gsFileTasksManagerProvider.get(), browser, partitions, injector.appPermissionsManagerProvider.get(), injector.gsFoldersProvider.get())
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(check())
    }

    @Test
    fun copyInOneScreenPasteInAnotherAndShare() {
        val storage = tmp.newFolder("storage")
        File(storage, "a.txt").writeText("a")
        File(storage, "sub").mkdir()
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val a = FsFile.fromPath("/a.txt", root)

        screen(root).second.onActionClick(FileTask.Type.Copy, a)
        screen(root.createChild("sub")).second.pasteFiles()
        until { File(storage, "sub/a.txt").exists() }
        assertEquals("a", File(storage, "sub/a.txt").readText())
        assertTrue(File(storage, "a.txt").exists())

        Robolectric.setupContentProvider(GsFileProvider::class.java, GsFileProvider.AUTHORITY)
        screen(root).second.onActionClick(FileTask.Type.Share, a)
        val send = (event as StartIntent).intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("content", uri.scheme)
        assertArrayEquals("a".toByteArray(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
