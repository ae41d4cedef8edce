package com.evvitia.filesystems.connections;

/**
 * FsAdapter's own entries list is built once from values(), so every getEntries call returns the
 * same object.
 */
public enum FsAdapter {
    Native,
    Encrypted,
    Compressed;

    private static final L7.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static L7.a_2 getEntries() {
        return $ENTRIES;
    }
}
