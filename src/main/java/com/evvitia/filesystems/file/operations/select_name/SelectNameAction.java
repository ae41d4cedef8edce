/*
 * Describes what a name is being chosen for, as one of five parcelable value kinds: compressing or
 * encrypting a folder, creating a folder, receiving a new file into a folder, or renaming a file.
 * Each kind holds one or two fields and compares and hashes by them like a data class. Each kind
 * also writes those fields to a parcel in the order its matching creator reads them back. Being
 * sealed, the set of kinds is closed, which lets the view model choose a default name for each
 * kind and throw on anything else.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;

public sealed interface SelectNameAction extends Parcelable {

    /**
     * Action for packing a folder; the view model seeds its name with the folder's file name plus
     * "-compressed".
     */
    public static final class CompressFolder implements SelectNameAction {
        /**
         * The only state, so equality, hash and parcel form all come from it.
         */
        public final FsUrl folderUrl;

        /**
         * The platform finds this field by name to rebuild instances, so it must stay public,
         * static and named CREATOR.
         */
        public static final Parcelable.Creator<SelectNameAction.CompressFolder> CREATOR = new CompressFolderCreator();

        public CompressFolder(FsUrl folderUrl) {
            // Throws on null, so folderUrl can be dereferenced later without a check, as hashCode
            // does.
            Intrinsics.checkNotNullParameter(folderUrl, "folderUrl");
            this.folderUrl = folderUrl;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectNameAction.CompressFolder)) {
                return false;
            }
            SelectNameAction.CompressFolder other = (SelectNameAction.CompressFolder) obj;
            return Intrinsics.areEqual(this.folderUrl, other.folderUrl);
        }

        public int hashCode() {
            return this.folderUrl.hashCode();
        }

        public String toString() {
            return "CompressFolder(folderUrl=" + this.folderUrl + ")";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            // The name "dest" only appears in the exception message thrown for a null parcel.
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Must match CompressFolderCreator, which reads just the URL back.
            this.folderUrl.writeToParcel(parcel, i);
        }
    }

    /**
     * Action for making a new folder; the view model starts it with an empty name because there is
     * nothing to derive one from.
     */
    public static final class CreateFolder implements SelectNameAction {
        public final FsUrl inFolderUrl;

        public static final Parcelable.Creator<SelectNameAction.CreateFolder> CREATOR = new CreateFolderCreator();

        public CreateFolder(FsUrl inFolderUrl) {
            Intrinsics.checkNotNullParameter(inFolderUrl, "inFolderUrl");
            this.inFolderUrl = inFolderUrl;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectNameAction.CreateFolder)) {
                return false;
            }
            SelectNameAction.CreateFolder other = (SelectNameAction.CreateFolder) obj;
            // Two CreateFolder actions are equal exactly when their folder URLs are equal.
            return Intrinsics.areEqual(this.inFolderUrl, other.inFolderUrl);
        }

        public int hashCode() {
            return this.inFolderUrl.hashCode();
        }

        public String toString() {
            return "CreateFolder(inFolderUrl=" + this.inFolderUrl + ")";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // The same single-URL layout that CreateFolderCreator expects.
            this.inFolderUrl.writeToParcel(parcel, i);
        }
    }

    /**
     * Action for encrypting a folder; it has the same shape as CompressFolder but is a distinct
     * kind, so the two never compare equal, even with the same URL.
     */
    public static final class EncryptFolder implements SelectNameAction {
        public final FsUrl folderUrl;

        public static final Parcelable.Creator<SelectNameAction.EncryptFolder> CREATOR = new EncryptFolderCreator();

        public EncryptFolder(FsUrl folderUrl) {
            Intrinsics.checkNotNullParameter(folderUrl, "folderUrl");
            this.folderUrl = folderUrl;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectNameAction.EncryptFolder)) {
                return false;
            }
            SelectNameAction.EncryptFolder other = (SelectNameAction.EncryptFolder) obj;
            return Intrinsics.areEqual(this.folderUrl, other.folderUrl);
        }

        public int hashCode() {
            return this.folderUrl.hashCode();
        }

        public String toString() {
            return "EncryptFolder(folderUrl=" + this.folderUrl + ")";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            this.folderUrl.writeToParcel(parcel, i);
        }
    }

    /**
     * Action for naming a file that arrives in a folder; unlike the other kinds, it carries two
     * values: a target folder and a suggested name.
     */
    public static final class ReceiveNewFile implements SelectNameAction {
        public final FsUrl inFolderUrl;
        public final String initialName;

        public static final Parcelable.Creator<SelectNameAction.ReceiveNewFile> CREATOR = new ReceiveNewFileCreator();

        public ReceiveNewFile(FsUrl inFolderUrl, String initialName) {
            Intrinsics.checkNotNullParameter(inFolderUrl, "inFolderUrl");
            Intrinsics.checkNotNullParameter(initialName, "initialName");
            this.inFolderUrl = inFolderUrl;
            this.initialName = initialName;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectNameAction.ReceiveNewFile)) {
                return false;
            }
            SelectNameAction.ReceiveNewFile other = (SelectNameAction.ReceiveNewFile) obj;
            // The folders are compared first and the method stops early, so the names are compared
            // only when the folders match.
            if (!Intrinsics.areEqual(this.inFolderUrl, other.inFolderUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.initialName, other.initialName);
        }

        public int hashCode() {
            // Combines the two hashes the usual data-class way: for a folder hash of 2 and a name
            // hash of 5, 2 * 31 + 5 = 67; overflow simply wraps.
            return this.inFolderUrl.hashCode() * 31 + this.initialName.hashCode();
        }

        public String toString() {
            return "ReceiveNewFile(inFolderUrl=" + this.inFolderUrl + ", initialName=" + this.initialName + ")";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            this.inFolderUrl.writeToParcel(parcel, i);
            // Written after the URL; ReceiveNewFileCreator reads in the same order, and swapping
            // either side would misread the parcel.
            parcel.writeString(this.initialName);
        }
    }

    /**
     * Action for renaming an existing file; it holds the file object rather than a URL, and the
     * view model takes the file's real name as the starting text.
     */
    public static final class RenameFile implements SelectNameAction {
        public final FsFile file;

        public static final Parcelable.Creator<SelectNameAction.RenameFile> CREATOR = new RenameFileCreator();

        public RenameFile(FsFile file) {
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectNameAction.RenameFile)) {
                return false;
            }
            SelectNameAction.RenameFile other = (SelectNameAction.RenameFile) obj;
            return Intrinsics.areEqual(this.file, other.file);
        }

        public int hashCode() {
            return this.file.hashCode();
        }

        public String toString() {
            return "RenameFile(file=" + this.file + ")";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            // Hands the whole layout to FsFile, and RenameFileCreator reads it back the same way.
            this.file.writeToParcel(parcel, i);
        }
    }
}
