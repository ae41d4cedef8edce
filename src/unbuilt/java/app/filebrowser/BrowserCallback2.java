/*
 * Single-argument callback that passes results into the file list view model, chosen by kind. Kind
 * 0 stores a loading flag and calls refreshState. Kind 1 hands a Throwable to handleError. Any
 * other kind takes a last-page flag and publishes a new FileBrowserPage for the current folder,
 * built with the loaded files. Every kind returns Unit.
 */
package app.filebrowser;

import kotlin.Unit;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;

import app.functions.Function1;

import app.runtime.Checks;

public final class BrowserCallback2 implements Function1 {
    public final int kind;
    public final FileBrowserViewModelWithFileList browser;

    public BrowserCallback2(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList, int i) {
        this.kind = i;
        this.browser = fileBrowserViewModelWithFileList;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.browser.isLoading = (Boolean) obj;
                this.browser.refreshState();
                break;
            case 1:
                Throwable th = (Throwable) obj;
                // The error must be non-null before it reaches handleError.
                Checks.checkParameter("it", th);
                this.browser.handleError(th);
                break;
            default:
                FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList = this.browser;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FsFile currentFolder2 = fileBrowserViewModelWithFileList.getCurrentFolder2();
                FsUrl url = currentFolder2 != null ? currentFolder2.getUrl() : null;
                String path = url != null ? url.getPath() : null;
                // With no current folder, URL or path, the path becomes "". FileBrowserPage
                // therefore always gets a non-null path, which its hashCode needs.
                if (path == null) {
                    path = "";
                }
                // The page keeps the same loadedFiles list object that is passed here, so later
                // changes to that list also appear through the page.
                fileBrowserViewModelWithFileList.fileBrowserPageState.setValue(fileBrowserViewModelWithFileList, FileBrowserViewModelWithFileList.delegatedProperties2[0], new FileBrowserPage(path, fileBrowserViewModelWithFileList.loadedFiles, booleanValue));
                break;
        }
        return Unit.instance;
    }
}
