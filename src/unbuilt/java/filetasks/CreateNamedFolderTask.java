package filetasks;

import checks.NullChecks;

import com.evvitia.filesystems.connections.FsUrl;

/**
 * parentPath is not checked and may be null, unlike parentUrl and newFolderName.
 */
public final class CreateNamedFolderTask extends CreateFolderTask {
    public final String parentPath;

    public CreateNamedFolderTask(String newFolderName, FsUrl parentUrl, String parentPath) {
        NullChecks.checkParameter("parentUrl", parentUrl);
        NullChecks.checkParameter("newFolderName", newFolderName);
        super(parentUrl, newFolderName);
        this.parentPath = parentPath;
    }
}
