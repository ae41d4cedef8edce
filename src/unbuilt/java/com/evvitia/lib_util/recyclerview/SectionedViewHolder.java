package com.evvitia.lib_util.recyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder{

    /**
     * The adapter installs an empty implementation in its instance initializer.
     */
    interface PositionDelegate {
    }

    protected SectionedViewHolder() {
        super(null);
    }
}
