/*
 * A CreateFolder task whose only file is newFolderName's child path under folderUrl, on
 * folderUrl's root.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile

class CreateFolderTask(folderUrl: FsUrl, val newFolderName: String) : FileTask(FileTask.Type.CreateFolder, listOf(
    FsFile.fromPath(folderUrl.createChild(newFolderName).path, folderUrl.rootFsUrl)), null)
