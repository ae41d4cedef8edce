package com.evvitia.filesystems.file.operations.actions

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.di.AppContext
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowAlertDialog
import com.evvitia.filesystems.util.app.ShowSnackBar
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.ManualLifecycleOwner
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Delete with confirmation: the file stays until Delete is pressed in the dialog, then the task removes it from disk. */
@RunWith(RobolectricTestRunner::class)
class FileDeletingPresenterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Volatile
    private var event: AppEvent? = null

    private val holder = object : FileDeletingPresenter.DeletingHolder {
        override fun markFileDeleting(file: FsFile) {}
        override val fileTasksManager get() = AppContext.injector.gsFileTasksManagerProvider.get()
        override fun startIntent(intent: AppEvent) { event = intent }
        override fun onTaskCreated() {}
        override fun showMessage(event: ShowSnackBar) {}
        override val application: Application get() = RuntimeEnvironment.getApplication()
        override val appLogger get() = AppContext.injector.logger.get()
        override val presenterProvider = LifecycleHolder(CoroutineScope(SupervisorJob()), ManualLifecycleOwner())
        override val operationsManager = GsOperationsApi()
    }

    @Test
    fun theFileIsDeletedOnlyAfterConfirming() {
        val storage = tmp.newFolder("storage")
        val doomed = File(storage, "a.txt").apply { writeText("a") }
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        FileDeletingPresenter(holder).actionOnFile(FsFile.fromPath("/a.txt", root))
        val end = System.currentTimeMillis() + 10_000
        while (event == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(doomed.exists())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = (event as ShowAlertDialog).dialogBuilder(AlertDialog.Builder(context)).show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        while (doomed.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(doomed.exists())
    }
}
