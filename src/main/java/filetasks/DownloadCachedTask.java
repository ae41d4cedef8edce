/*
 * Folder transfer of type DownloadCached with no owner, which also records a remote file URL apart
 * from the target folder URL.
 */
package filetasks;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;

import java.util.List;

public final class DownloadCachedTask extends FolderTransferTask {
    public final FsUrl remoteFileUrl;

    public DownloadCachedTask(FsUrl targetFolderUrl, List files, FsUrl remoteFileUrl) {
        super((TaskData) null, targetFolderUrl, Type.DownloadCached, files);
        this.remoteFileUrl = remoteFileUrl;
    }
}
