/*
 * Wraps library calls that read file info, list a folder and load the next page of a paged
 * listing. Each passes the caller's OperationProgress into the call and then calls throwOnError on
 * it, so a result comes back only when no error was recorded. throwIfError first maps
 * task-specific codes to dedicated exceptions.
 */
package app.filesystem2

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.EmptyFileNameException
import com.evvitia.filesystems.operations.FileAlreadyExistException
import com.evvitia.filesystems.operations.FileNameContainsWrongSymbolsException
import com.evvitia.filesystems.operations.FilesPage
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.miravia.api.GoodSyncLib

object FileOperations {
    fun throwIfError(operationProgress: OperationProgress) {
        // task specific error codes reported with the progress
        when (operationProgress.taskSpecificErrorType) {
            // Only codes 1 to 3 get their own exception; any other code falls through to the
            // generic throwOnError check.
            1 -> throw EmptyFileNameException()
            2 -> throw FileNameContainsWrongSymbolsException()
            3 -> throw FileAlreadyExistException()
            else -> {}
        }
        operationProgress.throwOnError()
    }

    fun getFileInfo(url: FsUrl, operationProgress: OperationProgress): FsFile {
        val fileInfo = GoodSyncLib.GetFileInfo(url, operationProgress)
        operationProgress.throwOnError()
        return when {
            // If the library returns no real name but the URL has a path, both names are filled
            // from the URL's file name; an empty path keeps the empty name.
            fileInfo.realName.isEmpty() && url.path.isNotEmpty() -> fileInfo.copy(realName = url.fileName, displayName = url.fileName)
            else -> fileInfo
        }
    }

    fun listFiles(url: FsUrl, operationProgress: OperationProgress): List<FsFile> {
        val files = GoodSyncLib.ListFilesInFolder(url, operationProgress)
        operationProgress.throwOnError()
        return files.toList()
    }

    fun loadNextPage(
        page: FilesPage,
        ignoreError: Boolean,
        progress: OperationProgress
    ): FilesPage {
        val loadedPage = GoodSyncLib.LoadNextFilesPage(page, ignoreError, progress)
        progress.throwOnError()
        return loadedPage
    }
}
