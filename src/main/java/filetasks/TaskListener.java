/*
 * Receives notice when a task's current file or its type changes.
 */
package filetasks;

import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

public interface TaskListener {
    void onTaskFileChanged(FsFile file, Type type);

    void onTaskTypeChanged(Type type);
}
