/*
 * Builds the context-menu data for a list item from its position, id and view.
 */
package com.evvitia.lib_util.recyclerview

import android.view.View

interface CustomContextMenuInfoCreator {
    fun create(position: Int, id: Long, view: View): BaseRecyclerView.ContextMenuData
}
