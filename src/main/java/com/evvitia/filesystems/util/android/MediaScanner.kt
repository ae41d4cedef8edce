/*
 * Asks the Android media scanner to rescan files and folders, and turns storage document ids of
 * the form "volume:path" into filesystem paths. scanPath sorts a path into the file, folder or
 * missing case, and deleteFile and deleteFolder both end in scanPaths. scanPaths throttles through
 * a gate, queues paths while scanning is held back, and sends them in one batch later. Any path
 * containing "_gsdata_" is skipped. The storage volume list is cached in a volatile field shared
 * across calls.
 */
package com.evvitia.filesystems.util.android

import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.filesystems.util.async.ThrottlingAction
import com.evvitia.filesystems.util.lifecycle.launchIoJob
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.io.FileWalkDirection
import com.evvitia.filesystems.util.log.AppLogger

class MediaScanner(
    private val application: Application,
    private val settings: AppLogger
) {
    private val storageManager = application.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    /**
     * Consulted by scanPaths; while it reports forbidden, paths are queued instead of scanned.
     */
    private val scanGate = ThrottlingAction(10)
    private val scheduler = TaskScope()
    /**
     * Concurrent queue, because throttled calls add to it and the retry coroutine drains it.
     */
    private val pendingPaths = ConcurrentLinkedQueue<String>()
    private val fileDeleter: (String) -> Unit = { path -> File(path).delete() }
    private val volumeResolver: () -> Unit = { volumes = null }
    private val cacheCleaner: () -> Unit = {}

    /**
     * Volatile, so a list cached by one thread in resolveDocumentPath is seen by others.
     */
    @Volatile
    private var volumes: Array<Any>? = null

    fun deleteFile(filePath: String, fileDeleter: (String) -> Unit) {
        if (filePath.contains("_gsdata_")) {
            return
        }
        // Such a path is scanned first, then deleted in the scan callback, then scanned again.
        if (filePath.contains(".gs_mtp_test_")) {
            val volumePath = arrayOf(filePath)
            MediaScannerConnection.scanFile(application, volumePath, null) { _, _ ->
                fileDeleter(filePath)
                scanPaths(arrayOf(filePath))
            }
        } else {
            scanPaths(arrayOf(filePath))
        }
    }

    fun deleteFolder(
        folderPath: String,
        enable: (String) -> Unit,
        disable: (String) -> Unit,
        followLinks: Boolean
    ) {
        // Trailing separators are dropped, so "/a/_gsdata_/" becomes "/a/_gsdata_" and hits the
        // endsWith branch, which only calls disable(".nomedia").
        val normalizedPath = folderPath.trimEnd(File.separatorChar)
        if (normalizedPath.endsWith("_gsdata_")) {
            disable(".nomedia")
            return
        }
        if (normalizedPath.contains("_gsdata_")) {
            return
        }
        // Hands enable a timestamped name containing ".gs_mtp_test_", which deleteFile then treats
        // as a test file.
        enable(".gs_mtp_test_${Date().time}._gstmp")
        if (followLinks) {
            // walk also yields the root and subfolders; only regular entries are kept, and they
            // are scanned in one batch.
            val fileTree = File(folderPath).walk(FileWalkDirection.TOP_DOWN)
            val filteredTree = fileTree.filterNot { it.isDirectory }
            val filePaths = filteredTree.mapNotNull { it.absolutePath }.toList()
            val paths = filePaths.toTypedArray<String>()
            if (!paths.isEmpty()) {
                scanPaths(paths)
            }
        }
    }

    fun scanPath(path: String, followLinks: Boolean) {
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                // The callbacks resolve the given name inside this folder before deleting or
                // scanning it.
                deleteFolder(
                    path,
                    { fileName -> deleteFile(File(path, fileName).absolutePath, fileDeleter) },
                    { fileName -> scanPaths(arrayOf(File(path, fileName).absolutePath)) },
                    followLinks
                )
            } else {
                deleteFile(path, fileDeleter)
            }
        } else if (!path.contains("_gsdata_")) {
            // A path that no longer exists is still scanned unless it contains "_gsdata_".
            scanPaths(arrayOf(path))
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun resolveDocumentPath(documentId: String): String? {
        // "primary:Download/a.txt" gives volumeId "primary" and relativePath "Download/a.txt". An
        // id without a colon, or with nothing after it, makes parts[1] throw.
        val parts = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val volumeId = parts[0]
        val relativePath = parts[1]
        if (volumeId == "primary" && Build.VERSION.SDK_INT < 29) {
            return File(Environment.getExternalStorageDirectory(), relativePath).absolutePath
        }
        var storageVolumes = volumes
        if (storageVolumes == null) {
            storageVolumes = if (Build.VERSION.SDK_INT >= 24) {
                storageManager.storageVolumes.toTypedArray<Any>()
            } else {
                // Older platforms only expose the volume list through a hidden method
                storageManager.javaClass.getMethod("getVolumeList").invoke(storageManager) as Array<Any>
            }
        }
        // An empty list is returned before being cached, so the next call queries again.
        if (storageVolumes.isEmpty()) {
            return null
        }
        volumes = storageVolumes
        for (volume in storageVolumes) {
            // The primary volume reports "primary" instead of a uuid, and ids are compared
            // ignoring case, so "PRIMARY:x" matches it too.
            val uuid: String? = if (Build.VERSION.SDK_INT >= 24 && volume is StorageVolume) {
                if (!volume.isPrimary) volume.uuid else "primary"
            } else {
                volume.javaClass.getMethod("getUuid").invoke(volume) as String? ?: "primary"
            }
            if (uuid != null && uuid.equals(volumeId, ignoreCase = true)) {
                var absolutePath: String? = if (Build.VERSION.SDK_INT >= 30) {
                    (volume as StorageVolume?)?.directory?.absolutePath
                } else {
                    null
                }
                // Below API 30, or when directory is null, the path comes from getPath via
                // reflection.
                if (absolutePath.isNullOrEmpty()) {
                    absolutePath = volume.javaClass.getMethod("getPath").invoke(volume) as String?
                }
                return if (!absolutePath.isNullOrEmpty()) File(absolutePath, relativePath).absolutePath else null
            }
        }
        return null
    }

    fun scanPaths(containerPaths: Array<String>) {
        if (scanGate.isForbidden()) {
            // Too soon after the last scan: queue the paths and scan them later
            pendingPaths.addAll(containerPaths)
            // Each held-back call schedules a retry with no new paths; that retry drains the queue
            // once the gate allows it.
            scheduler.launch { scanPaths(emptyArray()) }
        } else {
            // Polls until the queue is empty, so queued paths are scanned ahead of the new ones.
            val queuedPaths = generateSequence<String> { pendingPaths.poll() }
                .toList().toTypedArray()
            val paths = queuedPaths + containerPaths
            // When there are no queued or new paths, it returns with no scan and no log.
            if (paths.isEmpty()) {
                return
            }
            launchIoJob { settings.logDetail("Scanning ${paths.size} path(s) with Android scanner") }
            MediaScannerConnection.scanFile(application, paths, null) { _, _ -> }
        }
    }
}
