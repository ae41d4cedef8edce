/*
 * Builds the ordered list of file task types offered for one file or folder. The list always
 * starts with ViewInfo, and later entries are added in a fixed order. Folders outside the adapted
 * root get bookmark and folder-sharing entries. Non-folders get open, share and stream entries.
 * Copyable items get download and copy, and movable items get cut, rename and delete. Callers
 * receive the entries in the order they were added.
 */
package app.filebrowser;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.file.browser.HomeFolderProperties;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask;

import java.util.ArrayList;

public abstract class FileActions {
    public static ArrayList<FileTask.Type> getAvailableActions(FsFile fsFile, HomeFolderProperties homeFolderProperties) {
        // fsFile must be non-null; homeFolderProperties may be null, which only removes the Stream
        // option.
        Intrinsics.checkNotNullParameter(fsFile, "file");
        ArrayList<FileTask.Type> actions = (ArrayList) CollectionsKt.mutableListOf(new FileTask.Type[]{FileTask.Type.ViewInfo});
        boolean isLocal = fsFile.getFsType().isLocalFile();
        // A folder link passes this check and also the !isFolder check below, so it can receive
        // both folder actions and file actions.
        if (fsFile.isFolderOrFolderLink() && !fsFile.getUrl().isInAdaptedRoot()) {
            actions.add(FileTask.Type.ToggleBookmark);
            // Local folders and remote folders of type GSTPS get ShareFolder; other remote types
            // get only ToggleBookmark here.
            if (isLocal) {
                actions.add(FileTask.Type.ShareFolder);
            } else if (fsFile.getFsType() == FsType.GSTPS) {
                actions.add(FileTask.Type.ShareFolder);
            }
        }
        if (!fsFile.isFolder()) {
            actions.add(FileTask.Type.OpenWith);
            actions.add(FileTask.Type.Share);
            // Stream needs all of these: a remote file, home folder properties that report
            // streaming support, API level 26 or higher, and an Audio or Video file type. For
            // example, a local video never gets Stream.
            if (!isLocal && homeFolderProperties != null && homeFolderProperties.getSupportsFileStreaming()) {
                if (Build.VERSION.SDK_INT >= 26 && (fsFile.getType() == FsFile.Type.Audio || fsFile.getType() == FsFile.Type.Video)) {
                    actions.add(FileTask.Type.Stream);
                }
            }
        }
        if (!fsFile.getCannotCopy()) {
            // Local files get Copy without Download.
            if (!isLocal) {
                actions.add(FileTask.Type.Download);
            }
            actions.add(FileTask.Type.Copy);
        }
        // Cut, Rename and Delete are added together or not at all, after any copy actions.
        if (!fsFile.getCannotMoveOrDelete()) {
            actions.addAll(Arrays.asList(new FileTask.Type[]{FileTask.Type.Cut, FileTask.Type.Rename, FileTask.Type.Delete}));
        }
        return actions;
    }
}
