/*
 * Declares a file server that starts with a callback, access tokens and URL prefixes, stops,
 * reports its state and port, and downloads certificates.
 */
package com.evvitia.filesystems.file.server

import java.io.File

interface FileServerApi {
    fun start(callback: FileServerCallback, accessTokens: Array<String>, servableUrlPrefixes: Array<String>)
    fun stop()
    val isRunning: Boolean
    val port: Int
    fun downloadCertificates(folder: File, crt: File, key: File, chain: File)
}
