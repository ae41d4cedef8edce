package com.evvitia.miravia.file.operations.tasks.select_name

import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.async.ScopedTask
import com.evvitia.miravia.api.GoodSyncLib
import app.resources4.StringIds
import filetasks.CreateEncryptedFolderTask
import filetasks.CreateNamedFolderTask

/*
 * The steps that follow the folder made for an encrypt or compress request: the new folder becomes
 * an encrypted (or compressed) root, then the chosen folder's files are copied into it.
 */

/** The new folder becomes an encrypted root; the password travels in the task's third field. */
fun encryptCreatedFolder(viewModel: GsSelectFileNameViewModel, task: CreateNamedFolderTask): ScopedTask =
    viewModel.asyncRunner.newTask {
        val progress = OperationProgress()
        val folderUrl = task.files.first().url
        GoodSyncLib.SaveEncryptedRoot(folderUrl, task.parentPath ?: "", true, progress)
        progress.throwOnError()
        val action = viewModel.action as com.evvitia.filesystems.file.operations.select_name.SelectNameAction.EncryptFolder
        GsSelectFileNameViewModel.enqueueSelectedFiles(viewModel, action.folderUrl, folderUrl, FileTask.Type.EncryptFolder, progress)
        viewModel.onStepDone(null, StringIds.IDS_Android_encrypting_folder_ellipsis)
    }

/** The new folder becomes a compressed root with the chosen encryption of bodies and names. */
fun compressCreatedFolder(viewModel: GsSelectFileNameViewModel, task: CreateEncryptedFolderTask): ScopedTask =
    viewModel.asyncRunner.newTask {
        val progress = OperationProgress()
        val folderUrl = task.files.first().url
        GoodSyncLib.SaveCompressedRoot(folderUrl, task.encryptionType?.ordinal ?: 0, task.key ?: "", task.encrypted, true, progress)
        progress.throwOnError()
        val action = viewModel.action as com.evvitia.filesystems.file.operations.select_name.SelectNameAction.CompressFolder
        GsSelectFileNameViewModel.enqueueSelectedFiles(viewModel, action.folderUrl, folderUrl, FileTask.Type.CompressFolder, progress)
        viewModel.onStepDone(null, StringIds.IDS_Android_compressing_folder_ellipsis)
    }
