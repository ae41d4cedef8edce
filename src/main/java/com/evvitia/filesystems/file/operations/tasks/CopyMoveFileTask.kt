/*
 * Open base for copy and move tasks: the target folder is kept as a property and also passed to
 * FileTask.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile

open class CopyMoveFileTask(
    type: FileTask.Type,
    val targetFolderUrl: FsUrl,
    files: List<FsFile>,
    openFileRequest: OpenFileRequest? = null
) :
    FileTask(type, files, targetFolderUrl, openFileRequest)
