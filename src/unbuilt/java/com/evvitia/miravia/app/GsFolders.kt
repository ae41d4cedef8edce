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
        val folder = getPrivateFolder()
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
        val profileFolderPath = preferences.getProfileFolderPath2()
        if (profileFolderPath.isEmpty()) {
            return createAndStoreFolder()
        } else {
            try {
                return getDirectory(profileFolderPath, "Profile")
            } catch (e: Throwable) {
                // The stored profile path is unusable, fall back to the private folder
                logger.error(e)
                return createAndStoreFolder()
            }
        }
    }

    /**
     * Resolves the profile folder first, then cache, then the lock folder under the base folder.
     */
    fun initFolders() {
        resolveFolder()
        cache
        getLockFolder()
    }

    fun getAppFolder(): File {
        return cache
    }

    /**
     * Resolves on every call, so an unusable stored path falls back and overwrites the saved path.
     */
    fun getBaseFolder(): File {
        return resolveFolder()
    }
}
