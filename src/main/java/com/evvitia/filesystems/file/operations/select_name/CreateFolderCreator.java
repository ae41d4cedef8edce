/*
 * Rebuilds a CreateFolder action from a parcel, reading only the folder address that its
 * writeToParcel wrote.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.connections.FsUrl;

public final class CreateFolderCreator implements Parcelable.Creator<SelectNameAction.CreateFolder> {
    public SelectNameAction.CreateFolder createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new SelectNameAction.CreateFolder(FsUrl.CREATOR.createFromParcel(parcel));
    }

    /**
     * The platform calls this when it needs an array of these actions; every slot starts null.
     */
    public SelectNameAction.CreateFolder[] newArray(int i) {
        return new SelectNameAction.CreateFolder[i];
    }
}
