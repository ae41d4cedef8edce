/*
 * List adapter that keeps the MiraViaFragment it serves and makes the same kind of item holder for
 * every row.
 */
package app.server.adapter;

import android.view.ViewGroup;

import app.list.BaseListAdapter;
import app.view2.ItemViewHolder;

import com.evvitia.miravia.file.server.screen.MiraViaFragment;

import app.list.BaseViewHolder;

public final class ServerPageAdapter extends BaseListAdapter {
    public final MiraViaFragment fragment;

    public ServerPageAdapter(MiraViaFragment miraViaFragment) {
        super();
        this.fragment = miraViaFragment;
    }

    @Override // app.list.BaseListAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, parent);
    }
}
