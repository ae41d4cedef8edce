package com.evvitia.miravia.filesystems.accounts;

import android.view.ViewGroup;

import androidx.fragment.app.G_2;

import app.files.FileItemViewHolder;
import app.functions.Function1;
import app.list.BaseListAdapter;
import app.recycler.ListViewHolder;

public final class FsTypeAdapter extends BaseListAdapter {

    public final G_2 fragment;

    public final Function1 callback;
    public final int kind;

    public FsTypeAdapter(G_2 g_2, Function1 action, int i) {
        super();
        this.kind = i;
        this.fragment = g_2;
        this.callback = action;
    }

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return switch (this.kind) {
            case 0 -> new FileItemViewHolder(this, parent);
            case 1 -> new FileItemViewHolder(this, parent, (byte) 0);
            default -> new FileItemViewHolder(this, parent, '\u0000');

        };
    }
}
