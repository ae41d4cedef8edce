/*
 * Implements FileServerApi by forwarding each call to static GoodSyncLib functions. Starting the
 * server and loading certificates report failure through an error object that the native call
 * fills in: SibErrorInfo for start, OperationProgress for certificates. That object is then
 * thrown, so callers see a failure as an exception rather than as a return code.
 */
package com.evvitia.miravia.file.server.model

import com.evvitia.filesystems.file.server.FileServerApi
import com.evvitia.filesystems.file.server.FileServerCallback
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.lib_util.SibErrorInfo
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiraViaApi @Inject constructor() : FileServerApi {

    override fun start(callback: FileServerCallback, partitionNames: Array<String>,
                       partitionUrls: Array<String>) {
        val error = SibErrorInfo()
        if (!GoodSyncLib.StartFileServer(callback, partitionNames, partitionUrls, error)) {
            // The SibErrorInfo is thrown as is, so whatever details the native call wrote into it
            // reach the caller.
            throw error
        }
    }

    override fun stop() {
        GoodSyncLib.StopFileServer()
    }

    override val isRunning: Boolean
        get() = GoodSyncLib.IsFileServerRunning()

    override val port: Int
        get() = GoodSyncLib.GetServerPort()

    /**
     * The native call loads the certificate set from the server into the three files; a failure
     * is reported through the progress and thrown.
     */
    override fun downloadCertificates(folder: File, crt: File, key: File, chain: File) {
        val progress = OperationProgress()
        GoodSyncLib.LoadCertificates(crt.absolutePath, key.absolutePath, chain.absolutePath, progress)
        progress.throwOnError()
    }
}
