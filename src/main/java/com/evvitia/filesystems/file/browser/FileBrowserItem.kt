/*
 * Describes one file browser row: the file, its selection flags, optional secondary text and an
 * optional preview icon.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.ui.list.KeyedItem

data class FileBrowserItem(
    var isSelected: Boolean,
    val secondaryText: String?,
    val previewIconPath: Any?,
    val file: FsFile,
    val selectionModeEnabled: Boolean
) : KeyedItem {

    /**
     * Recomputed on each read from the file's full URL, so items with equal URLs get equal keys.
     */
    override val key: Any
        get() = file.url.fullUrl
}
