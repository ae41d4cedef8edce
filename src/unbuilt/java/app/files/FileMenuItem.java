/*
 * List adapter for a file menu dialog: it keeps the dialog, a callback dispatcher, a bookmarks
 * view model and the chosen file, and builds each row as a FileItemViewHolder bound to this
 * adapter.
 */
package app.files;

import android.view.ViewGroup;

import app.callbacks.CallbackDispatcher;

import checks.NullChecks;

import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.miravia.file.browser.dialogs.FileMenuDialog;

import app.list.BaseListAdapter;

import recycler.RowHolder;

public final class FileMenuItem extends BaseListAdapter {
    public final FileMenuDialog dialog;
    public final CallbackDispatcher host;
    public final FileBookmarksViewModel viewModel;
    public final FsFile file;

    public FileMenuItem(FileMenuDialog fileMenuDialog, CallbackDispatcher callbackDispatcher, FileBookmarksViewModel fileBookmarksViewModel, FsFile fsFile) {
        super();
        // Only the view model and file are checked; the dialog and dispatcher are stored without a
        // check.
        NullChecks.checkParameter("viewModel", fileBookmarksViewModel);
        NullChecks.checkParameter("file", fsFile);
        this.dialog = fileMenuDialog;
        this.host = callbackDispatcher;
        this.viewModel = fileBookmarksViewModel;
        this.file = fsFile;
    }

    @Override
    public final RowHolder createViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored, so every row uses the same holder type.
        return new FileItemViewHolder(this, parent);
    }
}
