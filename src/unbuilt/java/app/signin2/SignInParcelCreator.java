package app.signin2;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import util.ParcelReader;

// kind 0 creates GoogleSignInAccount, 1 GoogleSignInOptions, anything else SignInAccount
public final class SignInParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SignInParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new GoogleSignInAccount[size];
            case 1:
                return new GoogleSignInOptions[size];
            default:
                return new SignInAccount[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                int end = ParcelReader.readHeader(parcel);
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                Uri uri = null;
                String stringField7 = null;
                String stringField9 = null;
                ArrayList scopes = null;
                String stringField11 = null;
                String stringField12 = null;
                long longField8 = 0L;
                int intField1 = 0;

                while (true) {
                    if (parcel.dataPosition() >= end) {
                        ParcelReader.finishHeader(parcel, end);
                        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
                    }

                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intField1 = ParcelReader.readIntField(parcel, header);
                            break;
                        case '\u0002':
                            stringField2 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\u0003':
                            stringField3 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\u0004':
                            stringField4 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\u0005':
                            stringField5 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\u0006':
                            uri = (Uri) ParcelReader.readParcelableField(parcel, header, Uri.CREATOR);
                            break;
                        case '\u0007':
                            stringField7 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\b':
                            longField8 = ParcelReader.readLongField(parcel, header);
                            break;
                        case '\t':
                            stringField9 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\n':
                            scopes = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR);
                            break;
                        case '\u000b':
                            stringField11 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\f':
                            stringField12 = ParcelReader.readStringField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList extensions = null;
                ArrayList scopes = null;
                Account account = null;
                String stringField7 = null;
                String stringField8 = null;
                String stringField10 = null;
                int intField1 = 0;
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;

                while (true) {
                    if (parcel.dataPosition() >= end) {
                        ParcelReader.finishHeader(parcel, end);
                        return new GoogleSignInOptions(intField1, scopes, account, flag4, flag5, flag6, stringField7, stringField8, GoogleSignInOptions.d(extensions), stringField10);
                    }

                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intField1 = ParcelReader.readIntField(parcel, header);
                            break;
                        case '\u0002':
                            scopes = ParcelReader.readTypedListField(parcel, header, Scope.CREATOR);
                            break;
                        case '\u0003':
                            account = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                            break;
                        case '\u0004':
                            flag4 = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case '\u0005':
                            flag5 = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case '\u0006':
                            flag6 = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case '\u0007':
                            stringField7 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\b':
                            stringField8 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\t':
                            extensions = ParcelReader.readTypedListField(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            stringField10 = ParcelReader.readStringField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
            }
            default: {
                int end = ParcelReader.readHeader(parcel);
                String stringField4 = "";
                GoogleSignInAccount account = null;
                String stringField8 = "";

                while (true) {
                    if (parcel.dataPosition() >= end) {
                        ParcelReader.finishHeader(parcel, end);
                        return new SignInAccount(stringField4, account, stringField8);
                    }

                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0004':
                            stringField4 = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\u0007':
                            account = (GoogleSignInAccount) ParcelReader.readParcelableField(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case '\b':
                            stringField8 = ParcelReader.readStringField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
            }
        }
    }
}
