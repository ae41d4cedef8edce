/*
 * A Rename task over the single oldFile, carrying the requested newName.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.file.operations.FsFile

class RenameFileTask(val oldFile: FsFile, val newName: String) : FileTask(FileTask.Type.Rename, listOf(oldFile), null)
