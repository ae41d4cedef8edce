/*
 * Rebuilds AddFsAccountDialog.ScreenArgs from a parcel by reading the count and then one enum name
 * per entry, reversing ScreenArgs.writeToParcel. FsType.valueOf throws IllegalArgumentException
 * for a name it does not know.
 */
package com.evvitia.miravia.filesystems.accounts.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.filesystems.accounts.FsType;

import java.util.ArrayList;

public final class ScreenArgsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(FsType.valueOf(parcel.readString()));
        }
        return new AddFsAccountDialog.ScreenArgs(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AddFsAccountDialog.ScreenArgs[i];
    }
}
