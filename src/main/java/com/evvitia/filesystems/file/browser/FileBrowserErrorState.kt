/*
 * Error shown by the file browser, with a label and callback for its action.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.util.ui.TextItem

data class FileBrowserErrorState(val message: TextItem, val actionText: TextItem,
        val actionListener: () -> Unit)
