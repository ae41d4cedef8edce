/*
 * Folder-creation task that also stores a parent path string, kept apart from the parentUrl used
 * to build the child.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;

public final class CreateNamedFolderTask extends CreateFolderTask {
    public final String parentPath;

    public CreateNamedFolderTask(String newFolderName, FsUrl parentUrl, String parentPath) {
        super(parentUrl, newFolderName);
        this.parentPath = parentPath;
    }
}
