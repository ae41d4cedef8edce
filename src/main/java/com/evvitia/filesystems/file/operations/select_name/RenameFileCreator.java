/*
 * Rebuilds a RenameFile action from a parcel, handing the whole read to the file type's own
 * creator, which mirrors RenameFile.writeToParcel.
 */
package com.evvitia.filesystems.file.operations.select_name;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.file.operations.FsFile;

public final class RenameFileCreator implements Parcelable.Creator<SelectNameAction.RenameFile> {
    public SelectNameAction.RenameFile createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The check above throws at once on a null parcel, before the file read starts.
        return new SelectNameAction.RenameFile(FsFile.CREATOR.createFromParcel(parcel));
    }

    public SelectNameAction.RenameFile[] newArray(int i) {
        return new SelectNameAction.RenameFile[i];
    }
}
