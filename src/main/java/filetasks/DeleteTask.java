/*
 * Describes deleting a list of files.
 */
package filetasks;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

import java.util.List;

public class DeleteTask extends FileTask {
    public DeleteTask(TaskData owner, FsUrl targetFolderUrl, Type type, List files) {
        super(owner, targetFolderUrl, type, files);
    }

    /**
     * Shortcut with no owner or target URL and the type fixed to Delete.
     */
    public DeleteTask(List files) {
        super((TaskData) null, (FsUrl) null, Type.Delete, files);
    }
}
