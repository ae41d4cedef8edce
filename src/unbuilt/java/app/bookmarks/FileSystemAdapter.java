/*
 * List adapter for bookmark rows. It keeps the fragment that row holders are built against and the
 * actions object that menu clicks are sent to.
 */
package app.bookmarks;

import S7.l_2;
import S7.p_2;

import android.view.ViewGroup;

import com.evvitia.miravia.filesystems.accounts.FsAccountsFragment;

import app.list.BaseListAdapter;
import recycler.ItemHolder;

public final class FileSystemAdapter extends BaseListAdapter {
    public final FsAccountsFragment fragment;
    public final l_2 actionCallback;
    public final p_2 actions;

    public FileSystemAdapter(FsAccountsFragment fsAccountsFragment, l_2 actionCallback, p_2 actions) {
        this.fragment = fsAccountsFragment;
        this.actionCallback = actionCallback;
        this.actions = actions;
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row is a bookmark-kind FileSystemViewHolder.
        return new FileSystemViewHolder(this, viewGroup);
    }
}
