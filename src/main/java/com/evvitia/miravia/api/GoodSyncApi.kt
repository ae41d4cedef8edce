package com.evvitia.miravia.api

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoodSyncApi @Inject constructor() {

    /**
     * Passes the text first and the key second to GoodSyncLib.EncryptString.
     */
    fun encrypt(string: String, key: String): String {
        return GoodSyncLib.EncryptString(string, key)
    }

    /**
     * Starts the engine with its client and server profile folders and this device's id (the last
     * argument is the device's API level).
     */
    fun initGoodSync(clientProfileFolder: String, serverProfileFolder: String, deviceId: String) {
        GoodSyncLib.InitGoodSync(clientProfileFolder, serverProfileFolder, deviceId, Build.VERSION.SDK_INT)
    }

    companion object
}
