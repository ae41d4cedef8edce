package com.evvitia.miravia.file.bookmarks

import app.resources4.StringIds

/** The context menu of a folder bookmark in the Explorer list: rename it or remove it. */
enum class ContextMenuAction(val label: Int) {
    Edit(StringIds.IDS_Cmd_Rename),
    Remove(StringIds.IDS_Cmd_Remove),
}
