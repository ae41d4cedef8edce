/*
 * A folder-transfer task with no state of its own; all four constructor arguments pass straight to
 * FolderTransferTask.
 */
package filetasks;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

import java.util.List;

public final class ArchiveFolderTask extends FolderTransferTask {
    public ArchiveFolderTask(TaskData owner, FsUrl targetFolderUrl, Type type, List files) {
        super(owner, targetFolderUrl, type, files);
    }
}
