/*
 * Immutable toolbar menu snapshot: the task types on offer, mode and visibility flags, and an
 * optional task type to cancel.
 */
package com.evvitia.miravia.file.browser.toolbar

import com.evvitia.filesystems.file.operations.tasks.FileTask

data class FileBrowserMenuState(
    val availableTasks: List<FileTask.Type>, val disable: Boolean, val selectionMode: Boolean,
    val showHidden: Boolean, val decryptButtonVisible: Boolean, val cancelTask: FileTask.Type?
)
