/*
 * Click action for one context-menu item, shared by two adapters and chosen by kind. Kind 0 serves
 * bookmark rows: it reads the FileBookmark bound to the view holder and calls i on the
 * FileSystemAdapter's actions with that bookmark and the chosen BookmarkAction. Any other kind
 * serves account rows and calls i on the FsAccountsAdapter's actions with the AccountAction and
 * the holder's FsAccountUiState.
 */
package app.bookmarks;

import S7.a_2;
import S7.p_2;

import T7.f_2;

import com.evvitia.filesystems.file.bookmarks.FileBookmark;
import com.evvitia.miravia.filesystems.accounts.AccountAction;
import com.evvitia.miravia.filesystems.accounts.FsAccountUiState;
import com.evvitia.miravia.filesystems.accounts.FsAccountsAdapter;

import app.list.BaseListAdapter;
import kotlin.Unit;

public final class BookmarkActionLambda implements a_2 {
    // Selects which of the merged menu actions this instance runs.
    public final int kind;
    public final Object bookmarkArg;
    public final Object actionArg;
    public final BaseListAdapter owner;

    public BookmarkActionLambda(BaseListAdapter baseListAdapter, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.owner = baseListAdapter;
        this.bookmarkArg = obj;
        this.actionArg = obj2;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                FileSystemAdapter fileSystemAdapter = (FileSystemAdapter) this.owner;
                FileSystemViewHolder fileSystemViewHolder = (FileSystemViewHolder) this.bookmarkArg;
                BookmarkAction bookmarkAction = (BookmarkAction) this.actionArg;
                p_2 actions = fileSystemAdapter.actions;
                // The item is read when the menu item is clicked, not when this object is built,
                // so it is whatever the holder is bound to at that moment.
                FileBookmark bookmark = (FileBookmark) fileSystemViewHolder.item;
                f_2.b(bookmark);
                actions.i(bookmark, bookmarkAction);
                return Unit.instance;
            }
            default: {
                FsAccountsAdapter fsAccountsAdapter = (FsAccountsAdapter) this.owner;
                // In this branch the argument roles swap: bookmarkArg holds the AccountAction and
                // actionArg holds the view holder, matching how the account row builds it.
                AccountAction accountAction = (AccountAction) this.bookmarkArg;
                FileSystemViewHolder fileSystemViewHolder = (FileSystemViewHolder) this.actionArg;
                p_2 actions = fsAccountsAdapter.actions;
                FsAccountUiState fsAccountUiState = (FsAccountUiState) fileSystemViewHolder.item;
                f_2.b(fsAccountUiState);
                actions.i(accountAction, fsAccountUiState);
                return Unit.instance;
            }
        }
    }
}
