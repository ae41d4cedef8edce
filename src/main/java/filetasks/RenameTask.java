/*
 * Describes renaming one file: the base task gets the old file as its only list entry, no owner or
 * target URL, and type Rename, while the new name is kept here.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;


public final class RenameTask extends FileTask {
    public final FsFile oldFile;
    public final String newName;

    public RenameTask(FsFile oldFile, String newName) {
        super((TaskData) null, (FsUrl) null, Type.Rename, java.util.Collections.singletonList(oldFile));
        this.oldFile = oldFile;
        this.newName = newName;
    }
}
