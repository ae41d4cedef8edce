/*
 * Implements the filesystem operations interface as a thin layer over GoodSyncLib, with each
 * method forwarding its arguments to one engine call. The engine records failures on the progress
 * object it is given instead of throwing, so the check that follows the engine call is what turns
 * a failure into an exception for callers. Rename and create calls first map the engine's
 * task-specific error code to a named exception through throwForTaskError. setPermissions and
 * calculateSize take a progress but return the engine's value without checking it, and
 * getOperationState, readChunk and normalizePath return theirs as is.
 */
package com.evvitia.miravia.filesystems.operations

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.browser.HomeFolderProperties
import com.evvitia.filesystems.file.operations.FileOperationProgress
import com.evvitia.filesystems.file.operations.FileOperationState
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.FilesPage
import com.evvitia.filesystems.operations.FsOperationsApi
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.api.exception.GSEmptyFileNameException
import com.evvitia.miravia.api.exception.GSFileAlreadyExistException
import com.evvitia.miravia.api.exception.GSFileNameContainsWrongSymbolsException
import com.evvitia.lib_util.SibErrorInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GsOperationsApi @Inject constructor(): FsOperationsApi {

    /**
     * True while the engine reports that some file is open; the getter asks the engine again on
     * every read.
     */
    override val isAvailable: Boolean
        get() = GoodSyncLib.IsSomeFileOpened()

    override fun resolveFile(fileUrl: FsUrl, progress: OperationProgress): FsFile {
        val file = GoodSyncLib.GetFileInfo(fileUrl, progress)
        progress.throwOnError()

        // The !! relies on throwOnError above having already thrown for any failed lookup; a null
        // result with no recorded error ends in a NullPointerException.
        // The url the engine gives back is the requested one, so the file's root and parent folder
        // are those of the requested url.
        return file!!.run {
            // An entry without a real name takes the name from its url
            if (realName.isEmpty() && fileUrl.path.isNotEmpty()) {
                // Example: an entry with an empty realName at a non-empty path comes back as a
                // copy made from fileUrl.fileName.
                this.copy(fileUrl.fileName)
            } else {
                // An entry whose realName is already set is returned unchanged. So is an empty
                // name at an empty url path, which has no file name to take.
                this
            }
        }
    }

    override fun copyFiles(
        sourceRootUrl: FsUrl,
        sourcePaths: Array<String>,
        targetFolderUrl: FsUrl,
        move: Boolean,
        fileOperationProgress: FileOperationProgress
    ) {
        // The move flag is passed straight through to the engine, and a failure reaches the caller
        // only through the check after this call.
        GoodSyncLib.ExecuteCopyMoveTask(
            sourceRootUrl,
            sourcePaths,
            targetFolderUrl,
            move,
            fileOperationProgress
        )
        fileOperationProgress.throwOnError()
    }

    override fun getOperationState(operationId: Long): FileOperationState? {
        return GoodSyncLib.GetFileOperationState(operationId)
    }

    override fun getHomeFolderProperties(
        folderUrl: FsUrl,
        progress: OperationProgress
    ): HomeFolderProperties? {
        // apply returns the engine's result unchanged, possibly null, once the progress check has
        // passed.
        return GoodSyncLib.GetHomeFolderProperties(folderUrl, progress).apply {
            progress.throwOnError()
        }
    }

    override fun fetchNextPage(
        previousPage: FilesPage,
        isNext: Boolean,
        progress: OperationProgress
    ): FilesPage {
        return GoodSyncLib.LoadNextFilesPage(previousPage, isNext, progress).apply {
            // Every page belongs to the folder of the previous page: the engine builds each
            // entry's url under that folder's url.
            progress.throwOnError()
        }
    }

    @Throws(
        GSEmptyFileNameException::class,
        GSFileAlreadyExistException::class,
        GSFileNameContainsWrongSymbolsException::class
    )
    override fun renameFile(
        oldFileUrl: FsUrl,
        newFileUrl: FsUrl,
        newFileName: String,
        progress: FileOperationProgress
    ) {
        // Goes through throwForTaskError rather than throwOnError, so an empty, badly formed or
        // clashing new name reaches the caller as its own exception type.
        GoodSyncLib.ExecuteRenameFileTask(oldFileUrl, newFileUrl, newFileName, progress)
        throwForTaskError(progress)
    }

    override fun deleteFiles(
        rootUrl: FsUrl,
        filePaths: Array<String>,
        fileOperationProgress: FileOperationProgress
    ) {
        GoodSyncLib.ExecuteDeleteFilesTask(rootUrl, filePaths, fileOperationProgress)
        fileOperationProgress.throwOnError()
    }

    override fun setCancelled(operationId: Long, cancelled: Boolean) {
        // Forwards the flag to the engine's CloseFile for this operation id; no error is checked
        // here.
        GoodSyncLib.CloseFile(operationId, cancelled)
    }

    override fun cancelOperation(operationId: Long) {
        GoodSyncLib.CancelOperationProgress(operationId)
    }

    override fun setPermissions(
        remoteFileUrl: FsUrl,
        localAbsolutePath: String,
        width: Int,
        height: Int,
        progress: OperationProgress
    ): Boolean {
        // Returns the Boolean from the engine's DownloadImageThumbnail directly. progress is
        // handed to the engine but not checked here.
        return GoodSyncLib.DownloadImageThumbnail(
            remoteFileUrl,
            localAbsolutePath,
            width,
            height,
            progress
        )
    }

    override fun calculateSize(fileUrl: FsUrl, progress: OperationProgress): Long {
        // Returns the Long from the engine's OpenFile as is, without checking progress.
        return GoodSyncLib.OpenFile(fileUrl, progress)
    }

    override fun readChunk(
        fileHandle: Long,
        offset: Long,
        length: Int,
        buffer: ByteArray,
        bufferOffset: Int,
        errorInfo: SibErrorInfo
    ): Int {
        // Returns the engine's count from ReadFile. Errors are written into errorInfo rather than
        // a progress object, and nothing here inspects them.
        return GoodSyncLib.ReadFile(fileHandle, offset, length, buffer, bufferOffset, errorInfo)
    }

    override fun listFiles(folderUrl: FsUrl, progress: OperationProgress): List<FsFile> {
        val listFiles = GoodSyncLib.ListFilesInFolder(folderUrl, progress).apply {
            // Each entry's url is built under folderUrl by the engine.
            progress.throwOnError()
        }
        // Copies the engine's result into a List once the progress check has passed.
        return listFiles.toList()
    }

    @Throws(
        GSEmptyFileNameException::class,
        GSFileAlreadyExistException::class,
        GSFileNameContainsWrongSymbolsException::class
    )
    override fun createFolder(
        newFolderUrl: FsUrl,
        newFolderName: String,
        progress: FileOperationProgress
    ) {
        GoodSyncLib.ExecuteCreateFolderTask(newFolderUrl, newFolderName, progress)
        throwForTaskError(progress)
    }

    override fun moveFiles(
        remoteFileUrl: FsUrl,
        localFileUrl: FsUrl,
        progress: OperationProgress
    ) {
        // Hands both urls to the engine's CacheFile and then raises any error it recorded on
        // progress.
        GoodSyncLib.CacheFile(
            remoteFileUrl,
            localFileUrl,
            progress
        )
        progress.throwOnError()
    }

    @Throws(
        GSEmptyFileNameException::class,
        GSFileAlreadyExistException::class,
        GSFileNameContainsWrongSymbolsException::class
    )
    override fun createFile(newFileUrl: FsUrl, newFileName: String, progress: OperationProgress) {
        // Only has the engine check the new path and name; any code it records is turned into an
        // exception by throwForTaskError.
        GoodSyncLib.CheckNewFilePath(newFileUrl, newFileName, progress)
        throwForTaskError(progress)
    }

    fun computeFolderDiskUsage(folderUrl: FsUrl, progress: OperationProgress): Long {
        // Returns the engine's total once the progress check passes; a recorded error throws
        // instead.
        return GoodSyncLib.ComputeFolderDiskUsage(folderUrl, progress).apply {
            progress.throwOnError()
        }
    }

    fun normalizePath(filePath: String): String {
        return GoodSyncLib.NormalizePath(filePath)
    }

    @Throws(
        GSEmptyFileNameException::class,
        GSFileAlreadyExistException::class,
        GSFileNameContainsWrongSymbolsException::class
    )
    /**
     * Task codes are checked before the generic error, so a recorded code of 1, 2 or 3 wins over
     * any other error on the same progress. For example, taskSpecificErrorType 3 throws
     * GSFileAlreadyExistException, while 0 or any other value falls back to throwOnError.
     */
    private fun throwForTaskError(progress: OperationProgress) {
        when (progress.taskSpecificErrorType) {
            1 -> throw GSEmptyFileNameException()
            2 -> throw GSFileNameContainsWrongSymbolsException()
            3 -> throw GSFileAlreadyExistException()
            else -> progress.throwOnError()
        }
    }
}
