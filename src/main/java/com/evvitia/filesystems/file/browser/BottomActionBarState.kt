/*
 * Holds what the bottom action bar offers: file task types, single-action and bookmark enablement.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.tasks.FileTask

data class BottomActionBarState(
        val tasks: List<FileTask.Type>, val singleActionEnabled: Boolean,
        val isBookmarkEnabled: Boolean)
