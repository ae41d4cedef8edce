/*
 * List adapter for the partitions screen. It keeps the owning PartitionsFragment and a Callback
 * listener, and builds every row as a FileItemViewHolder whatever the view type.
 */
package app.partitions;

import android.view.ViewGroup;

import app.files.FileItemViewHolder;

import app.functions.Callback;

import app.list.BaseListAdapter;

import app.recycler.ItemViewHolder;

import com.evvitia.miravia.partitions.screen.PartitionsFragment;

public final class PartitionsAdapter extends BaseListAdapter {
    public final PartitionsFragment fragment;
    public final Callback listener;

    public PartitionsAdapter(PartitionsFragment partitionsFragment, Callback listener) {
        this.fragment = partitionsFragment;
        this.listener = listener;
    }

    @Override // app.list.BaseListAdapter
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The adapter passes itself into each holder, and viewType is ignored.
        return new FileItemViewHolder(this, viewGroup);
    }
}
