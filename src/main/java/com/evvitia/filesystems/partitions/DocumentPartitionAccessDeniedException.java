/*
 * Signals that access to a document partition was refused, and keeps the refused path for whoever
 * catches it.
 */
package com.evvitia.filesystems.partitions;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentPartitionAccessDeniedException extends PartitionException {
    public final String path;

    public DocumentPartitionAccessDeniedException(String str) {
        super("Access to a document partition is denied");
        Intrinsics.checkNotNullParameter(str, "path");
        this.path = str;
    }
}
