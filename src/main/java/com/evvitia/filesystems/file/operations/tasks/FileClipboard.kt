/*
 * Holds the files picked for a later paste, with their task type and the paste options. Every
 * change is announced through stateObservable. setContents replaces the files and type but keeps
 * sourceFolderUrl, while clear resets everything. The list is copy-on-write, and getFiles returns
 * a separate snapshot.
 */
package com.evvitia.filesystems.file.operations.tasks

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.async.MutableObservable
import com.evvitia.filesystems.util.async.PublicObservable
import com.evvitia.filesystems.util.async.asMutableObservable
import java.util.concurrent.CopyOnWriteArrayList

class FileClipboard() {
    val stateObservable: PublicObservable<Unit> = MutableObservable(Unit)
    // Assigning this property notifies the observers of stateObservable.
    private var stateUpdated: Unit by asMutableObservable(stateObservable)
    private val fileList = CopyOnWriteArrayList<FsFile>()
    var type: FileTask.Type? = null
        private set
    var overwrite: Boolean? = null
    var merge: Boolean? = null
    var sourceFolderUrl: FsUrl? = null

    fun clear() {
        type = null
        sourceFolderUrl = null
        overwrite = null
        merge = null
        fileList.clear()
        stateUpdated = Unit
    }

    fun setContents(taskType: FileTask.Type, files: List<FsFile>) {
        // clear() nulls sourceFolderUrl, so it is saved here and put back after the new files are
        // stored.
        val copySourceFolder = sourceFolderUrl
        // clear() also assigns stateUpdated, so observers are notified once here and once more at
        // the end.
        clear()
        fileList.addAll(files)
        type = taskType
        sourceFolderUrl = copySourceFolder
        stateUpdated = Unit
    }


    fun getFiles(): List<FsFile> {
        // A new ArrayList, so changes by the caller do not affect the clipboard.
        return ArrayList(fileList)
    }
}
