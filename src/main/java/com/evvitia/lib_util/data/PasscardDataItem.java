/*
 * Base record for stored items, holding the file type, path and folder-save flag, which Gson maps
 * by their serialized names. UrlDataItem and CreditCardData build on it. Their constructors reach
 * the no-argument one here through the implicit super call, so instances of those subclasses start
 * with UNKNOWN, an empty path and false.
 */
package com.evvitia.lib_util.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PasscardDataItem {
    @SerializedName("fileType")
    @Expose
    private FileType fileType;

    @SerializedName("folderForSave")
    @Expose
    private boolean folderForSave;
    @SerializedName("path")
    @Expose
    private String path;

    public final FileType getFileType() {
        return this.fileType;
    }

    public final boolean getFolderForSave() {
        return this.folderForSave;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setFileType(FileType fileType) {
        Intrinsics.checkNotNullParameter(fileType, "<set-?>");
        this.fileType = fileType;
    }

    public final void setFolderForSave(boolean folderForSave) {
        this.folderForSave = folderForSave;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    // Each set bit in mask selects the default value for the matching parameter
    public PasscardDataItem(FileType fileType, String path, boolean folderForSave, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? FileType.UNKNOWN : fileType, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? false : folderForSave);
    }

    /**
     * Refuses a null file type or path; the flag is stored as given.
     */
    public PasscardDataItem(FileType fileType, String path, boolean folderForSave) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        Intrinsics.checkNotNullParameter(path, "path");
        this.fileType = fileType;
        this.path = path;
        this.folderForSave = folderForSave;
    }

    public PasscardDataItem() {
        // Mask 7 sets all three bits: bit 1 gives FileType.UNKNOWN, bit 2 an empty path and bit 4
        // false.
        this(null, null, false, 7, null);
    }
}
