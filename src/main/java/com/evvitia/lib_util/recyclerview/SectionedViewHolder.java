/*
 * Abstract RecyclerView view holder base for sectioned lists, declaring an empty package-private
 * PositionDelegate interface.
 */
package com.evvitia.lib_util.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder{

    interface PositionDelegate {
    }

    protected SectionedViewHolder() {
        super(null);
    }
}
