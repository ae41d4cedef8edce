/*
 * Holds one saved bookmark for a file: its display name, MIME type, full and root URLs, path,
 * owning account and root, and a special-root flag, all fixed at construction. It moves between
 * Android components as a Parcelable. writeToParcel writes the eight strings and then the flag,
 * and CREATOR reads them back in the same order into the constructor, whose parameter order
 * matches the write order. equals and hashCode both cover all nine fields, so bookmarks with equal
 * values act as one key in sets and maps.
 */
package com.evvitia.filesystems.file.bookmarks;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class FileBookmarkDbEntity implements Parcelable {
    public static final Parcelable.Creator<FileBookmarkDbEntity> CREATOR = new Parcelable.Creator<FileBookmarkDbEntity>() {
        @Override
        public FileBookmarkDbEntity createFromParcel(Parcel parcel) {
            // The reads must follow the exact order of writeToParcel. If two writes are swapped
            // without swapping the reads here, fields such as fullUrl and rootUrl are silently
            // mixed up. A null string read from the parcel makes the constructor throw.
            return new FileBookmarkDbEntity(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public FileBookmarkDbEntity[] newArray(int size) {
            return new FileBookmarkDbEntity[size];
        }
    };
    public final String accountId;
    public final String accountName;
    public final String bookmarkName;
    public final String filePath;
    public final String fullUrl;
    public final String mimeType;
    public final String rootName;
    public final String rootUrl;
    public final boolean specialRoot;

    /**
     * Every string must be non-null; the Kotlin intrinsics throw on a null argument and name the
     * parameter.
     */
    public FileBookmarkDbEntity(String bookmarkName, String mimeType, String fullUrl, String rootUrl, String filePath, String accountId, String accountName, String rootName, boolean specialRoot) {
        Intrinsics.checkNotNullParameter(bookmarkName, "bookmarkName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(fullUrl, "fullUrl");
        Intrinsics.checkNotNullParameter(rootUrl, "rootUrl");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(rootName, "rootName");
        this.bookmarkName = bookmarkName;
        this.mimeType = mimeType;
        this.fullUrl = fullUrl;
        this.rootUrl = rootUrl;
        this.filePath = filePath;
        this.accountId = accountId;
        this.accountName = accountName;
        this.rootName = rootName;
        this.specialRoot = specialRoot;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBookmarkDbEntity)) {
            return false;
        }
        FileBookmarkDbEntity fileBookmarkDbEntity = (FileBookmarkDbEntity) obj;
        if (!Intrinsics.areEqual(this.bookmarkName, fileBookmarkDbEntity.bookmarkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, fileBookmarkDbEntity.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullUrl, fileBookmarkDbEntity.fullUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootUrl, fileBookmarkDbEntity.rootUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, fileBookmarkDbEntity.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, fileBookmarkDbEntity.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountName, fileBookmarkDbEntity.accountName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootName, fileBookmarkDbEntity.rootName)) {
            return false;
        }
        return this.specialRoot == fileBookmarkDbEntity.specialRoot;
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals, using the multiplier 31 and letting the
        // int overflow and wrap. The flag adds 1231 for true or 1237 for false, the same values
        // Boolean.hashCode uses.
        int hash = this.bookmarkName.hashCode();
        hash = hash * 31 + this.mimeType.hashCode();
        hash = hash * 31 + this.fullUrl.hashCode();
        hash = hash * 31 + this.rootUrl.hashCode();
        hash = hash * 31 + this.filePath.hashCode();
        hash = hash * 31 + this.accountId.hashCode();
        hash = hash * 31 + this.accountName.hashCode();
        hash = hash * 31 + this.rootName.hashCode();
        return hash * 31 + (this.specialRoot ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FileBookmarkDbEntity(bookmarkName=").append(this.bookmarkName)
                .append(", mimeType=").append(this.mimeType).append(", fullUrl=").append(this.fullUrl)
                .append(", rootUrl=").append(this.rootUrl).append(", filePath=").append(this.filePath)
                .append(", accountId=").append(this.accountId).append(", accountName=").append(this.accountName)
                .append(", rootName=").append(this.rootName).append(", specialRoot=");
        sb.append(this.specialRoot);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The flags argument i is not used, so the output is the same for every write context.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.bookmarkName);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.fullUrl);
        parcel.writeString(this.rootUrl);
        parcel.writeString(this.filePath);
        parcel.writeString(this.accountId);
        parcel.writeString(this.accountName);
        parcel.writeString(this.rootName);
        // The flag is stored as 1 or 0, and CREATOR turns any nonzero int back into true.
        parcel.writeInt(this.specialRoot ? 1 : 0);
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    public final int describeContents() {
        return 0;
    }
}
