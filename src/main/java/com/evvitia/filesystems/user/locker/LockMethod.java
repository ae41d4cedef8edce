/*
 * Lists how the user lock is opened: not at all, by PIN, or by password.
 */
package com.evvitia.filesystems.user.locker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LockMethod {
    None,
    PIN,
    Password;

    private static final EnumEntries<LockMethod> entries = EnumEntriesKt.enumEntries(values());
}
