/*
 * Orders FsFile items so that folders and folder links come before other files. It returns 0 when
 * both items are of the same kind, so a stable sort keeps their earlier order within each group.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;

import java.util.Comparator;

public final class FolderFirstComparator implements Comparator {
    public final FileBrowserViewModelWithFileList browser;

    public FolderFirstComparator(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList) {
        this.browser = fileBrowserViewModelWithFileList;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        FsFile fsFile = (FsFile) first;
        FsFile fsFile2 = (FsFile) second;
        this.browser.getClass();
        boolean isFolderOrFolderLink = fsFile2.isFolderOrFolderLink();
        if (isFolderOrFolderLink == fsFile.isFolderOrFolderLink()) {
            return 0;
        }
        // If second is a folder and first is not, the result is 1 and second moves ahead. In the
        // opposite case the result is -1.
        return isFolderOrFolderLink ? 1 : -1;
    }
}
