package com.evvitia.miravia.file.operations.encryption

import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.di.AppContext
import app.resources4.ViewIds
import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.file.browser.ToEncryptionPasswordDialog
import com.evvitia.miravia.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Opening an encrypted folder (the browser's toEncryptionPasswordDialog -> ndEncryptionPassword): the password goes to the engine, whose error shows in the dialog. */
@RunWith(RobolectricTestRunner::class)
class EncryptionPasswordDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Test
    fun thePasswordGoesToTheEngineAndItsErrorIsShown() {
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val storage = tmp.newFolder("storage")
        tmp.newFolder("storage", "secret")
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ToEncryptionPasswordDialog(root.createChild("secret"), FsAdapter.Encrypted))
        ShadowLooper.idleMainLooper()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<EncryptionPasswordDialog>().single()

        val view = (dialog.dialog as AlertDialog)
        view.findViewById<EditText>(ViewIds.etPassword)!!.setText("pass")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val error = { view.findViewById<TextInputLayout>(ViewIds.ilPassword)!!.error?.toString() }
        val end = System.currentTimeMillis() + 10_000
        while (error() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Cannot decrypt folder: Encrypted folders are not available in this build", error())
        assertTrue(dialog.isAdded)
    }
}
