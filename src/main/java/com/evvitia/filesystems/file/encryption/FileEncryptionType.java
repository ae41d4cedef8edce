/*
 * Lists a file's encryption choice: none, ZipCrypto or AES-256.
 */
package com.evvitia.filesystems.file.encryption;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileEncryptionType {
    None,
    ZipCrypto,
    Aes256;

    private static final EnumEntries<FileEncryptionType> entries = EnumEntriesKt.enumEntries(values());
}
