package com.evvitia.filesystems.file.server

interface FileServerApi {
    fun start(callback: FileServerCallback, accessTokens: Array<String>, servableUrlPrefixes: Array<String>)
    fun stop()
    val isRunning: Boolean
    val port: Int
}
