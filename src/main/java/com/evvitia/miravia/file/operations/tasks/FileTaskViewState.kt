/*
 * Immutable row state for one file task: two text lines, an icon, an optional progress percent,
 * and the task itself.
 */
package com.evvitia.miravia.file.operations.tasks

import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.util.ui.TextItem

data class FileTaskViewState(
    val primaryText: TextItem,
    val secondaryText: TextItem, val iconRes: Int, val progressPercent: Int?,
    val task: FileTask
)
