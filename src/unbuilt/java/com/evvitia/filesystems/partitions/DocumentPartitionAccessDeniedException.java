package com.evvitia.filesystems.partitions;

import T7.f_2;

/**
 * Carries the denied path so handlers can report which document location was refused.
 */
public final class DocumentPartitionAccessDeniedException extends PartitionException {
    public final String path;

    public DocumentPartitionAccessDeniedException(String str) {
        super("Access to a document partition is denied");
        f_2.e("path", str);
        this.path = str;
    }
}
