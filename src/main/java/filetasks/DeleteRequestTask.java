/*
 * Delete task with no added state; owner, target URL, type and files all go to DeleteTask's
 * four-argument constructor.
 */
package filetasks;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

import java.util.List;

public final class DeleteRequestTask extends DeleteTask {
    public DeleteRequestTask(TaskData owner, FsUrl targetFolderUrl, Type type, List files) {
        super(owner, targetFolderUrl, type, files);
    }
}
