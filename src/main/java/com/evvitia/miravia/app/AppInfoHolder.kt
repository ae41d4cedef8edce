/*
 * Holds version info: a fixed app version and the Android release, plus a library version and
 * build time that loadLibraryInfo must set before they are read, since reading an unset lateinit
 * throws.
 */
package com.evvitia.miravia.app

import android.os.Build
import com.evvitia.miravia.api.GoodSyncLib
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInfoHolder @Inject constructor() {
    @Volatile
    lateinit var sockVer: String
        private set

    val appVersion = "11.11.1.5"
    @Volatile
    lateinit var buildDateTime: String
        private set
    val androidRelease: String = Build.VERSION.RELEASE

    fun loadLibraryInfo()  {
        sockVer = GoodSyncLib.GetSibLibVersion()
        buildDateTime = GoodSyncLib.GetBuildDateTime()
    }
}
