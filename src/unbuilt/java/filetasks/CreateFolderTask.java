package filetasks;

import checks.NullChecks;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FileOperationUtils;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;

import app.ui.menu.CompatHelpers;

/**
 * The task carries no owner or target URL; its one file is the new child.
 */
public class CreateFolderTask extends FileTask {
    public final String folderName;

    public CreateFolderTask(FsUrl parentUrl, String newFolderName) {
        NullChecks.checkParameter("parentUrl", parentUrl);
        NullChecks.checkParameter("newFolderName", newFolderName);
        // The file is built from the parent's root URL plus the child's path, so the child keeps
        // the parent's root.
        super((TaskData) null, (FsUrl) null, FileTask$Type.CreateFolder, CompatHelpers.singletonOf(FileOperationUtils.toFsFile(parentUrl.getRootFsUrl(), parentUrl.createChild(newFolderName).getPath())));
        this.folderName = newFolderName;
    }
}
