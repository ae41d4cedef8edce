/*
 * Orders FsFile items by their extension, ignoring case, in ascending order or reversed when
 * descending is set. The view model passed to the constructor is not kept.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ExtensionComparator implements Comparator {
    public final boolean descending;

    public ExtensionComparator(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList, boolean descending) {
        this.descending = descending;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        FsFile fsFile = (FsFile) first;
        FsFile fsFile2 = (FsFile) second;
        // Both arguments must be non-null, because checkNotNull throws on a null element.
        Intrinsics.checkNotNull(fsFile);
        Intrinsics.checkNotNull(fsFile2);
        String extension = fsFile.getExtension();
        String extension2 = fsFile2.getExtension();
        // Descending swaps the operands instead of negating the result. For example, "jpg" against
        // "PNG" is negative ascending and positive descending.
        if (this.descending) {
            return StringsKt.compareTo(extension2, extension, true);
        }
        return StringsKt.compareTo(extension, extension2, true);
    }
}
