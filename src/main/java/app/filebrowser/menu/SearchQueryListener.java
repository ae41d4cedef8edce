/*
 * Connects the toolbar's search field to the file list. Each text change is lower-cased and set as
 * the view model's current filter, and then the current path is published again. Submitting the
 * query only takes focus away from the search field.
 */
package app.filebrowser.menu;

import android.widget.SearchView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.miravia.file.browser.GsFileBrowserViewModel;
import com.evvitia.miravia.file.browser.toolbar.FileBrowserToolbar;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final FileBrowserToolbar toolbar;

    public SearchQueryListener(FileBrowserToolbar fileBrowserToolbar) {
        this.toolbar = fileBrowserToolbar;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        GsFileBrowserViewModel fileBrowserContract = this.toolbar.presenter;
        if (str == null) {
            // A null query is treated as empty, which sets an empty filter.
            str = "";
        }
        FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList = (FileBrowserViewModelWithFileList) fileBrowserContract;
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue("toLowerCase(...)", lowerCase);
        fileBrowserViewModelWithFileList.setCurrentFilter(lowerCase);
        // The filter is set first, so the path published here already uses it.
        fileBrowserViewModelWithFileList.publishCurrentPath();
        // Returning false lets the SearchView also do its default handling of the change, such as
        // showing suggestions.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        this.toolbar.searchView.clearFocus();
        // Returning true tells the SearchView the submit was handled, so it skips its default
        // action.
        return true;
    }
}
