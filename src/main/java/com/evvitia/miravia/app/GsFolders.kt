package com.evvitia.miravia.app

import android.app.Application
import com.evvitia.filesystems.util.app.AppFolders
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.app.preferences.GsAppPreferences
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsFolders @Inject constructor(app: Application, private val preferences: GsAppPreferences, private val logger: AppLogger) :
    AppFolders(app) {

    private val application2 = app

    private fun createAndStoreFolder(): File {
        val folder = privateFolder
        preferences.profileFolderPath = folder.absolutePath
        return folder
    }

    private fun getLockFolder(): File {
        return checkDirectory(File(getBaseFolder(), "lock"), "Lock")
    }

    /**
     * An empty stored path means none was saved yet: use the private folder and persist its path.
     */
    private fun resolveFolder(): File {
        val profileFolderPath = preferences.profileFolderPath
        if (profileFolderPath.isEmpty()) {
            return createAndStoreFolder()
        } else {
            try {
                return getDirectory(profileFolderPath, "Profile")
            } catch (e: Throwable) {
                // The stored profile path is unusable, fall back to the private folder
                logger.logException(e)
                return createAndStoreFolder()
            }
        }
    }

    /**
     * Resolves the profile folder first, then cache, then the lock folder under the base folder.
     */
    fun initFolders() {
        resolveFolder()
        getCache()
        getLockFolder()
    }

    fun getAppFolder(): File {
        return getCache()
    }

    /**
     * Resolves on every call, so an unusable stored path falls back and overwrites the saved path.
     */
    fun getBaseFolder(): File {
        return resolveFolder()
    }

    // The engine's folders, as GsInitializer sets them up: the client and server profiles and their
    // logs live under the profile (base) folder; the app's own files in the private files folder.
    fun getAppFilesFolder(): File = checkDirectory(application2.filesDir, "App files")

    fun getAppCommonFolder(): File = getBaseFolder()

    fun getLogsFolder(): File = checkDirectory(File(getBaseFolder(), "logs"), "App Logs")

    fun getAppClientFolder(): File = checkDirectory(File(getBaseFolder(), "client"), "Client")

    fun getAppServerFolder(): File = checkDirectory(File(getBaseFolder(), "server"), "Server")

    fun getClientProfileFolder(): File = checkDirectory(File(getAppClientFolder(), "profile"), "Client profile")

    fun getServerProfileFolder(): File = checkDirectory(File(getAppServerFolder(), "profile"), "Server profile")

    fun getServerLogsFolder(): File = checkDirectory(File(getAppServerFolder(), "logs"), "Server logs")

    companion object {
        /** Creates the folder if it is missing; throws when it cannot be created. */
        @JvmStatic
        fun createFolder(folder: File, name: String): File {
            if (!folder.exists() && !folder.mkdirs()) {
                throw Exception("$name folder is not creatable: ${folder.absolutePath}")
            }
            return folder
        }
    }
}
