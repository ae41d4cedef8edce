/*
 * Three row layouts: full list, grid and compact list.
 */
package com.evvitia.miravia.file.browser.list

enum class FileBrowserViewType {
    LIST,
    GRID,
    COMPACT_LIST
}
