package com.evvitia.miravia.file.provider

import android.content.Intent
import android.net.Uri
import app.filesystem2.FileOperations
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.api.ShadowGoodSyncLib
import com.evvitia.miravia.utils.logs.GsLoggerApi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A shared file goes out as a content:// Uri of GsFileProvider that reads back the file's bytes. */
@RunWith(RobolectricTestRunner::class)
class GsFileProviderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aSharedFileReadsBackThroughItsContentUri() {
        ShadowGoodSyncLib.reset()
        val app = RuntimeEnvironment.getApplication()
        val provider = Robolectric.setupContentProvider(GsFileProvider::class.java, GsFileProvider.AUTHORITY)
        provider.fileSystem = FileOperations
        provider.settings = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        provider.initialized = true
        val storage = tmp.newFolder("storage")
        val bytes = byteArrayOf(1, 2, 3, 42, 7)
        java.io.File(storage, "photo.jpg").writeBytes(bytes)
        val root = FsUrl("file://" + storage.path, "file://" + storage.path, "", "My Device", "local", "storage", 0, true)

        val uri = GsFileProvider.getContentUri(root.createFileUrl("/photo.jpg"))
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(uri))
        val sent = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()

        assertEquals("content", sent.scheme)
        assertEquals(GsFileProvider.AUTHORITY, sent.authority)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(sent)!!.readBytes())
        assertEquals("image/jpeg", app.contentResolver.getType(sent))
        app.contentResolver.query(sent, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("photo.jpg", it.getString(it.getColumnIndexOrThrow("_display_name")))
            assertEquals(5L, it.getLong(it.getColumnIndexOrThrow("_size")))
        }
    }
}
