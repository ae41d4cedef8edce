/*
 * Read-only progress view of a running file operation: current file, byte totals, percent, seconds
 * left, new copy names and any pending conflict.
 */
package com.evvitia.filesystems.file.operations

import com.evvitia.filesystems.file.operations.conflict.FileOperationConflict

interface FileOperation {
    val currentFilePath: String

    val currentParentPath: String

    val currentFileName: String

    val totalBytes: Long

    val totalBytesDone: Long

    val totalProgressPercent: Int

    val newCopiesNames: List<String>

    val secondsLeft: Long

    val currentConflict: FileOperationConflict?
}
