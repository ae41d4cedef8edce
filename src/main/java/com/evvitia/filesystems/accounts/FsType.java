/*
 * Enumerates the file system kinds, each tied to its URL scheme prefix, trailing "://" included.
 * isGstp and isLocalFile check the constant against a fixed group (three types and two types), and
 * usesGenericErrors and getRequiresSignIn are derived from those two checks. FsTypeLookup turns a
 * scheme string back into its constant.
 */
package com.evvitia.filesystems.accounts;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.util.Objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FsType {
    GSTP("gstp://"),
    GSTPS("gstps://"),
    LOCAL_UNIX("file://"),
    LOCAL_DOCUMENT("android://"),
    HOME("home://"),
    QUOTA("qhome://"),
    GSTORE("gstore://"),
    ENCRYPTED("encr://"),
    SMBD("smbd://"),
    SMB("smb://"),
    AFPD("afpd://"),
    MEDIA_DEVICES("mtp://"),
    GOOGLE_DRIVE("gdrive://"),
    GOOGLE_DRIVES("gdrives://"),
    GOOGLE_TEAM_DRIVE("gteamdrive://"),
    GOOGLE_TEAM_DRIVES("gteamdrives://"),
    GOOGLE_PHOTOS("gphotos://"),
    GOOGLE_CLOUD_STORAGE_JSON("gcp://"),
    GOOGLE_CLOUD_STORAGE_S3("gcs://"),
    ICLOUD_DRIVE("icloud://"),
    ICLOUD_PHOTOS("iphotos://"),
    AMAZON_S3("s3s://"),
    AMAZON_CLOUD_DRIVE("amazoncd://"),
    DROPBOX("dropbox://"),
    BOX("box://"),
    BACKBLAZE("backblaze://"),
    ONE_DRIVE("msgraph://"),
    AZURE_BLOBS_S("azures://"),
    AZURE_FILES("azurefiles://"),
    MEGA("mega://"),
    PCLOUD("pcloud://"),
    SFTP("sftp://"),
    FTP("ftp://"),
    FTPS("ftps://"),
    WEBDAV("http://"),
    WEBDAVS("https://"),
    GOOGLE_DOCS("gdocs3://"),
    ONE_FILE("onefile://");

    /**
     * Holds the full prefix with "://", so a bare name such as "smb" never matches in
     * findByPrefix.
     */
    private final String scheme;

    FsType(String scheme) {
        this.scheme = scheme;
    }

    public final String getScheme() {
        return scheme;
    }

    public final boolean isGstp() {
        // Checks this constant against GSTP, GSTPS and GSTORE only; the other types count as
        // non-GSTP.
        return LifecycleUtilsKt.containsEqual(this, new FsType[]{GSTP, GSTPS, GSTORE});
    }

    public final boolean isLocalFile() {
        return LifecycleUtilsKt.containsEqual(this, new FsType[]{LOCAL_UNIX, LOCAL_DOCUMENT});
    }

    /**
     * Remote file systems that the engine does not serve with its own protocol report only
     * generic errors.
     */
    public final boolean usesGenericErrors() {
        // For example, SMB is in neither group, so it reports generic errors, while LOCAL_UNIX and
        // GSTPS do not.
        return !isGstp() && !isLocalFile();
    }

    /**
     * The vendor's own types need the signed-in user account.
     */
    public final boolean getRequiresSignIn() {
        return isGstp();
    }

    /**
     * No Hadoop scheme stands in this enum, so no type is one.
     */
    public final boolean isHadoop() {
        return false;
    }

    private static final EnumEntries<FsType> entries = EnumEntriesKt.enumEntries(values());

    public static final FsTypeLookup LOOKUP = new FsTypeLookup();

    public static final class FsTypeLookup {

        private FsTypeLookup() {}

        public final FsType findByPrefix(String prefix) {
            for (FsType type : FsType.values()) {
                if (type.getScheme().equals(prefix)) {
                    return type;
                }
            }
            return null;
        }

        public final FsType requireByPrefix(String prefix) {
            // Throws NullPointerException when no scheme matches, unlike findByPrefix, which
            // returns null.
            return Objects.requireNonNull(findByPrefix(prefix));
        }
    }
}
