package com.evvitia.lib_util.recyclerview

/**
 * Told which item was clicked, and at which adapter position (BaseViewHolderClickListener).
 */
interface RecyclerItemClickListener {
    fun onItemClick(item: Any?, position: Int)
}
