/*
 * Enumerates the states a file server reports, from start-up, connecting and a UPnP step through
 * request and response outcomes.
 */
package com.evvitia.filesystems.file.server;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileServerStatus {
    Init,
    Connecting,
    Upnp,
    Disconnected,
    Connected,
    RequestReceived,
    ResponseError,
    ResponseOk,
    Last;

    private static final EnumEntries<FileServerStatus> entries = EnumEntriesKt.enumEntries(values());
}
