/*
 * Base for tasks that send files to a folder: it passes all four arguments to FileTask and keeps
 * the target folder URL in its own public field.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

import java.util.List;

public class FolderTransferTask extends FileTask {
    public final FsUrl targetFolderUrl;

    public FolderTransferTask(TaskData owner, FsUrl targetFolderUrl, Type type, List files) {
        super(owner, targetFolderUrl, type, files);
        this.targetFolderUrl = targetFolderUrl;
    }
}
