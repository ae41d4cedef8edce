package com.evvitia.miravia.file.server.model

import com.evvitia.filesystems.file.server.FileServerApi
import com.evvitia.filesystems.file.server.FileServerCallback
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiraViaApi @Inject constructor() : FileServerApi {

    override fun start(callback: FileServerCallback, partitionNames: Array<String>,
                       partitionUrls: Array<String>) {
        // The native start call fills this error when it fails; it is thrown only when
        // StartFileServer returns false.
        val error = SibErrorInfo()
        if (!GoodSyncLib.StartFileServer(callback, partitionNames, partitionUrls, error)) {
            throw error
        }
    }

    override fun stop() {
        GoodSyncLib.StopFileServer()
    }

    override fun isRunning(): Boolean {
        return GoodSyncLib.IsFileServerRunning()
    }

    /**
     * Reports the port the native file server uses.
     */
    override fun getPort(): Int {
        return GoodSyncLib.GetServerPort()
    }
}
