/*
 * Lets one task's worker thread hand a file-name conflict to whoever resolves it and wait for the
 * answer. askOverwrite stores the file name and the source and destination files, unless an
 * earlier answer was remembered. onItemNewNameRequired builds a Conflict from those stored values,
 * keeps it for getConflict, and blocks until it resolves. The caller gets back an action code and,
 * for CREATE_NEW, the rebuilt destination path in newName. askOverwrite must run first, or
 * onItemNewNameRequired returns FAIL.
 */
package com.evvitia.miravia.operationtask.conflict

import androidx.lifecycle.d0
import com.evvitia.miravia.api.core.GSFile
import com.evvitia.miravia.operationtask.conflict.model.Conflict
import com.evvitia.miravia.operationtask.conflict.model.ConflictInfo
import com.evvitia.lib_util.Logger
import java.io.File
import kotlinx.coroutines.runBlocking

internal class TaskConflictHandler(
    private val taskId: Long,
    private val conflictTaskIdPublisher: d0<Long>
) {
    /**
     * Full destination path set by the last CREATE_NEW resolution; clear resets it to null.
     */
    var newName: String? = null

    private var conflict: Conflict? = null

    private var fileName: String? = null
    private var sourceFile: GSFile? = null
    private var destinationFile: GSFile? = null

    /**
     * Set only when a resolution other than CREATE_NEW asks to be remembered. After that,
     * askOverwrite returns its code at once and stores nothing.
     */
    private var rememberedAction: ConflictAction? = null

    private fun setConflict(value: Conflict) {
        conflict = value
        conflictTaskIdPublisher.m(taskId)
    }

    fun getConflict(): Conflict? {
        return conflict
    }

    fun askOverwrite(filename: String, sourceFile: GSFile?, destinationFile: GSFile?): Long {
        Logger.log(TAG, "askOverwrite filename: $filename source: $sourceFile destination: $destinationFile")

        rememberedAction?.let {
            return it.code()
        }

        fileName = filename
        this.sourceFile = sourceFile
        this.destinationFile = destinationFile
        return ConflictAction.CREATE_NEW.code()
    }

    fun askContinue(filename: String, errorMessage: String) {
        Logger.log(TAG, "askContinue $filename $errorMessage")
    }

    fun haveConflict(): Boolean {
        // True only when a conflict exists and is not yet resolved, so it is false before the
        // first conflict.
        return conflict?.isResolved == false
    }

    fun clear() {
        Logger.log(TAG, "clear")
        newName = null
    }

    fun onItemNewNameRequired(existingFilenames: HashSet<String>, destinationPath: String): Long {
        Logger.log(TAG, "onItemNewNameRequired for $destinationPath")

        if (fileName == null) return ConflictAction.FAIL.code()

        val conflictInfo = ConflictInfo(fileName!!, sourceFile, destinationFile, existingFilenames)
        val conflict = Conflict(conflictInfo)
        setConflict(conflict)

        // Blocks the calling thread until the conflict is resolved
        val resolution = runBlocking { conflict.await() }

        if (resolution.action() == ConflictAction.CREATE_NEW) {
            // Only the last path segment is swapped: "/docs/a.txt" with the new name "a (1).txt"
            // gives "/docs/a (1).txt". A null name leaves "/docs/".
            newName = destinationPath.replaceAfterLast(File.separatorChar, resolution.newName() ?: "")
            return resolution.action().code()
        }

        if (resolution.remember()) {
            rememberedAction = resolution.action()
        }

        return resolution.result()
    }

    companion object {
        private const val TAG = "TaskConflictHandler"
    }
}
