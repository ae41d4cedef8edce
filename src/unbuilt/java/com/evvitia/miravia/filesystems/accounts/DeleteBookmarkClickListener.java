/*
 * Positive-button handler for the delete-bookmark dialog. It takes the fragment's view model and
 * passes an FsAccountsViewModel$onDeleteBookmarkConfirmed$1 block, holding that view model and the
 * bookmark, to launch.
 */
package com.evvitia.miravia.filesystems.accounts;

import android.content.DialogInterface;

import app.support.Checks;

import com.evvitia.filesystems.file.bookmarks.FileBookmark;

public final class DeleteBookmarkClickListener implements DialogInterface.OnClickListener {
    public final FsAccountsView fragment;
    public final FileBookmark bookmark;

    public DeleteBookmarkClickListener(FsAccountsView fragment, FileBookmark fileBookmark) {
        this.fragment = fragment;
        bookmark = fileBookmark;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FsAccountsViewModel viewModel = fragment.viewModel;
        // getClass() is called only so that a null viewModel throws here, before the bookmark is
        // checked.
        viewModel.getClass();
        FileBookmark bookmark = this.bookmark;
        Checks.checkParameter("item", bookmark);
        viewModel.launch(new FsAccountsViewModel$onDeleteBookmarkConfirmed$1(viewModel, bookmark, null));
    }
}
