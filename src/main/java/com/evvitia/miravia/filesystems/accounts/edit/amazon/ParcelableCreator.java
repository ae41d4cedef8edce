/*
 * Rebuilds account objects from a Parcel. The kind fixed at construction selects both the
 * constructor that read calls and the array type that newArray returns. The second constructor
 * skips the switch entirely and hands the parcel to the supplied function. Parcels are read
 * sequentially with no field names, so every case must consume values in exactly the order they
 * were written.
 */
package com.evvitia.miravia.filesystems.accounts.edit.amazon;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvitia.miravia.filesystems.accounts.edit.ftps.FsAccountFtps;
import com.evvitia.miravia.filesystems.accounts.edit.gcss3.FsAccountGcsS3;
import com.evvitia.miravia.filesystems.accounts.edit.iphotos.FsAccountIPhotos;
import com.evvitia.miravia.filesystems.accounts.edit.mega.FsAccountMega;
import com.evvitia.miravia.filesystems.accounts.edit.sftp.FsAccountSftp;
import com.evvitia.miravia.filesystems.accounts.edit.smb.FsAccountSmb;

import kotlin.jvm.functions.Function1;

/**
 * Parcelable.Creator shared by the account parcels: {@code kind} selects the class it reads back, in
 * the order each class's writeToParcel writes its fields; or a reader function does the reading.
 */
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    /**
     * Handled values are 0, 4, 5, 9, 10, 12 and 13. Any other value makes read throw and makes
     * newArray return Object[].
     */
    public final int kind;
    /**
     * This is null for the kind constructor. When it is set, createFromParcel uses it instead of
     * the switch.
     */
    private final Function1<Parcel, T> reader;

    public ParcelableCreator(int kind) {
        this.kind = kind;
        this.reader = null;
    }

    public ParcelableCreator(Function1<Parcel, T> reader) {
        // -1 matches no case. With a reader, createFromParcel never reaches read, and newArray
        // falls to the default.
        this.kind = -1;
        this.reader = reader;
    }

    /**
     * A boolean is stored as one int: 0 gives false and any other value, such as 1 or -1, gives
     * true.
     */
    private static boolean bool(Parcel p) {
        return p.readInt() != 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel p) {
        // Java evaluates constructor arguments left to right, so the reads below happen in
        // argument order.
        return reader != null ? reader.invoke(p) : (T) read(p);
    }

    private Object read(Parcel p) {
        switch (kind) {
            case 0:
                // This consumes 16 values: five strings, seven booleans, three strings, then one
                // int.
                return new FsAccountAmazon(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                        bool(p), bool(p), bool(p), bool(p), bool(p), bool(p), bool(p),
                        p.readString(), p.readString(), p.readString(), p.readInt());
            case 4:
                // This consumes five strings, then eleven booleans.
                return new FsAccountFtps(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                        bool(p), bool(p), bool(p), bool(p), bool(p), bool(p), bool(p), bool(p), bool(p), bool(p), bool(p));
            case 5:
                return new FsAccountGcsS3(p.readString(), p.readString(), p.readString(), p.readString(), p.readString());
            case 9:
                return new FsAccountIPhotos(p.readString(), p.readString(), p.readString(), bool(p));
            case 10:
                return new FsAccountMega(p.readString(), p.readString(), p.readString(), p.readString());
            case 12:
                // This consumes six strings, then one boolean.
                return new FsAccountSftp(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                        p.readString(), bool(p));
            case 13:
                return new FsAccountSmb(p.readString(), p.readString(), p.readString(), p.readString(), p.readString());
            default:
                // For example, kind 3 throws with the message "kind 3".
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // Because of erasure, this cast is not checked at runtime.
        return (T[]) array(size);
    }

    private Object[] array(int size) {
        switch (kind) {
            case 0: return new FsAccountAmazon[size];
            case 4: return new FsAccountFtps[size];
            case 5: return new FsAccountGcsS3[size];
            case 9: return new FsAccountIPhotos[size];
            case 10: return new FsAccountMega[size];
            case 12: return new FsAccountSftp[size];
            case 13: return new FsAccountSmb[size];
            // This is also reached for the reader constructor's kind of -1.
            default: return new Object[size];
        }
    }
}
