/*
 * Dialog click listener that starts a download of a stored file for a stored task type through the
 * browser view model. The file and type are captured when the listener is built, so the click
 * itself needs no further lookup.
 */
package app.filebrowser;

import android.content.DialogInterface;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FileBrowserViewModelWithFileActions browser;
    public final FsFile file;
    public final FileTask$Type type;

    public ConfirmClickListener(FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions, FsFile fsFile, FileTask$Type type) {
        this.browser = fileBrowserViewModelWithFileActions;
        this.file = fsFile;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is ignored, so any button given this listener starts the download.
        this.browser.downloadFile(this.file, this.type);
    }
}
