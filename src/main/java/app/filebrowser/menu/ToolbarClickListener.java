/*
 * One click listener class serves several toolbar buttons, and the action number given at
 * construction picks what a click does. Action 0 turns off the folder's filesystem adapter, 1
 * applies the current adapter, 2 opens the sort popup, and 3 refreshes. Any other value closes
 * search mode if it is open and otherwise clears the selection. The sort popup is filled from the
 * SortType and SortDirection entries and puts a check icon on the active choices. Its clicks go to
 * SortMenuItemClickListener, which decodes the same group and id scheme.
 */
package app.filebrowser.menu;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;


import app.resources4.StringIds;
import app.resources4.DrawableIds;

import com.evvitia.filesystems.file.browser.FileBrowser;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.miravia.file.browser.GsFileBrowserViewModel;
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar;
import com.evvitia.miravia.filesystems.adapter.FileBrowserViewModelWithFsAdapter;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance; onClick branches on it.
     */
    public final int action;
    public final FileBrowserToolbar toolbar;

    public ToolbarClickListener(FileBrowserToolbar fileBrowserToolbar, int action) {
        this.action = action;
        this.toolbar = fileBrowserToolbar;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FileBrowserToolbar fileBrowserToolbar = this.toolbar;
        switch (i) {
            case 0:
                ((FileBrowserViewModelWithFsAdapter) fileBrowserToolbar.presenter).onDisableFolderAdapter();
                return;
            case 1:
                fileBrowserToolbar.applyCurrentAdapter();
                return;
            case 2:
                Context context = fileBrowserToolbar.context;
                GsFileBrowserViewModel fileBrowserContract2 = fileBrowserToolbar.presenter;
                // The popup is anchored to the root view of the toolbar header.
                PopupMenu popupMenu2 = new PopupMenu(context, fileBrowserToolbar.headerBinding.getRoot());
                // setForceShowIcon exists only from API 29, so on older devices the popup shows no
                // check icons.
                if (Build.VERSION.SDK_INT > 28) {
                    popupMenu2.setForceShowIcon(true);
                }
                GsFileBrowserViewModel fileBrowserViewModel = fileBrowserContract2;
                // Read once before the loop to decide which sort type gets the check icon.
                FileBrowser.SortType sortType = fileBrowserViewModel.getSortType();
                Iterator it = FileBrowser.SortType.getEntries().iterator();
                // The counter serves as both item id and order, so sort types take ids 0 to
                // size-1.
                int i2 = 0;
                while (it.hasNext()) {
                    int i3 = i2 + 1;
                    // Throws only if the counter wraps negative, which would take more than
                    // Integer.MAX_VALUE entries.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FileBrowser.SortType fileBrowser$SortType = (FileBrowser.SortType) it.next();
                    Menu menu2 = popupMenu2.getMenu();
                    Intrinsics.checkNotNullParameter(fileBrowser$SortType, "<this>");
                    Intrinsics.checkNotNullParameter(context, "context");
                    String string;
                    // The label is chosen by ordinal: 0 is name, 1 date, 2 size and 3 extension.
                    // Any other ordinal throws NoWhenBranchMatchedException, so no item is added
                    // without a label.
                    switch (fileBrowser$SortType.ordinal()) {
                        case 0:
                            string = context.getString(StringIds.IDS_Str_ByName);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                            break;
                        case 1:
                            string = context.getString(StringIds.IDS_Str_ByDate);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                            break;
                        case 3:
                            string = context.getString(StringIds.IDS_Android_sort_by_extension);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                            break;
                        case 2:
                            string = context.getString(StringIds.IDS_Str_BySize);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Group 0 with id and order equal to the index, which
                    // SortMenuItemClickListener uses to find the type again.
                    MenuItem add = menu2.add(0, i2, i2, string);
                    if (fileBrowser$SortType == sortType) {
                        add.setIcon(DrawableIds.ic_check_normal_24dp);
                    }
                    i2 = i3;
                }
                // The current direction comes from the reversed-sort preference, where true means
                // Descending.
                FileBrowser.SortDirection fileBrowser$SortDirection = fileBrowserViewModel.getPreferences().getFileBrowserSortReversed() ? FileBrowser.SortDirection.Descending : FileBrowser.SortDirection.Ascending;
                Iterator it2 = FileBrowser.SortDirection.getEntries().iterator();
                int i4 = 0;
                while (it2.hasNext()) {
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    FileBrowser.SortDirection fileBrowser$SortDirection2 = (FileBrowser.SortDirection) it2.next();
                    Menu menu3 = popupMenu2.getMenu();
                    // direction item ids follow the sort type item ids
                    int size = FileBrowser.SortType.getEntries().size();
                    Intrinsics.checkNotNullParameter(fileBrowser$SortDirection2, "<this>");
                    Intrinsics.checkNotNullParameter(context, "context");
                    int ordinal = fileBrowser$SortDirection2.ordinal();
                    String string;
                    if (ordinal == 0) {
                        string = context.getString(StringIds.IDS_Android_sort_order_ascending);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    } else if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    } else {
                        string = context.getString(StringIds.IDS_Android_sort_order_descending);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    }
                    // Group 1, with the id offset by the number of sort types. With four types,
                    // Ascending gets id 4 and Descending id 5, placing them after the types.
                    MenuItem add2 = menu3.add(1, i4 + size, i4 + size, string);
                    if (fileBrowser$SortDirection2 == fileBrowser$SortDirection) {
                        add2.setIcon(DrawableIds.ic_check_normal_24dp);
                    }
                    i4 = i5;
                }
                // Each popup gets its own listener, bound to the same toolbar and so to the same
                // presenter.
                popupMenu2.setOnMenuItemClickListener(new SortMenuItemClickListener(fileBrowserToolbar));
                popupMenu2.show();
                return;
            case 3:
                fileBrowserToolbar.presenter.refresh();
                return;
            default:
                // Visibility 0 is View.VISIBLE, so while search is shown this button closes search
                // instead of clearing the selection.
                if (fileBrowserToolbar.searchView.getVisibility() == 0) {
                    fileBrowserToolbar.setSearchMode(false);
                    return;
                }
                fileBrowserToolbar.presenter.clearSelection();
                return;
        }
    }
}
