/*
 * List adapter for account rows. It keeps the hosting fragment, a selection callback and a
 * two-argument action callback, and it creates a FileSystemViewHolder whatever the view type.
 */
package com.evvitia.miravia.filesystems.accounts;

import android.view.ViewGroup;

import app.bookmarks.FileSystemViewHolder;
import app.functions.BiFunction;
import app.functions.Function1;
import app.list.BaseListAdapter;
import app.recycler.ListViewHolder;

public final class FsAccountsAdapter extends BaseListAdapter {

    public final FsAccountsFragment fragment;

    public final Function1 onSelect;

    public final BiFunction onAction;

    public FsAccountsAdapter(FsAccountsFragment fsAccountsFragment, Function1 function1, BiFunction biFunction) {
        this.fragment = fsAccountsFragment;
        // onSelect receives the row's FsAccountUiState when an AccountActionClickListener of kind
        // 0 is clicked.
        this.onSelect = function1;
        this.onAction = biFunction;
    }

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        return new FileSystemViewHolder(this, viewGroup);
    }
}
