/*
 * Asks the stored BaseRecyclerView to show a context menu for the long-pressed child and returns
 * whether that consumed the event; recyclerView must be set first.
 */
package com.evvitia.lib_util.recyclerview;

import android.view.View;

class BaseViewHolderLongClickListener implements View.OnLongClickListener {

    BaseRecyclerView recyclerView;

    @Override
    public boolean onLongClick(View view) {
        return recyclerView.showContextMenuForChild(view);
    }
}
