/*
 * Pairs a local file URL with its remote source and a chooser flag.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl

data class OpenFileRequest(val localFileUrl: FsUrl, val remoteFileUrl: FsUrl, val createChooser: Boolean)
