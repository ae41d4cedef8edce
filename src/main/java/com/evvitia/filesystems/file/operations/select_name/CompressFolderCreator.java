/*
 * Rebuilds a CompressFolder action from a parcel by reading back the single folder address that
 * its writeToParcel wrote, so the two must keep the same layout.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.connections.FsUrl;

public final class CompressFolderCreator implements Parcelable.Creator<SelectNameAction.CompressFolder> {
    public SelectNameAction.CompressFolder createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads nothing but the URL, using the URL type's own creator.
        return new SelectNameAction.CompressFolder(FsUrl.CREATOR.createFromParcel(parcel));
    }

    public SelectNameAction.CompressFolder[] newArray(int i) {
        return new SelectNameAction.CompressFolder[i];
    }
}
