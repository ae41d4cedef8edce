package com.evvitia.miravia.ui

import android.content.Intent
import android.net.Uri
import app.di.AppContext
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A file shared into the app (ACTION_SEND to MainActivity) waits in the clipboard for a folder to be picked. */
@RunWith(RobolectricTestRunner::class)
class SharedFilesReceivingTest {
    @After
    fun tearDown() = ShadowGoodSyncLib.reset()

    @Test
    fun aSharedFileWaitsInTheClipboardForAFolder() {
        AppContext.injector.gsAppPreferencesProvider.get().skipLogin = true
        val uri = Uri.parse("content://com.example.files/photo.jpg")
        val send = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
        Robolectric.buildActivity(MainActivity::class.java, send).setup()
        ShadowLooper.idleMainLooper()

        val clipboard = AppContext.injector.fileClipboardProvider.get()
        assertEquals(FileTask.Type.SelectFolder, clipboard.type)
        assertEquals(FileTask.Type.Cache, clipboard.pendingType)
        assertEquals(listOf(uri), clipboard.listeners.toList())
        assertTrue(send.getBooleanExtra("RECEIVING_HANDLED_EXTRA", false))
    }
}
