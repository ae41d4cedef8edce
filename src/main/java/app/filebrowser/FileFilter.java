/*
 * Tests each listed file, together with its index, for the current browser view. It drops hidden
 * files unless the preferences show hidden items, and keeps only files whose real name contains
 * the current filter text, ignoring case. On every 500th index it also checks that the browser is
 * still in the folder this page was built for. If not, it throws CancellationException, which ends
 * the filtering of a page that no longer matches the view.
 */
package app.filebrowser;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;

import java.util.concurrent.CancellationException;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FileFilter implements Function2<Integer, FsFile, Boolean> {
    public final FileBrowserPage pageInfo;
    public final FileBrowserViewModelWithFileList viewModel;

    public FileFilter(FileBrowserPage fileBrowserPage, FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList) {
        this.pageInfo = fileBrowserPage;
        this.viewModel = fileBrowserViewModelWithFileList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Boolean invoke(Integer index, FsFile file) {
        FsUrl url;
        FileBrowserPage fileBrowserPage = this.pageInfo;
        FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList = this.viewModel;
        int intValue = index.intValue();
        FsFile fsFile = file;
        Intrinsics.checkNotNullParameter(fsFile, "file");
        // The check runs at indexes 0, 500, 1000 and so on. If there is no current folder or URL,
        // the compared value is null, equals returns false and the check throws. pageInfo.path
        // must be non-null.
        if (intValue % 500 == 0) {
            String str = fileBrowserPage.path;
            FsFile currentFolder2 = fileBrowserViewModelWithFileList.getCurrentFolder2();
            if (!str.equals((currentFolder2 == null || (url = currentFolder2.getUrl()) == null) ? null : url.getPath())) {
                throw new CancellationException();
            }
        }
        if (!fsFile.isHidden() || fileBrowserViewModelWithFileList.getPreferences().getShowHiddenItems()) {
            // An empty filter keeps every visible file. Otherwise, for example, the filter "rep"
            // matches "Report.txt" because case is ignored.
            if (fileBrowserViewModelWithFileList.getCurrentFilter().length() == 0 || StringsKt.contains(fsFile.getRealName(), fileBrowserViewModelWithFileList.getCurrentFilter(), true)) {
                fileBrowserViewModelWithFileList.getPreferences().getClass();
                fsFile.isFolderOrFolderLink();
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
