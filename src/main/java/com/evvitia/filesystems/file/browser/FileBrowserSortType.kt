/*
 * Sort orders for the browser by name, modification time or size, marked deprecated.
 */
package com.evvitia.filesystems.file.browser

@Deprecated(message = "")
enum class FileBrowserSortType {
    Name,
    ModificationTime,
    Size
}
