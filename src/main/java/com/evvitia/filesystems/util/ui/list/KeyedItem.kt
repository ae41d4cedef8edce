package com.evvitia.filesystems.util.ui.list

/**
 * A list item with [key] used to do item-by-item diff.
 *
 * @see AppListAdapter
 * @see KeyedDiffCallback
 */
interface KeyedItem {
    /**
     * Must stay stable and unique per item across list submissions.
     */
    val key: Any
}
