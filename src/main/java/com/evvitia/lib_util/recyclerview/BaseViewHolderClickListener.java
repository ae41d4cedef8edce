/*
 * Forwards a tap to the stored RecyclerItemClickListener with the stored item and position, and
 * does nothing when no listener is set.
 */
package com.evvitia.lib_util.recyclerview;

import android.view.View;

class BaseViewHolderClickListener implements View.OnClickListener {

    RecyclerItemClickListener listener;
    int position;
    Object item;

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onItemClick(item, position);
    }
}
