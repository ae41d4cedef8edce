/*
 * Immutable progress snapshot of a file operation: path, byte counts, speed, remaining time,
 * percentage.
 */
package com.evvitia.filesystems.file.operations

data class FileOperationState(
    val processingPath: String,
    val totalBytes: Long,
    val totalBytesDone: Long,
    val speedBytesPerSecond: Long,
    val timeLeftSeconds: Long,
    val progressPercent: Int
)
