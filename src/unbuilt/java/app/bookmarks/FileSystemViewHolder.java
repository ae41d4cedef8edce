/*
 * One row view holder serves both bookmark rows and account rows, picked by which constructor ran.
 * bind stores the item, fills the shared layout (title, description, icon) and sets click
 * listeners. onCreateContextMenu then builds the long-press menu from the stored item, so bind
 * must run before a menu opens for account rows to get any entries. Each menu item gets a
 * BookmarkActionLambda that reports the chosen action to the owning adapter's actions.
 */
package app.bookmarks;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvitia.filesystems.file.bookmarks.FileBookmark;
import com.evvitia.miravia.filesystems.accounts.AccountAction;
import com.evvitia.miravia.filesystems.accounts.AccountActionClickListener;
import com.evvitia.miravia.filesystems.accounts.AccountLongClickListener;
import com.evvitia.miravia.filesystems.accounts.FsAccountUiState;
import com.evvitia.miravia.filesystems.accounts.FsAccountsAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import collections.ArrayUtils;
import collections.FsFileListKt;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import app.ui.menu.CompatHelpers;
import observers.ClickHandler;
import paths.BookmarkPaths;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.viewbinding.FileItemBinding;

public final class FileSystemViewHolder extends BaseViewHolder implements View.OnCreateContextMenuListener {
    // 0: bookmark row, 1: account row.
    public final int kind;
    public final BaseListAdapter adapter;
    public final FileItemBinding binding;
    /**
     * Last value passed to bind, a FileBookmark or an FsAccountUiState depending on kind; the
     * context menu and its click lambdas read it later.
     */
    public Object item;

    public FileSystemViewHolder(FsAccountsAdapter fsAccountsAdapter, ViewGroup viewGroup) {
        super(fsAccountsAdapter.fragment, viewGroup, LayoutIds.l_remote_file_system, false);
        this.kind = 1;
        this.adapter = fsAccountsAdapter;
        this.binding = FileItemBinding.bind(this.itemView);
        // Registering this holder makes a long press on the row build its menu through
        // onCreateContextMenu.
        this.itemView.setOnCreateContextMenuListener(this);
    }

    public FileSystemViewHolder(FileSystemAdapter fileSystemAdapter, ViewGroup viewGroup) {
        super(fileSystemAdapter.fragment, viewGroup, LayoutIds.l_remote_file_system, true);
        this.kind = 0;
        this.adapter = fileSystemAdapter;
        this.binding = FileItemBinding.bind(this.itemView);
        this.itemView.setOnCreateContextMenuListener(this);
    }

    @Override
    public final void bind(Object obj) {
        switch (this.kind) {
            case 0:
                FileBookmark fileBookmark = (FileBookmark) obj;
                this.item = fileBookmark;
                this.itemView.setOnClickListener(new ClickHandler(5, (FileSystemAdapter) this.adapter, fileBookmark));
                this.binding.fileSystemText.setText(fileBookmark.getName());
                this.binding.descriptionText.setText(BookmarkPaths.formatPath(fileBookmark));
                ImageView imageView = this.binding.systemTypeImage;
                int iconRes = DrawableIds.ic_bookmark_star;
                // Clearing any Glide request on the image first keeps an earlier load for a
                // recycled row from replacing the fixed star icon later. A Throwable from clear is
                // caught and passed to kotlin.b_2.a, so the icon is still set.
                try {
                    Glide.with(imageView).clear(imageView);
                } catch (Throwable th) {
                    kotlin.b_2.a(th);
                }
                imageView.setImageResource(iconRes);
                return;
            default:
                FsAccountUiState fsAccountUiState = (FsAccountUiState) obj;
                this.item = fsAccountUiState;
                this.itemView.setOnLongClickListener(new AccountLongClickListener(fsAccountUiState));
                this.itemView.setOnClickListener(new AccountActionClickListener((FsAccountsAdapter) this.adapter, fsAccountUiState, 0));
                this.binding.fileSystemText.setText(fsAccountUiState.title);
                this.binding.descriptionText.setText(fsAccountUiState.subtitle);
                ImageView imageView2 = this.binding.systemTypeImage;
                // The icon comes from the account state, unlike the fixed star on bookmark rows,
                // and the same Glide clear runs before it is set.
                int accountIconRes = fsAccountUiState.iconRes;
                try {
                    Glide.with(imageView2).clear(imageView2);
                } catch (Throwable th) {
                    kotlin.b_2.a(th);
                }
                imageView2.setImageResource(accountIconRes);
                return;
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        switch (this.kind) {
            case 0:
                // Menu order is Rename then Delete, and this list is walked twice: once to add
                // titles and once to attach click actions.
                Iterable actionList = ArrayUtils.listOf(new BookmarkAction[]{RenameBookmarkAction.RENAME, DeleteBookmarkAction.DELETE});
                Iterator it = actionList.iterator();
                while (it.hasNext()) {
                    BookmarkAction bookmarkAction = (BookmarkAction) it.next();
                    if (contextMenu != null) {
                        contextMenu.add(bookmarkAction.titleRes);
                    }
                }
                // The second pass pairs the action at position n with contextMenu.getItem(n). It
                // relies on the first pass having put its items at indices 0, 1 and so on in the
                // same order, so items already in the menu would shift the pairing.
                Iterator it2 = actionList.iterator();
                int index = 0;
                while (it2.hasNext()) {
                    int nextIndex = index + 1;
                    // index only goes negative after counting past Integer.MAX_VALUE, and that
                    // case ends in throwIndexOverflow before any getItem call.
                    if (index >= 0) {
                        BookmarkAction bookmarkAction2 = (BookmarkAction) it2.next();
                        if (contextMenu != null) {
                            MenuItem item = contextMenu.getItem(index);
                            if (item != null) {
                                // The kind 0 lambda gets the holder itself, so the bookmark is
                                // read from item at click time.
                                CompatHelpers.setMenuItemClickAction(item, new BookmarkActionLambda((FileSystemAdapter) this.adapter, this, bookmarkAction2, 0));
                            }
                        }
                        index = nextIndex;
                    } else {
                        FsFileListKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            default:
                FsAccountUiState fsAccountUiState = (FsAccountUiState) this.item;
                // Before the first bind, item is null and the menu stays empty.
                if (fsAccountUiState != null) {
                    // Entries come from availableActions of the currently bound state, so
                    // different accounts can show different menus.
                    Iterator<AccountAction> it3 = fsAccountUiState.availableActions.iterator();
                    while (it3.hasNext()) {
                        AccountAction next = it3.next();
                        if (contextMenu != null) {
                            contextMenu.add(next.labelRes);
                        }
                    }
                }
                FsAccountUiState fsAccountUiState2 = (FsAccountUiState) this.item;
                if (fsAccountUiState2 != null) {
                    // This uses the same index pairing as the bookmark branch: action n gets menu
                    // item n.
                    ArrayList actions = fsAccountUiState2.availableActions;
                    FsAccountsAdapter fsAccountsAdapter = (FsAccountsAdapter) this.adapter;
                    Iterator it4 = actions.iterator();
                    int actionIndex = 0;
                    while (it4.hasNext()) {
                        int nextActionIndex = actionIndex + 1;
                        if (actionIndex >= 0) {
                            AccountAction accountAction = (AccountAction) it4.next();
                            if (contextMenu != null) {
                                MenuItem item2 = contextMenu.getItem(actionIndex);
                                if (item2 != null) {
                                    // The kind 1 lambda takes the AccountAction first and this
                                    // holder second, the reverse of the bookmark case.
                                    CompatHelpers.setMenuItemClickAction(item2, new BookmarkActionLambda(fsAccountsAdapter, accountAction, this, 1));
                                }
                            }
                            actionIndex = nextActionIndex;
                        } else {
                            FsFileListKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
