/*
 * Rebuilds a ReceiveNewFile action from a parcel, reading the folder address and then the
 * suggested name in the order its writeToParcel wrote them.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.connections.FsUrl;

public final class ReceiveNewFileCreator implements Parcelable.Creator<SelectNameAction.ReceiveNewFile> {
    public SelectNameAction.ReceiveNewFile createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        FsUrl fsUrl = FsUrl.CREATOR.createFromParcel(parcel);
        // If the parcel yields null here, the constructor's not-null check on the name throws.
        String readString = parcel.readString();
        return new SelectNameAction.ReceiveNewFile(fsUrl, readString);
    }

    public SelectNameAction.ReceiveNewFile[] newArray(int i) {
        return new SelectNameAction.ReceiveNewFile[i];
    }
}
