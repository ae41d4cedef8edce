/*
 * Builds a GsFileBrowserViewModel over a local root whose folder does not exist yet, and polls its
 * view-state LiveData until an error state appears. It then creates the folder with one file and
 * calls the error's action listener. Last, it polls again until the listed names match. browse()
 * assembles the view model from the app injector's providers, which it reads only after the app's
 * async start-up has finished. shown() is the polling helper for the second phase, and the engine
 * shadow is reset after each test.
 */
package com.evvitia.miravia.file.browser

import androidx.lifecycle.SavedStateHandle
import app.di.AppContext
import app.resources4.StringIds
import com.evvitia.filesystems.util.ui.TextRes
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.miravia.api.ShadowGoodSyncLib
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** The browser's error path (its view model): a folder that cannot be listed shows the error with Reload, which lists it once it is there. */
@RunWith(RobolectricTestRunner::class)
class GsFileBrowserViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    /**
     * Polls for up to 10 s, running pending main-looper tasks on each pass. A state that is still
     * loading yields null, so only a finished listing counts. It returns the last names it read,
     * or an empty list, so a timeout surfaces in the caller's assertEquals with what was actually
     * shown.
     */
    private fun GsFileBrowserViewModel.shown(expected: List<String>): List<String> {
        val end = System.currentTimeMillis() + 10_000
        var names: List<String>? = null
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            names = viewStateLiveData.value?.takeIf { !it.isLoading }?.items?.map { it.file.realName }
            if (names == expected) break
            Thread.sleep(20)
        }
        return names.orEmpty()
    }

    private fun browse(storage: File): GsFileBrowserViewModel {
        // Registers a temporary sdcard folder as external storage before the view model is built.
        ShadowEnvironment.addExternalDir(tmp.newFolder("sdcard").path)
        // The root points at the storage path whether or not that folder exists on disk.
        val rootUrl = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val handle = SavedStateHandle(mapOf("root" to FileBrowserRoot(rootUrl, null, true, false)))
        (RuntimeEnvironment.getApplication() as AppContext).initializer.waitAsyncInit()
        // Read only after waitAsyncInit above has returned, so the providers come from a finished
        // start-up.
        val injector = AppContext.injector
        return with(injector) {
            GsFileBrowserViewModel(application, handle, gsFileTasksManagerProvider.get(), serverAccountsApiProvider.get(), fsConnectionsManagerProvider.get(),
                gsFoldersProvider.get(), fsAccountsStorageProvider.get(), gsPermissionsManagerProvider.get(), partitionsManagerProvider.get(), logger.get(),
                userAccountStorageProvider.get(), fileClipboardProvider.get(), gsAppPreferencesProvider.get(),
                application.getSystemService(android.os.Vibrator::class.java), gsOperationsApiProvider.get(), fsFileUriProvider.get(), gsFileCacherProvider.get(),
                sharing.FileSharer(fsFileUriProvider.get()), appNetworkManagerProvider.get(), glideDependenciesProvider.get().imageLoader,
                accountAuthEventHubProvider.get(), appInstallerProvider.get())
        }
    }

    @Test
    fun aFolderThatCannotBeListedShowsTheErrorWithReload() {
        // "gone" is never created before browse(), so the first listing of the root fails.
        val storage = File(tmp.root, "gone")
        val vm = browse(storage)
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for an error state; if none comes, the !! on the next line fails the
        // test.
        while (vm.viewStateLiveData.value?.errorState == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val error = vm.viewStateLiveData.value!!.errorState!!
        assertEquals(TextRes(StringIds.IDS_Android_reload), error.actionText)

        // Once the folder is there, Reload lists it.
        storage.mkdirs()
        // Written before Reload, so the reload's listing finds exactly this one file.
        File(storage, "back.txt").writeText("b")
        error.actionListener()
        // The expected list is passed to shown() so it keeps polling until the reload's result has
        // landed.
        assertEquals(listOf("back.txt"), vm.shown(listOf("back.txt")))
    }
}
