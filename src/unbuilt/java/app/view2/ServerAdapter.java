/*
 * List adapter for partition rows that is tied to a fragment, which it exposes to its holders.
 */
package app.view2;

import android.view.ViewGroup;

import app.list.BaseListAdapter;
import app.recycler.RowHolder;

import com.evvitia.miravia.file.server.screen.MiraViaFragment;

public final class ServerAdapter extends BaseListAdapter {
    public final MiraViaFragment fragment;

    public ServerAdapter(MiraViaFragment miraViaFragment) {
        this.fragment = miraViaFragment;
    }

    @Override
    public final RowHolder createHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every row is built through the ServerAdapter constructor, which
        // uses the partition layout and sets the holder's viewType to 0.
        return new ItemViewHolder(this, viewGroup);
    }
}
