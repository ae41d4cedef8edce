/*
 * Combines three sort keys in one comparator, chosen by kind. Kind 0 compares modification times,
 * kind 1 compares sizes, and any other kind compares real names ignoring case. For kinds 0 and 1,
 * target holds the view model. The second constructor fixes kind at 2 and stores a comparator in
 * target instead.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList;
import com.evvitia.filesystems.file.operations.FsFile;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
    public final int kind;
    public final boolean descending;
    /**
     * Its runtime type depends on kind, and compare casts it to match. Kinds 0 and 1 need a view
     * model; any other kind needs a Comparator or null.
     */
    public final Object target;

    public SortComparator(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList, boolean descending, int kind) {
        this.kind = kind;
        this.target = fileBrowserViewModelWithFileList;
        this.descending = descending;
    }

    public SortComparator(FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList, boolean descending, Comparator comparator) {
        this.kind = 2;
        this.descending = descending;
        this.target = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        boolean reversed;
        switch (this.kind) {
            case 0:
                FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList = (FileBrowserViewModelWithFileList) this.target;
                FsFile fsFile = (FsFile) first;
                FsFile fsFile2 = (FsFile) second;
                Intrinsics.checkNotNull(fsFile);
                Intrinsics.checkNotNull(fsFile2);
                fileBrowserViewModelWithFileList.getClass();
                // When descending is false the operands are swapped, so newer files come first.
                // Times 200 and 100 give compare(100, 200) = -1, placing the file with time 200
                // first. When descending is true, older files come first.
                return this.descending ? Long.compare(fsFile.getModificationTimeSecs(), fsFile2.getModificationTimeSecs()) : Long.compare(fsFile2.getModificationTimeSecs(), fsFile.getModificationTimeSecs());
            case 1:
                FileBrowserViewModelWithFileList fileBrowserViewModelWithFileList2 = (FileBrowserViewModelWithFileList) this.target;
                FsFile fsFile3 = (FsFile) first;
                FsFile fsFile4 = (FsFile) second;
                Intrinsics.checkNotNull(fsFile3);
                Intrinsics.checkNotNull(fsFile4);
                fileBrowserViewModelWithFileList2.getClass();
                // Sizes follow the same pattern: descending false puts 5000 bytes ahead of 10
                // bytes, and descending true puts 10 bytes first.
                return this.descending ? Long.compare(fsFile3.getSizeBytes(), fsFile4.getSizeBytes()) : Long.compare(fsFile4.getSizeBytes(), fsFile3.getSizeBytes());
            default:
                Comparator comparator = (Comparator) this.target;
                FsFile fsFile5 = (FsFile) first;
                FsFile fsFile6 = (FsFile) second;
                Intrinsics.checkNotNull(fsFile5);
                Intrinsics.checkNotNull(fsFile6);
                // Names are reversed only when descending is set and no comparator was stored.
                // With a non-null comparator, names stay in ascending order, and the comparator
                // only affects this choice.
                if (!this.descending || comparator != null) {
                    reversed = false;
                } else {
                    reversed = true;
                }
                String realName = fsFile5.getRealName();
                String realName2 = fsFile6.getRealName();
                return reversed ? StringsKt.compareTo(realName2, realName, true) : StringsKt.compareTo(realName, realName2, true);
        }
    }
}
