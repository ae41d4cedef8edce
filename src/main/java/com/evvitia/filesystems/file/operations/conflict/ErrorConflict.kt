/*
 * Conflict for a failed file. complete stores the answer in a DeferredResult that getResult waits
 * on, and isPending stays true until that result is completed.
 */
package com.evvitia.filesystems.file.operations.conflict

import com.evvitia.filesystems.util.async.DeferredResult

data class ErrorConflict(val failedFilePath: String, val errorMessage: String) : FileOperationConflict() {

    private val result: DeferredResult<Boolean> = DeferredResult()

    fun getResult(): Boolean {
        return result.waitResult()
    }

    override fun isPending() = !result.isCompleted

    fun complete(value: Boolean) {
        result.complete(value)
    }
}
