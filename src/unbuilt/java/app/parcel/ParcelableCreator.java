/*
 * Rebuilds objects from an android.os.Parcel for a fixed set of types, with the integer kind
 * chosen at construction selecting one branch in both createFromParcel and newArray. The app's
 * file-system types are read as plain field sequences in a fixed order. Most support-library media
 * types hand the parcel to their own constructors. The sign-in and connection types are read as a
 * bounded run of tagged fields through ParcelReader. Both methods must agree on each kind value,
 * and any kind outside 0 to 28 falls to the same final type in each; every branch reads in exactly
 * the order the data was written, since a Parcel carries no field names.
 */
package app.parcel;

import checks.NullChecks;

import resultreceiver.ResultReceiverBinder;
import resultreceiver.ResultReceiverProxy;
import resultreceiver.ResultReceiverStub;

import safeparcel.ParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.material.badge.BadgeState$State;
import com.evvitia.filesystems.connections.FsRoot;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.bookmarks.FileBookmark;
import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity;
import com.evvitia.filesystems.file.browser.FileBrowserRoot;
import com.evvitia.filesystems.file.browser.HomeFolderProperties;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.miravia.core.filesystem.MiraViaAccount;
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Parcelable.Creator shared by several classes; {@code kind} selects the type that is created.
 */
public final class ParcelableCreator implements Parcelable.Creator {

    /**
     * Fixed at construction and checked on every call, so one instance always produces one type.
     * Values 0 to 28 pick a listed branch; every other value, negative ones included, picks the
     * final default branch.
     */
    public final int kind;

    /**
     * Accepts any int without checking; an unlisted value is not rejected here but maps to the
     * default type in both methods.
     */
    public ParcelableCreator(int i) {
        this.kind = i;
    }

    /**
     * Switches once on kind and returns a new object, with nothing cached. The parcel is left just
     * past the bytes the branch consumed, which matters when one record is read inside another, as
     * cases 1, 3 and 5 do for FsUrl.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // Every field preset here (z, B, C, D and K) is reassigned from the parcel further
                // down, so none of these presets reaches the caller on a successful read.
                BadgeState$State state = new BadgeState$State(0);
                state.z = 255;
                state.B = -2;
                state.C = -2;
                state.D = -2;
                state.K = Boolean.TRUE;
                state.r = parcel.readInt();
                // The nullable Integer fields travel through readSerializable, so a null written
                // on the other side comes back as null rather than 0, at the cost of a serialized
                // object per field instead of a single int.
                state.s = (Integer) parcel.readSerializable();
                state.t = (Integer) parcel.readSerializable();
                state.u = (Integer) parcel.readSerializable();
                state.v = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = parcel.readInt();
                state.A = parcel.readString();
                state.B = parcel.readInt();
                state.C = parcel.readInt();
                state.D = parcel.readInt();
                state.F = parcel.readString();
                state.G = parcel.readString();
                state.H = parcel.readInt();
                state.J = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                state.O = (Integer) parcel.readSerializable();
                state.P = (Integer) parcel.readSerializable();
                state.Q = (Integer) parcel.readSerializable();
                // T is read before R and S; the order of these lines, not the letter order, is the
                // wire order, so moving any line shifts every field after it.
                state.T = (Integer) parcel.readSerializable();
                state.R = (Integer) parcel.readSerializable();
                state.S = (Integer) parcel.readSerializable();
                state.K = (Boolean) parcel.readSerializable();
                state.E = (Locale) parcel.readSerializable();
                state.U = (Boolean) parcel.readSerializable();
                return state;
            }
            case 1:
                NullChecks.checkParameter("parcel", parcel);
                // Java evaluates constructor arguments left to right, so the reads happen in the
                // order written: the nested FsUrl, a string, an int flag, a string and an int
                // flag. Any nonzero int becomes true, so 1 and -1 both read as true.
                return new FsRoot(FsUrl.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() != 0,
                        parcel.readString(), parcel.readInt() != 0);
            case 2:
                NullChecks.checkParameter("parcel", parcel);
                // Six strings, then an int, then a flag. Swapping two readString arguments would
                // still compile but would put each value in the other's slot.
                return new FsUrl(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
            case 3:
                NullChecks.checkParameter("parcel", parcel);
                // The FsUrl is read inline between the two strings, with no length prefix of its
                // own, so the second string starts wherever the FsUrl's reads stop.
                return new FileBookmark(parcel.readString(), FsUrl.CREATOR.createFromParcel(parcel),
                        parcel.readString());
            case 4:
                NullChecks.checkParameter("parcel", parcel);
                // Eight strings and one trailing flag. Each string may come back null
                // independently, as readString does for a null that was written.
                return new FileBookmarkDbEntity(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readInt() != 0);
            case 5:
                NullChecks.checkParameter("parcel", parcel);
                // The FsFile is preceded by an int presence flag: 0 gives null and nothing more is
                // read for it, any other value means a full FsFile record follows. The string list
                // after the two flags comes from createStringArrayList, which can also yield null.
                return new FileBrowserRoot(FsUrl.CREATOR.createFromParcel(parcel),
                        (FsFile) (parcel.readInt() != 0 ? FsFile.CREATOR.createFromParcel(parcel) : null),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.createStringArrayList(),
                        parcel.readInt() != 0);
            case 6:
                NullChecks.checkParameter("parcel", parcel);
                // One string and three int flags, read left to right; each flag is true for any
                // nonzero int.
                return new HomeFolderProperties(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0);
            case 7:
                NullChecks.checkParameter("parcel", parcel);
                // Four consecutive longs follow three flags. The optional FsUrl uses the same
                // presence-flag scheme as case 5 with the test written the other way round, so 0
                // still means null.
                return new FsFile(parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readLong(),
                        parcel.readLong(), parcel.readLong(), parcel.readInt() != 0,
                        (FsUrl) (parcel.readInt() == 0 ? null : FsUrl.CREATOR.createFromParcel(parcel)),
                        parcel.readString());
            case 8:
                NullChecks.checkParameter("parcel", parcel);
                // Unlike FsRoot, FileBookmark and FileBrowserRoot, which call FsUrl.CREATOR
                // inline, this FsUrl goes through readParcelable. That call expects the class name
                // to precede the object and uses MiraViaAccount's class loader to resolve it, so
                // the writer must use the matching format.
                return new MiraViaAccount(parcel.readString(), parcel.readInt() != 0,
                        (FsUrl) parcel.readParcelable(MiraViaAccount.class.getClassLoader()));
            case 9: {
                // The returned end offset bounds the loop below. Each local keeps its initial
                // value when its id never appears, so an absent field yields null or false. A
                // repeated id overwrites the earlier value, because the assignment runs on each
                // occurrence.
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList scopes = null;
                String serverClientId = null;
                Account account = null;
                String hostedDomain = null;
                String sessionId = null;
                Bundle extras = null;
                boolean requestsServerAuthCode = false;
                boolean requestsIdToken = false;
                boolean forceRefreshToken = false;
                boolean requestsOfflineAccess = false;
                // The low 16 bits of each header hold the field id
                while (parcel.dataPosition() < end) {
                    // Example: a header of 0x00040003 casts to char 3 and selects
                    // requestsServerAuthCode. The full header, not just the id, is passed
                    // unchanged to the reader call.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        case 2:
                            serverClientId = ParcelReader.createString(parcel, header);
                            continue;
                        case 3:
                            requestsServerAuthCode = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 4:
                            requestsIdToken = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 5:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        case 6:
                            hostedDomain = ParcelReader.createString(parcel, header);
                            continue;
                        case 7:
                            sessionId = ParcelReader.createString(parcel, header);
                            continue;
                        case 8:
                            forceRefreshToken = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 9:
                            extras = ParcelReader.createBundle(parcel, header);
                            continue;
                        case 10:
                            requestsOfflineAccess = ParcelReader.readBoolean(parcel, header);
                            continue;
                        default:
                            // Ids with no case, such as 0 or 11, are handed to skipUnknownField
                            // instead of any local, so they set nothing in the result.
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                // Reached only once dataPosition is no longer below end; it receives the same end
                // the loop used.
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments run in field-id order 1 to 10, so each id lines up with its
                // constructor position.
                return new AuthorizationRequest(scopes, serverClientId, requestsServerAuthCode, requestsIdToken,
                        account, hostedDomain, sessionId, forceRefreshToken, extras, requestsOfflineAccess);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String serverAuthCode = null;
                String accessToken = null;
                String idToken = null;
                ArrayList grantedScopes = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                // Same tagged-field loop as the previous case, with ids 1 to 6. grantedScopes is
                // read as a plain string list here, unlike the typed Scope list read in case 9.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            serverAuthCode = ParcelReader.createString(parcel, header);
                            continue;
                        case 2:
                            accessToken = ParcelReader.createString(parcel, header);
                            continue;
                        case 3:
                            idToken = ParcelReader.createString(parcel, header);
                            continue;
                        case 4:
                            grantedScopes = ParcelReader.createStringList(parcel, header);
                            continue;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header,
                                    GoogleSignInAccount.CREATOR);
                            continue;
                        case 6:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header,
                                    PendingIntent.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AuthorizationResult(serverAuthCode, accessToken, idToken, grantedScopes,
                        googleSignInAccount, pendingIntent);
            }
            case 11: {
                // When its field is absent, versionCode and type stay 0 and bundle stays null.
                int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int type = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        type = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        bundle = ParcelReader.createBundle(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
            }
            case 12: {
                // Only ids 2 and 5 are recognized. Ids 1, 3 and 4 fall into the skip branch, so a
                // parcel carrying them still parses but they set nothing.
                int end = ParcelReader.validateObjectHeader(parcel);
                String consumerPackageName = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        consumerPackageName = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 5) {
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, header,
                                GoogleSignInOptions.CREATOR);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInConfiguration(consumerPackageName, googleSignInOptions);
            }
            case 13:
                // Passes the parcel as is to the type's own constructor, so the read order lives
                // there.
                return new MediaBrowserCompat$MediaItem(parcel);
            case 14: {
                int sdkInt = Build.VERSION.SDK_INT;
                // The framework MediaDescription is read first and then copied field by field into
                // the compat type. A null result returns null before any compat object is built.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence description = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = mediaDescription.getExtras();
                Uri mediaUri;
                if (extras != null) {
                    // The loader is set on extras before getParcelable so the bundle resolves
                    // parcelled classes with it when it unpacks.
                    extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                } else {
                    mediaUri = null;
                }
                // mediaUri is non-null only when extras is non-null, so extras cannot be null
                // inside this block. Example: extras holding just MEDIA_URI and NULL_BUNDLE_FLAG
                // (size 2) become null, while extras holding MEDIA_URI and one other key keep only
                // that key after both removals.
                if (mediaUri != null) {
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // The framework's own media URI is consulted only when the extras supplied none
                // and the device runs API 23 or later, so a URI found in extras takes precedence.
                if (mediaUri == null && sdkInt >= 23) {
                    mediaUri = mediaDescription.getMediaUri();
                }
                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle,
                        description, iconBitmap, iconUri, extras, mediaUri);
                mediaDescriptionCompat.z = createFromParcel;
                return mediaDescriptionCompat;
            }
            case 15:
                return new MediaMetadataCompat(parcel);
            case 16:
                // Reads an int and then a float; since arguments are evaluated left to right, the
                // int must come first in the parcel.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 17:
                return new MediaSessionCompat$QueueItem(parcel);
            case 18: {
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The framework ResultReceiver is rebuilt with its own creator and handed to the
                // new wrapper.
                wrapper.r = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            }
            case 19: {
                // With a null class loader, the inner object's class name must be in the stream
                // ahead of it and must resolve without any loader supplied here.
                Parcelable inner = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(inner);
            }
            case 20: {
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // Five ints are assigned in the order r, t, u, v, s rather than alphabetically;
                // the parcel must hold them in exactly this sequence.
                info.r = parcel.readInt();
                info.t = parcel.readInt();
                info.u = parcel.readInt();
                info.v = parcel.readInt();
                info.s = parcel.readInt();
                return info;
            }
            case 21:
                return new PlaybackStateCompat(parcel);
            case 22:
                return new ParcelImpl(parcel);
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // When ids 1 to 4 are absent, the result gets 0, 0, null and null.
                int versionCode = 0;
                int statusCode = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        statusCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header,
                                PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        message = ParcelReader.createString(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                int oldVersion = 0;
                // version starts at -1 rather than 0, so a parcel without field 3 yields -1 while
                // a missing field 2 yields 0.
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        oldVersion = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        version = ParcelReader.readLong(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes (oldVersion, version, name), which differs from the id
                // order of 1 name, 2 oldVersion and 3 version, so ids map to locals, not to
                // argument positions.
                return new Feature(oldVersion, version, name);
            }
            case 25: {
                // Six ids are mapped here, with certificateBinder as id 4. Case 27 uses the same
                // variable names under different ids, so the id tables of the two branches cannot
                // be interchanged.
                int end = ParcelReader.validateObjectHeader(parcel);
                String packageName = null;
                IBinder certificateBinder = null;
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                boolean chimeraPackage = false;
                boolean includeHiddenKeys = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            packageName = ParcelReader.createString(parcel, header);
                            continue;
                        case 2:
                            allowTestKeys = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 3:
                            ignoreTestKeysOverride = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 4:
                            certificateBinder = ParcelReader.readIBinder(parcel, header);
                            continue;
                        case 5:
                            chimeraPackage = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case 6:
                            includeHiddenKeys = ParcelReader.readBoolean(parcel, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzo(packageName, allowTestKeys, ignoreTestKeysOverride, certificateBinder, chimeraPackage,
                        includeHiddenKeys);
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // enabled is field id 1 but becomes the last constructor argument.
                boolean enabled = false;
                String packageName = null;
                int firstCode = 0;
                int secondCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        enabled = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 2) {
                        packageName = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        firstCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 4) {
                        secondCode = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor order (packageName, firstCode, secondCode, enabled) differs from
                // field ids 2, 3, 4 and 1.
                return new zzq(packageName, firstCode, secondCode, enabled);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String packageName = null;
                // Compared with case 25, the binder is id 2, allowTestKeys is id 3 and
                // ignoreTestKeysOverride is id 4, and ids 5 and 6 are not recognized.
                IBinder certificateBinder = null;
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        packageName = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        certificateBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 3) {
                        allowTestKeys = ParcelReader.readBoolean(parcel, header);
                    } else if (fieldId == 4) {
                        ignoreTestKeysOverride = ParcelReader.readBoolean(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzs(packageName, certificateBinder, allowTestKeys, ignoreTestKeysOverride);
            }
            case 28: {
                android.support.v4.os.ResultReceiver receiver = new android.support.v4.os.ResultReceiver();
                // A null binder leaves resultReceiver null, and that null is stored on the
                // receiver as is.
                IBinder binder = parcel.readStrongBinder();
                int transactionCode = ResultReceiverStub.TRANSACTION_CODE;
                ResultReceiverBinder resultReceiver = null;
                if (binder != null) {
                    // Use the local object when in the same process, else wrap the remote binder
                    IInterface localInterface = binder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ResultReceiverBinder) {
                        resultReceiver = (ResultReceiverBinder) localInterface;
                    } else {
                        // A proxy holding the raw binder is built when the binder yields no
                        // matching object in this process.
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        resultReceiver = proxy;
                        proxy.remote = binder;
                    }
                }
                receiver.r = resultReceiver;
                return receiver;
            }
            default:
                // Reached for every kind not listed above, including negative values and anything
                // above 28. It reads five strings in order.
                NullChecks.checkParameter("parcel", parcel);
                return new FsAccountAfp(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString());
        }
    }

    /**
     * Mirrors createFromParcel case for case, so each array's element type matches the created
     * type. A negative size throws NegativeArraySizeException, as any Java array creation does.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new BadgeState$State[i];
            case 1:
                return new FsRoot[i];
            case 2:
                return new FsUrl[i];
            case 3:
                return new FileBookmark[i];
            case 4:
                return new FileBookmarkDbEntity[i];
            case 5:
                return new FileBrowserRoot[i];
            case 6:
                return new HomeFolderProperties[i];
            case 7:
                return new FsFile[i];
            case 8:
                return new MiraViaAccount[i];
            case 9:
                return new AuthorizationRequest[i];
            case 10:
                return new AuthorizationResult[i];
            case 11:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 12:
                return new SignInConfiguration[i];
            case 13:
                return new MediaBrowserCompat$MediaItem[i];
            case 14:
                return new MediaDescriptionCompat[i];
            case 15:
                return new MediaMetadataCompat[i];
            case 16:
                return new RatingCompat[i];
            case 17:
                return new MediaSessionCompat$QueueItem[i];
            case 18:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 19:
                return new MediaSessionCompat$Token[i];
            case 20:
                return new ParcelableVolumeInfo[i];
            case 21:
                return new PlaybackStateCompat[i];
            case 22:
                return new ParcelImpl[i];
            case 23:
                return new ConnectionResult[i];
            case 24:
                return new Feature[i];
            case 25:
                return new zzo[i];
            case 26:
                return new zzq[i];
            case 27:
                return new zzs[i];
            case 28:
                return new android.support.v4.os.ResultReceiver[i];
            default:
                // Uses the same fallback as createFromParcel, so an unlisted kind maps to the same
                // type in both methods.
                return new FsAccountAfp[i];
        }
    }
}
