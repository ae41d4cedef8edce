/*
 * Fills in the delete-bookmark confirmation on the AlertDialogBuilder it receives. It sets a
 * question that names the bookmark, a Delete button wired to a DeleteBookmarkClickListener for the
 * same fragment and bookmark, and a Cancel button with a DialogDismissListener. It returns what
 * the builder chain returns.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.dialog.AlertDialogBuilder;
import app.filebrowser.DialogDismissListener;
import app.functions.Function1;
import app.resources4.StringIds;
import app.support.Checks;

import com.evvitia.filesystems.file.bookmarks.FileBookmark;

public final class DeleteBookmarkDialogBuilder implements Function1 {
    public final FsAccountsView fragment;
    public final FileBookmark bookmark;

    public DeleteBookmarkDialogBuilder(FsAccountsView fragment, FileBookmark fileBookmark) {
        this.fragment = fragment;
        bookmark = fileBookmark;
    }

    @Override
    public final Object invoke(Object p1) {
        String string;
        AlertDialogBuilder builder = (AlertDialogBuilder) p1;
        Checks.checkParameter("builder", builder);
        // The bookmark's name fills the format argument of the question string, which is read
        // through the host fragment.
        string = fragment.hostFragment.getString(StringIds.IDS_Android_delete_bookmark_question, bookmark.getName());
        Checks.checkExpressionValue("getString(...)", string);
        return builder.setMessage(string).setPositiveButton(StringIds.IDS_Cmd_Delete, new DeleteBookmarkClickListener(fragment, bookmark)).setNegativeButton(StringIds.IDS_Cmd_Cancel, new DialogDismissListener(3));
    }
}
