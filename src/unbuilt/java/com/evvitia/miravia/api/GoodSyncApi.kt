package com.evvitia.miravia.api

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

    companion object
}
