/*
 * Resolves the app's storage directories as File objects and checks each one before returning it.
 * Every folder property passes its candidate through checkDirectory, which throws when the folder
 * is null, cannot be created or is not writable, so callers get either a usable directory or an
 * exception. getCache tries the external cache first and falls back to the internal cache on any
 * Throwable. downloadsFolder is built on top of publicSharedFolder. The properties are recomputed
 * on every read, so each access checks the folder again and may create it.
 */
package com.evvitia.filesystems.util.app

import android.app.Application
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException

abstract class AppFolders(private val application: Application) {
    protected fun checkDirectory(folder: File?, name: String): File {
        if (folder == null) { throw FileNotFoundException("$name folder not found") }
        val path = folder.absolutePath
        // mkdirs runs only when the folder is missing, and an existing folder must still pass the
        // write check below.
        if (!folder.exists() && !folder.mkdirs()) {
            throw Exception("$name folder is not creatable: $path")
        }
        if (!folder.canWrite()) {
            throw Exception("$name folder is not writable: $path")
        }
        return folder
    }

    protected fun getDirectory(path: String?, name: String): File {
        // An empty path is treated the same as null.
        if (path == null || path.isEmpty()) { throw FileNotFoundException("$name folder not found") }
        val file = File(path)
        return checkDirectory(file, name)
    }

    // Falls back to the private cache when the public one is unusable
    protected fun getCache(): File {
        return try {
            publicCacheFolder
        } catch (e: Throwable) {
            privateCacheFolder
        }
    }

    protected val privateCacheFolder: File
        get() = checkDirectory(application.cacheDir, "Private cache")
    protected val privateFolder: File
        get() = checkDirectory(File(application.applicationInfo.dataDir), "Private application")
    protected val publicCacheFolder: File
        get() = checkDirectory(application.externalCacheDir, "Public cache")

    protected val publicSharedFolder: File
        get() = checkDirectory(Environment.getExternalStorageDirectory(), "Public shared")

    @Suppress("DEPRECATION")
    val downloadsFolder: File
        get() {
            val fileName = Environment.DIRECTORY_DOWNLOADS
            val file = File(publicSharedFolder, fileName)
            return checkDirectory(file, "Downloads")
        }
}
