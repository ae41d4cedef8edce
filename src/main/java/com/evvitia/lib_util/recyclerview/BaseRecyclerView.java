/*
 * Extends RecyclerView so that a long-pressed child's context menu gets a ContextMenuInfo with the
 * child's adapter position and item id. showContextMenuForChild records that data, sets a private
 * RecyclerView flag through reflection, then forwards to the superclass. getContextMenuInfo
 * returns the last recorded data.
 */
package com.evvitia.lib_util.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Objects;

public class BaseRecyclerView extends RecyclerView {

    /**
     * Carries the adapter position and item id of the child whose menu was requested.
     */
    public static class ContextMenuData implements ContextMenu.ContextMenuInfo {
        private final int position;
        private final long id;

        public ContextMenuData(int position, long id) {
            this.position = position;
            this.id = id;
        }
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null until the first request from a child with a valid position and an attached adapter; it
     * is only replaced on such requests, otherwise the earlier value remains.
     */
    private ContextMenu.ContextMenuInfo contextMenuInfo;

    public final void setContextMenuInfoCreator(CustomContextMenuInfoCreator creator) {
    }

    public final CustomContextMenuInfoCreator getContextMenuInfoCreator() {
        return null;
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // Only direct children are handled; any other view gets false without a menu.
        if (!Objects.equals(originalView.getParent(), this)) {
            return false;
        }
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no current adapter
        // position, which leads to false.
        int position = getChildAdapterPosition(originalView);
        if (position >= 0) {
            Adapter adapter = getAdapter();
            if (adapter != null) {
                // The base Adapter returns NO_ID unless getItemId is overridden.
                long id = adapter.getItemId(position);
                contextMenuInfo = new BaseRecyclerView.ContextMenuData(position, id);
            }
            // Sets a private RecyclerView flag through reflection
            try {
                // A failed lookup or write is only printed, and the superclass call still runs.
                Field field = RecyclerView.class.getDeclaredField("M");
                field.setAccessible(true);
                field.setBoolean(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The superclass forwards the request up the view hierarchy.
            return super.showContextMenuForChild(originalView);
        } else {
            return false;
        }
    }
}
