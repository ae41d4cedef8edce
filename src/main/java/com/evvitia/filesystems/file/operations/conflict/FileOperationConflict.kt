package com.evvitia.filesystems.file.operations.conflict

abstract class FileOperationConflict {
    /**
     * Volatile so a resolution set on one thread is seen by others.
     */
    @Volatile
    var isResolved: Boolean = false

    /** True until the user's answer is given. */
    abstract fun isPending(): Boolean
}
