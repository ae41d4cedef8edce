package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.util.log.AppLogger

// The logger calls of the browser's view models (their names in the first commit), on AppLogger.
internal fun AppLogger.info(tag: String, message: String) = logInfoTagged(tag, message)
internal fun AppLogger.warn(tag: String, message: String, error: Throwable) = logError(tag, message, error)
internal fun AppLogger.error(tag: String, message: String, error: Throwable) = logError(tag, message, error)

// A task's result for the screen that asked for it (the first commit's task.result()): the TaskData it carries.
internal fun com.evvitia.filesystems.file.operations.tasks.FileTask.result(): filetasks.TaskData? = (this as? filetasks.FileTask)?.owner
@Suppress("UNCHECKED_CAST")
internal fun filetasks.ShareFilesRequest.urls(): List<com.evvitia.filesystems.connections.FsUrl> = localUrls as List<com.evvitia.filesystems.connections.FsUrl>

// A file's root (the first commit's FsFile.rootUrl): the root of its url.
internal val com.evvitia.filesystems.file.operations.FsFile.rootUrl: com.evvitia.filesystems.connections.FsUrl? get() = url.rootFsUrl
