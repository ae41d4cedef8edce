/*
 * Declares the file operations that callers run against FsUrl locations: resolving, listing and
 * paging, creating, deleting, copying, moving, renaming, sizing, setting permissions and reading
 * chunks. Most calls take an OperationProgress or FileOperationProgress. An operation id links
 * getOperationState, setCancelled and cancelOperation to a running operation. Callers can check
 * isAvailable first.
 */
package com.evvitia.filesystems.operations

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.HomeFolderProperties
import com.evvitia.filesystems.file.operations.FileOperationProgress
import com.evvitia.filesystems.file.operations.FileOperationState
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.miravia.api.exception.GSEmptyFileNameException
import com.evvitia.miravia.api.exception.GSFileAlreadyExistException
import com.evvitia.miravia.api.exception.GSFileNameContainsWrongSymbolsException
import com.evvitia.lib_util.SibErrorInfo

interface FsOperationsApi {
    /**
     * The result is nullable, so callers must handle an id that has no state.
     */
    fun getOperationState(operationId: Long): FileOperationState?
    fun setCancelled(operationId: Long, cancelled: Boolean)
    fun cancelOperation(operationId: Long)
    fun resolveFile(url: FsUrl, progress: OperationProgress): FsFile
    @Throws(GSEmptyFileNameException::class, GSFileAlreadyExistException::class, GSFileNameContainsWrongSymbolsException::class)
    fun createFolder(url: FsUrl, name: String, progress: FileOperationProgress)
    @Throws(GSEmptyFileNameException::class, GSFileAlreadyExistException::class, GSFileNameContainsWrongSymbolsException::class)
    fun createFile(url: FsUrl, name: String, progress: OperationProgress)
    fun listFiles(url: FsUrl, progress: OperationProgress): List<FsFile>
    /**
     * Takes the current FilesPage and a direction flag and returns another FilesPage, so paging is
     * driven by repeated calls.
     */
    fun fetchNextPage(currentPage: FilesPage, forward: Boolean, progress: OperationProgress): FilesPage
    fun deleteFiles(parentUrl: FsUrl, names: Array<String>, progress: FileOperationProgress)
    fun copyFiles(sourceUrl: FsUrl, fileNames: Array<String>, targetUrl: FsUrl, overWriteExisting: Boolean, progress: FileOperationProgress)
    fun moveFiles(sourceUrl: FsUrl, targetUrl: FsUrl, progress: OperationProgress)
    @Throws(GSEmptyFileNameException::class, GSFileAlreadyExistException::class, GSFileNameContainsWrongSymbolsException::class)
    fun renameFile(sourceParentUrl: FsUrl, fileUrl: FsUrl, newName: String, conflictsResolution: FileOperationProgress)
    fun getHomeFolderProperties(url: FsUrl, progress: OperationProgress): HomeFolderProperties?
    fun calculateSize(url: FsUrl, progress: OperationProgress): Long
    fun setPermissions(url: FsUrl, name: String, mode: Int, accessFlags: Int, progress: OperationProgress): Boolean
    /**
     * The file position and the array position are separate: offset is a Long into the file and
     * bytesOffset an Int into bytes, and errors are reported through errorInfo.
     */
    fun readChunk(fileId: Long, offset: Long, length: Int, bytes: ByteArray, bytesOffset: Int, errorInfo: SibErrorInfo): Int
    val isAvailable: Boolean
}
