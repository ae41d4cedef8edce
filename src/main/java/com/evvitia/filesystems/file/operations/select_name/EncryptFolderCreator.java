/*
 * Rebuilds an EncryptFolder action from a parcel; the layout is just the folder address, so it
 * stays in step with EncryptFolder.writeToParcel.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.connections.FsUrl;

public final class EncryptFolderCreator implements Parcelable.Creator<SelectNameAction.EncryptFolder> {
    public SelectNameAction.EncryptFolder createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reading anything more here would shift any later data in the same parcel.
        return new SelectNameAction.EncryptFolder(FsUrl.CREATOR.createFromParcel(parcel));
    }

    public SelectNameAction.EncryptFolder[] newArray(int i) {
        return new SelectNameAction.EncryptFolder[i];
    }
}
