package com.evvitia.filesystems.partitions

import android.content.Context
import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import app.filesystem.LocalRootUtils.toFsUrl
import com.evvitia.filesystems.util.android.StorageStateReceiver
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.lib_util.util.LogUtils
import com.evvitia.miravia.app.preferences.GsAppPreferences
import com.evvitia.miravia.partitions.GsPartitionsManager
import com.evvitia.miravia.partitions.GsUnixPartitionsManager
import com.evvitia.miravia.utils.logs.GsLoggerApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder

/** The Local tab's storage list: the device's volumes with their space, and the root file system. */
@RunWith(RobolectricTestRunner::class)
class PartitionsManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun listsTheDeviceStorageWithItsSpaceAndFindsPathsInIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val storage = tmp.newFolder("emulated")
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        val storageManager = app.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        shadowOf(storageManager).addStorageVolume(
            StorageVolumeBuilder("primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0),
                Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
        // 1000 blocks of 4096 bytes, 250 of them free
        ShadowStatFs.registerStats(storage, 1000, 250, 250)
        val logger = AppLogger(GsLoggerApi(), LogUtils(app, "log", ".txt"))
        val manager = GsPartitionsManager(
            GsUnixPartitionsManager(GsAppPreferences.getInstance(app), app, AppPermissionsManager(app), logger),
            null, StorageStateReceiver(app), logger)

        manager.refreshPartitions()

        val device = manager.partitions.first()
        assertEquals("Device Storage", device.name)
        assertEquals(PartitionType.DEVICE_STORAGE, device.partitionType)
        assertEquals(PartitionSpaceInfo(250L * 4096, 1000L * 4096), device.spaceInfo)
        // The root file system is listed last and offered only when the preference enables it.
        val root = manager.partitions.last()
        assertEquals(PartitionType.ROOT, root.partitionType)
        assertFalse(root.displayable)

        val inFolder = manager.getFsUrl(storage.absolutePath + "/Download")!!
        assertEquals(device.toFsUrl().rootUrl, inFolder.rootUrl)
        assertEquals("/Download", inFolder.path)
    }
}
