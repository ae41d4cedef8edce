/*
 * Handles picks from the sort popup that ToolbarClickListener builds. In that popup, group 0 holds
 * one item per sort type and group 1 holds one item per sort direction. The item id is turned back
 * into an enum entry, and the view model is told only when the pick differs from the current
 * setting.
 */
package app.filebrowser.menu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.evvitia.filesystems.file.browser.FileBrowser;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.miravia.file.browser.GsFileBrowserViewModel;
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar;

public final class SortMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FileBrowserToolbar toolbar;

    public SortMenuItemClickListener(FileBrowserToolbar fileBrowserToolbar) {
        this.toolbar = fileBrowserToolbar;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GsFileBrowserViewModel fileBrowserContract = this.toolbar.presenter;
        int groupId = menuItem.getGroupId();
        // A group other than 0 or 1 changes nothing and is still reported as handled.
        if (groupId != 0) {
            if (groupId == 1) {
                // direction item ids follow the sort type item ids
                FileBrowser.SortDirection fileBrowser$SortDirection = FileBrowser.SortDirection.getEntries().get(menuItem.getItemId() - FileBrowser.SortType.getEntries().size());
                // Example: with four sort types, id 5 gives direction index 1, which is
                // Descending, so descending is true.
                boolean descending = fileBrowser$SortDirection == FileBrowser.SortDirection.Descending;
                GsFileBrowserViewModel fileBrowserViewModel = fileBrowserContract;
                // The preference stores whether sorting is reversed, so picking the direction
                // already in force skips setSortDirection.
                if (descending != fileBrowserViewModel.getPreferences().getFileBrowserSortReversed()) {
                    ((FileBrowserViewModelWithFileList) fileBrowserContract).setSortDirection(descending);
                    return true;
                }
            }
        } else {
            // A sort type's item id equals its index in the entries list, so the id looks the type
            // up directly.
            FileBrowser.SortType fileBrowser$SortType = FileBrowser.SortType.getEntries().get(menuItem.getItemId());
            if (fileBrowser$SortType != fileBrowserContract.getSortType()) {
                ((FileBrowserViewModelWithFileList) fileBrowserContract).setSortType(fileBrowser$SortType);
            }
        }
        // Every click is reported as consumed, even when nothing changed.
        return true;
    }
}
