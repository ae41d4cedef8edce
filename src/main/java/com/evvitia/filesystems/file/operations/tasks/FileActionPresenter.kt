/*
 * Callbacks for file action clicks, refresh and dismiss; only onActionClick has an empty default
 * body.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.file.operations.FsFile

interface FileActionPresenter {
    fun onActionClick(type: FileTask.Type, fileUrl: FsFile? = null) {}
    fun onRefresh()
    fun onDismiss()
}
