/*
 * Sixteen account kinds; edit view models pass one to their base class, as
 * FsAccountAzureFilesViewModel does with AzureFiles.
 */
package com.evvitia.miravia.filesystems.accounts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FsAccountType {
    GsConnect,
    GsStorage,
    Smb,
    Afp,
    Sftp,
    Ftps,
    Mega,
    Webdav,
    Amazon,
    Pcloud,
    ICloud,
    IPhotos,
    Backblaze,
    AzureFiles,
    AzureBlobs,
    GcsS3;

    private static final EnumEntries<FsAccountType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
