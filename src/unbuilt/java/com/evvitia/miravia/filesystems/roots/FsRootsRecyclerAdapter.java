/*
 * List adapter for the roots screen that keeps the owning fragment and an item click handler, with
 * the diffDisabled flag set on construction.
 */
package com.evvitia.miravia.filesystems.roots;

import H0.w0_2;

import S7.l_2;

import android.view.ViewGroup;

import app.files.FileItemViewHolder;

import app.list.BaseListAdapter;

public final class FsRootsRecyclerAdapter extends BaseListAdapter {
    public final FsRootsFragment fragment;
    public final l_2 itemClickHandler;

    public FsRootsRecyclerAdapter(FsRootsFragment fsRootsFragment, l_2 itemClickHandler) {
        this.fragment = fsRootsFragment;
        this.itemClickHandler = itemClickHandler;
        this.diffDisabled = true;
    }

    @Override
    public final w0_2 m(ViewGroup viewGroup, int viewType) {
        return new FileItemViewHolder(this, viewGroup);
    }
}
