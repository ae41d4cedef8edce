/*
 * A zero-argument function whose action number, fixed at construction, picks one toolbar job to
 * run when invoked. Most actions change the toolbar or its presenter and return Unit. Action 1
 * instead returns the list of toolbar menu items. The other actions start an upload into the
 * current folder, select everything, scroll the path bar, open search, send a null task type to
 * the presenter, or toggle hidden files.
 */
package app.filebrowser.menu;

import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.preferences.AppPreferences;

import com.evvitia.filesystems.file.browser.FileBrowserSelectionModel;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar;

import filetasks.TaskState;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ToolbarActionProvider implements Function0 {
    public final int action;
    public final FileBrowserToolbar toolbar;

    public ToolbarActionProvider(FileBrowserToolbar fileBrowserToolbar, int i) {
        this.action = i;
        this.toolbar = fileBrowserToolbar;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unitValue = Unit.INSTANCE;
        FileBrowserToolbar fileBrowserToolbar = this.toolbar;
        switch (i) {
            case 0:
                FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions = (FileBrowserViewModelWithFileActions) fileBrowserToolbar.presenter;
                // The view model's clipboard task state, which this case sets up for an upload.
                TaskState fileClipboard = fileBrowserViewModelWithFileActions.fileClipboard;
                FsFile currentFolder = fileBrowserViewModelWithFileActions.getCurrentFolder();
                // Requires a current folder; if it is null, this fails before the clipboard is
                // touched.
                Intrinsics.checkNotNull(currentFolder);
                // The destination URL is stored first. Then the clipboard gets an empty file list
                // with the Upload type, and the local tab is opened.
                fileClipboard.url = currentFolder.getUrl();
                fileClipboard.setFiles(EmptyList.INSTANCE, FileTask$Type.Upload);
                fileBrowserToolbar.mainActivity.openLocalTab(true);
                return unitValue;
            case 1:
                KProperty[] properties = FileBrowserToolbar.menuProperties;
                // Each menu item is read through its delegated property, found by index in
                // menuProperties; the cancel item uses its own getter instead.
                return ArraysKt.toList(new MenuItem[]{(MenuItem) fileBrowserToolbar.miSearch.getValue(fileBrowserToolbar, properties[8]), fileBrowserToolbar.getMiCancel(), (MenuItem) fileBrowserToolbar.miRefresh.getValue(fileBrowserToolbar, properties[9]), (MenuItem) fileBrowserToolbar.miPreferences.getValue(fileBrowserToolbar, properties[10]), (MenuItem) fileBrowserToolbar.miShowHiddenItems.getValue(fileBrowserToolbar, properties[1]), (MenuItem) fileBrowserToolbar.miUpload.getValue(fileBrowserToolbar, properties[11])});
            case 2:
                // Set before selectAll, so anything selectAll triggers already sees it as true.
                fileBrowserToolbar.searchModeRequested = true;
                ((FileBrowserSelectionModel) fileBrowserToolbar.presenter).selectAll();
                return unitValue;
            case 3:
                RecyclerView recyclerView = fileBrowserToolbar.pathRecycler;
                // Without a path recycler, the scroll is skipped.
                if (recyclerView != null) {
                    // Scrolls to the last position; with 3 path items that is position 2.
                    recyclerView.smoothScrollToPosition(fileBrowserToolbar.pathAdapter.getItemCount() - 1);
                }
                return unitValue;
            case 4:
                fileBrowserToolbar.setSearchMode(true);
                return unitValue;
            case 5:
                ((FileBrowserViewModelWithFileActions) fileBrowserToolbar.presenter).onTaskTypeChanged(null);
                return unitValue;
            default:
                FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList = (FileBrowserViewModelWithFileList) fileBrowserToolbar.presenter;
                AppPreferences appPreferences = (AppPreferences) fileBrowserViewModelWithFileList.appPreferences;
                // Reads the show-hidden preference through its delegated property and passes the
                // opposite value to setShowHiddenItems, so repeated calls switch back and forth.
                fileBrowserViewModelWithFileList.setShowHiddenItems(!(Boolean) appPreferences.fileBrowserShowHiddenItems.getValue(appPreferences, AppPreferences.delegatedProperties[17]));
                return unitValue;
        }
    }
}
