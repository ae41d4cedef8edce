/*
 * Row model for one entry in the file browser list. It holds the file, its secondary text and
 * preview icon path, and flags for selection, selection mode and whether file actions are
 * forbidden. All fields except isSelected are final. equals and hashCode cover every field,
 * including isSelected, so toggling selection changes both. An item stored in a hash set, or used
 * as a map key, must not be toggled while it is stored there.
 */
package app.filebrowser;

import com.evvitia.filesystems.file.operations.FsFile;

import checks.RuntimeChecks;

public final class FileBrowserItem {
    /**
     * The only mutable field; it can be changed in place without building a new item.
     */
    public boolean isSelected;
    public final String secondaryText;
    public final Object previewIconPath;
    public final FsFile file;
    public final boolean selectionModeEnabled;
    public final boolean fileActionsForbidden;

    /**
     * The preview path is accepted as any Comparable and kept as a plain Object. file must be
     * non-null, while secondaryText and previewIconPath may be null.
     */
    public FileBrowserItem(boolean isSelected, String str, Comparable comparable, FsFile fsFile, boolean selectionModeEnabled, boolean fileActionsForbidden) {
        RuntimeChecks.checkParameter("file", fsFile);
        this.isSelected = isSelected;
        this.secondaryText = str;
        this.previewIconPath = comparable;
        this.file = fsFile;
        this.selectionModeEnabled = selectionModeEnabled;
        this.fileActionsForbidden = fileActionsForbidden;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBrowserItem)) {
            return false;
        }
        FileBrowserItem fileBrowserItem = (FileBrowserItem) obj;
        // Each field is checked in turn, and the first mismatch returns false.
        if (this.isSelected != fileBrowserItem.isSelected || !RuntimeChecks.areEqual(this.secondaryText, fileBrowserItem.secondaryText) || !RuntimeChecks.areEqual(this.previewIconPath, fileBrowserItem.previewIconPath) || !RuntimeChecks.areEqual(this.file, fileBrowserItem.file) || this.selectionModeEnabled != fileBrowserItem.selectionModeEnabled || this.fileActionsForbidden != fileBrowserItem.fileActionsForbidden) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = (this.isSelected ? 1231 : 1237) * 31;
        String str = this.secondaryText;
        // A null secondaryText or previewIconPath contributes 0, so two items that both hold null
        // still hash alike, in line with equals.
        int iHashCode2 = (i + (str == null ? 0 : str.hashCode())) * 31;
        Object obj = this.previewIconPath;
        int iHashCode3 = (iHashCode2 + (obj != null ? obj.hashCode() : 0)) * 31;
        // Each boolean adds 1231 for true or 1237 for false, so two items that differ only in
        // selectionModeEnabled get different hashes.
        return ((this.file.hashCode() + iHashCode3) * 31 + (this.selectionModeEnabled ? 1231 : 1237)) * 31 + (this.fileActionsForbidden ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "FileBrowserItem(isSelected=" + this.isSelected + ", secondaryText=" + this.secondaryText + ", previewIconPath=" + this.previewIconPath + ", file=" + this.file + ", selectionModeEnabled=" + this.selectionModeEnabled + ", fileActionsForbidden=" + this.fileActionsForbidden + ')';
    }
}
