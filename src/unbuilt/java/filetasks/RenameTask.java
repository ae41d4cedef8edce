package filetasks;

import checks.NullChecks;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

import app.ui.menu.CompatHelpers;

public final class RenameTask extends FileTask {
    public final FsFile oldFile;
    public final String newName;

    /**
     * newName is not checked and may be null.
     */
    public RenameTask(FsFile oldFile, String newName) {
        NullChecks.checkParameter("oldFile", oldFile);
        // The owner and target are null; the one file is the file being renamed.
        super((TaskData) null, (FsUrl) null, FileTask$Type.Rename, CompatHelpers.singletonOf(oldFile));
        this.oldFile = oldFile;
        this.newName = newName;
    }
}
