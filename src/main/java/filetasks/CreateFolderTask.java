/*
 * Describes creating one folder by giving the base task a one-element list holding the child to
 * create, built from the parent URL plus the new name.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FileOperationUtilsKt;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;


public class CreateFolderTask extends FileTask {
    public final String folderName;

    public CreateFolderTask(FsUrl parentUrl, String newFolderName) {
        // The target URL stays null; the child path is resolved under the parent's root URL.
        super((TaskData) null, (FsUrl) null, Type.CreateFolder, java.util.Collections.singletonList(FileOperationUtilsKt.toFsFile(parentUrl.createChild(newFolderName).getPath(), parentUrl.getRootFsUrl())));
        this.folderName = newFolderName;
    }
}
