package com.evvitia.filesystems.file.operations.conflict

abstract class FileOperationConflict {
    /**
     * Volatile so a resolution set on one thread is seen by others.
     */
    @Volatile
    var isResolved: Boolean = false
}
