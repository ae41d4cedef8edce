package app.filebrowser;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Orders files by extension, ignoring case. Descending only swaps the two arguments.
 */
public final class ExtensionComparator implements Comparator {
    public final boolean descending;

    public ExtensionComparator(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList, boolean z) {
        this.descending = z;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        FsFile fsFile = (FsFile) obj;
        FsFile fsFile2 = (FsFile) obj2;
        // Null files fail here rather than inside the string comparison.
        Intrinsics.checkNotNull(fsFile);
        Intrinsics.checkNotNull(fsFile2);
        String extension = fsFile.getExtension();
        String extension2 = fsFile2.getExtension();
        boolean z = this.descending;
        if (z) {
            return StringsKt.compareTo(extension2, extension, true);
        }
        return StringsKt.compareTo(extension, extension2, true);
    }
}
