/*
 * A Delete task over the given files, with null as FileTask's third argument.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.file.operations.FsFile

class DeleteFileTask(files: List<FsFile>) : FileTask(FileTask.Type.Delete, files, null)
