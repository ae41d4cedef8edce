/*
 * A copy or move task of type DownloadCached, with no open request, that also carries the remote
 * file URL.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile

class DownloadCachedFileTask(
    targetFolderUrl: FsUrl,
    files: List<FsFile>,
    val remoteFileUrl: FsUrl
) : CopyMoveFileTask(FileTask.Type.DownloadCached, targetFolderUrl, files)
