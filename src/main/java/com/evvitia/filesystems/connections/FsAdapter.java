/*
 * Three adapter kinds, Native, Encrypted and Compressed, also exposed as a Kotlin EnumEntries list
 * through getEntries.
 */
package com.evvitia.filesystems.connections;

public enum FsAdapter {
    Native,
    Encrypted,
    Compressed;

    private static final kotlin.enums.EnumEntries<FsAdapter> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<FsAdapter> getEntries() {
        return $ENTRIES;
    }
}
