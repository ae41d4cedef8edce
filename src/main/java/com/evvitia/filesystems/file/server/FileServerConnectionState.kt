/*
 * Pairs a FileServerStatus with a message describing the server connection.
 */
package com.evvitia.filesystems.file.server

data class FileServerConnectionState(val status: FileServerStatus, val message: String)
