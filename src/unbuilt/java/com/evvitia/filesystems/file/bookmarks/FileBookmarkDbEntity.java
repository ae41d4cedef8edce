package com.evvitia.filesystems.file.bookmarks;

import app.parcel.ParcelableCreator;

import helpers.TextHashHelpers;

import T7.f_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bookmark record whose equality, hash and parcel form all cover the same nine fields.
 */
public final class FileBookmarkDbEntity implements Parcelable {
    /**
     * Whatever reads a parcel back must consume fields in exactly the order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<FileBookmarkDbEntity> CREATOR = new ParcelableCreator(4);
    public final String accountId;
    public final String accountName;
    public final String bookmarkName;
    public final String filePath;
    public final String fullUrl;
    public final String mimeType;
    public final String rootName;
    public final String rootUrl;
    public final boolean specialRoot;

    public FileBookmarkDbEntity(String bookmarkName, String mimeType, String fullUrl, String rootUrl, String filePath, String accountId, String accountName, String rootName, boolean specialRoot) {
        f_2.e("bookmarkName", bookmarkName);
        f_2.e("mimeType", mimeType);
        f_2.e("fullUrl", fullUrl);
        f_2.e("rootUrl", rootUrl);
        f_2.e("filePath", filePath);
        f_2.e("accountId", accountId);
        f_2.e("accountName", accountName);
        f_2.e("rootName", rootName);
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

    /**
     * Every field takes part, so two bookmarks that differ only in name or only in specialRoot are
     * not equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBookmarkDbEntity)) {
            return false;
        }
        FileBookmarkDbEntity fileBookmarkDbEntity = (FileBookmarkDbEntity) obj;
        if (!f_2.a(this.bookmarkName, fileBookmarkDbEntity.bookmarkName)) {
            return false;
        }
        if (!f_2.a(this.mimeType, fileBookmarkDbEntity.mimeType)) {
            return false;
        }
        if (!f_2.a(this.fullUrl, fileBookmarkDbEntity.fullUrl)) {
            return false;
        }
        if (!f_2.a(this.rootUrl, fileBookmarkDbEntity.rootUrl)) {
            return false;
        }
        if (!f_2.a(this.filePath, fileBookmarkDbEntity.filePath)) {
            return false;
        }
        if (!f_2.a(this.accountId, fileBookmarkDbEntity.accountId)) {
            return false;
        }
        if (!f_2.a(this.accountName, fileBookmarkDbEntity.accountName)) {
            return false;
        }
        if (!f_2.a(this.rootName, fileBookmarkDbEntity.rootName)) {
            return false;
        }
        return this.specialRoot == fileBookmarkDbEntity.specialRoot;
    }

    /**
     * Uses the same fields as equals so that equal bookmarks hash alike; 1231 and 1237 are the
     * values Boolean.hashCode gives for true and false.
     */
    public final int hashCode() {
        return TextHashHelpers.combineHash(TextHashHelpers.combineHash(TextHashHelpers.combineHash(TextHashHelpers.combineHash(TextHashHelpers.combineHash(TextHashHelpers.combineHash(TextHashHelpers.combineHash(this.bookmarkName.hashCode() * 31, 31, this.mimeType), 31, this.fullUrl), 31, this.rootUrl), 31, this.filePath), 31, this.accountId), 31, this.accountName), 31, this.rootName) + (this.specialRoot ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = TextHashHelpers.newBuilder("FileBookmarkDbEntity(bookmarkName=", this.bookmarkName, ", mimeType=", this.mimeType, ", fullUrl=");
        TextHashHelpers.appendAll(sb, this.fullUrl, ", rootUrl=", this.rootUrl, ", filePath=");
        TextHashHelpers.appendAll(sb, this.filePath, ", accountId=", this.accountId, ", accountName=");
        TextHashHelpers.appendAll(sb, this.accountName, ", rootName=", this.rootName, ", specialRoot=");
        sb.append(this.specialRoot);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The order here is the wire format: eight strings, then specialRoot. Reordering, adding or
     * removing a field breaks reading of parcels in the old order.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        f_2.e("dest", parcel);
        parcel.writeString(this.bookmarkName);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.fullUrl);
        parcel.writeString(this.rootUrl);
        parcel.writeString(this.filePath);
        parcel.writeString(this.accountId);
        parcel.writeString(this.accountName);
        parcel.writeString(this.rootName);
        // The boolean goes out as an int, 1 or 0, and has to be read back as an int.
        parcel.writeInt(this.specialRoot ? 1 : 0);
    }

    /**
     * No file descriptors are carried, so no content flags are set.
     */
    public final int describeContents() {
        return 0;
    }
}
