/*
 * Builds a local device storage partition in a temporary folder and bookmarks its Music folder
 * through the bookmarks repository. It then opens the rename dialog by navigating with
 * ToRenameBookmarkArgs and checks that the new name reaches the repository and that the dialog
 * closes. The private await helper drives every asynchronous step: it idles the main looper and
 * polls until its probe yields a non-null value. Each step therefore waits on the state the
 * previous one produced.
 */
package com.evvitia.miravia.file.bookmarks

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.di.AppContext
import app.filesystem.LocalRootUtils.toFsUrl
import app.resources4.ViewIds
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionType
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.filesystems.accounts.ToRenameBookmarkArgs
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.miravia.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A folder bookmark renamed in its dialog, opened as the Explorer's Edit opens it (toRenameBookmark). */
@RunWith(RobolectricTestRunner::class)
class ChangeFolderBookmarkNameDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aBookmarkIsRenamedInItsDialog() {
        ShadowGoodSyncLib.reset()
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.fcv) as NavHostFragment
        val storage = tmp.newFolder("storage")
        tmp.newFolder("storage", "Music")
        // The partition's root path is the temporary storage folder; the bookmark below points at
        // its Music child.
        val rootUrl = Partition("Device Storage", storage.absolutePath, PartitionType.DEVICE_STORAGE,
            FsType.LOCAL_UNIX, true, null, null, true).toFsUrl()
        val repository = AppContext.injector.fileBookmarksRepositoryProvider.get()
        repository.addBookmark(GsOperationsApi().resolveFile(rootUrl.createChild("Music"), OperationProgress()))
        // singleOrNull is null while there are zero or several bookmarks, so await keeps polling
        // until exactly one is stored.
        val bookmark = await { repository.getBookmarks()?.singleOrNull() }

        host.navController.navigate(ToRenameBookmarkArgs(bookmark))
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<ChangeFolderBookmarkNameDialog>().firstOrNull()?.view }
        val name = dialog.findViewById<EditText>(ViewIds.etAccountName)!!
        // The field opens holding the bookmark's current name, which is the folder's own name.
        assertEquals("Music", name.text.toString())
        name.setText("Songs")
        // the dialog lets a button through 500 ms after it shows
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        dialog.findViewById<android.view.View>(ViewIds.positive_button)!!.performClick()

        await { repository.getBookmarks()?.singleOrNull()?.takeIf { it.name == "Songs" } }
        // none gives a Boolean; takeIf { it } turns false into null, since await only stops on a
        // non-null value.
        await { host.childFragmentManager.fragments.none { it is ChangeFolderBookmarkNameDialog }.takeIf { it } }
    }

    /**
     * Each round idles the main looper to run posted UI work, tries probe, then sleeps 20 ms so
     * background threads can go on. The first non-null result is returned; after 10 000 ms of
     * wall-clock time it throws AssertionError.
     */
    private fun <T : Any> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }
}
