/*
 * Turns storage-access failures into user prompts and stores the folder the user then grants.
 * handleError maps access-denied and read-only errors to a message whose GrantAccessAction holds
 * this presenter and the partition. requestAccess tries each route in turn: all-files access, then
 * legacy storage permission for device storage, then the partition's own access intent, and
 * finally the system folder picker. Every picker intent carries the same request code, and handle
 * only acts on results with that code and RESULT_OK. It saves the returned tree URI through
 * partitionsManager and reports success or failure to view.
 */
package com.evvitia.filesystems.partitions

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

import app.effects.FunctionEffect
import app.effects.IndexedEffect
import app.effects.IntentEffect
import app.partition.GrantAccessAction
import app.partition.PartitionCallbacks
import app.resources2.StringIds
import app.ui.menu.ResourceText
import com.evvitia.filesystems.util.android.permissions.AppPermissionsManager
import com.evvitia.filesystems.util.android.permissions.IntentResult
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.log.AppLogger

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.partitions.document.DocumentPartitionsManager
import com.evvitia.filesystems.util.android.permissions.AppPermissionsPresenter

import java.io.File

class PartitionsPresenter(
    val view: PartitionCallbacks,
    val partitionsManager: PartitionsManager,
    private val permissionsManager: AppPermissionsManager,
    private val permissionRequester: AppPermissionsPresenter,
    private val application: Application,
    private val logger: AppLogger
) {
    suspend fun handle(result: IntentResult) {
        // Results with another request code or a non-OK result code are ignored, and so is an
        // empty URI, with no call to view.
        if (result.matchesRequestCode(SAVE_DOCUMENT_PARTITION_FOLDER_REQUEST_CODE) && result.resultCode == Activity.RESULT_OK) {
            val rootUri = result.data?.data?.toString().orEmpty()
            if (rootUri.isNotEmpty()) {
                try {
                    partitionsManager.saveWritableFolder(rootUri)
                    view.onAccept()
                } catch (t: Throwable) {
                    // An already-saved folder gets its own message. An access-denied error goes
                    // through handleError, which shows its own prompt, so it yields null here to
                    // avoid a second message. Any other error shows no message at all.
                    val errorMsgId = when (t) {
                        is DocumentPartitionsManager.DocumentPartitionAlreadySavedException -> StringIds.IDS_Android_document_partition_exists
                        is DocumentPartitionAccessDeniedException -> { handleError(t); null }
                        else -> null
                    }
                    if (errorMsgId != null) {
                        view.showMessage(IndexedEffect(ResourceText(errorMsgId)))
                    }
                    val msg = "Error on picking writable folder: ${result.data?.data}"
                    // A duplicate folder is logged as info without the throwable, while every
                    // other failure is logged as an error with it.
                    if(t is DocumentPartitionsManager.DocumentPartitionAlreadySavedException) {
                        logger.logInfoTagged("PP", msg)
                    } else {
                        logger.logError("PP", msg, t)
                    }
                    // Progress is hidden only on the failure path. The success path ends with
                    // onAccept.
                    view.hideProgress()
                }
            }
        }
    }

    /**
     * Returns true when the error was handled here by showing a message or forwarding a permission
     * request. It returns false for unhandled errors so the caller can deal with them.
     */
    fun handleError(error: Throwable): Boolean {
        return when(error) {
            is DocumentPartitionAccessDeniedException ->  {
                val readOnlyPartition = partitionsManager.findPartition(error.path)
                // If the denied path matches no partition, the first non-writable partition is
                // used instead. If there is none, nothing is shown and the method returns false.
                val p = readOnlyPartition ?: partitionsManager.partitions.firstOrNull {!it.writable}
                if (p != null) {
                    // The byDeviceSettings flag is false for access-denied errors and true for
                    // PartitionReadOnlyException. It is passed to GrantAccessAction unchanged.
                    showNotWritableMessage(p, false)
                    true
                } else
                    false
            }
            is PartitionReadOnlyException -> {
                showNotWritableMessage(error.partition, true)
                true
            }

            is LinuxPartitionAccessDeniedException -> {
                permissionRequester.handleError(error)
                true
            }

            else -> false
        }
    }

    fun requestAccess(partition: Partition) {
        // Each check returns early, so a later route is tried only when the earlier permission is
        // not needed.
        if (permissionsManager.needsAllFilesAccess()) {
            permissionRequester.requestAllFilesAccess()
            return
        }

        // Legacy storage permission is requested only for DEVICE_STORAGE partitions.
        if (partition.partitionType == PartitionType.DEVICE_STORAGE && permissionsManager.needsLegacyStoragePermission()) {
            permissionRequester.requestStorageWrite()
            return
        }

        val intent = partition.accessIntent?.also {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // A null resolveActivity means no installed activity handles the partition intent, so the
        // generic tree picker is opened instead.
        if (intent != null && intent.resolveActivity(application.packageManager) != null) {
            view.showMessage(IntentEffect(intent, SAVE_DOCUMENT_PARTITION_FOLDER_REQUEST_CODE, StartIntent.Type.Unspecified))
        }
        else {
            openDefaultFolderPicker()
        }
    }

    fun openDefaultFolderPicker() {
        // Without a documentSource no intent is built and nothing is shown.
        val documentSource = partitionsManager.documentSource
        val intent =
            if (documentSource != null) {
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).also { intent ->
                    intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )
                }
            } else null

        if (intent == null)
            return

        val chooser = Intent.createChooser(intent, application.getString(StringIds.IDS_Android_select_writable_folder))
        view.showMessage(IntentEffect(chooser, SAVE_DOCUMENT_PARTITION_FOLDER_REQUEST_CODE, StartIntent.Type.Unspecified))
    }

    fun openFolderPicker(folderUrl: FsUrl) {
        val partitions = partitionsManager.partitions
        val pRootUrl = folderUrl.rootFsUrl
        // The partition is found by comparing the folder's root URL with each partition's
        // qualifiedPath.
        val partition = partitions.firstOrNull { pRootUrl.fullUrl == it.qualifiedPath }
        val documentSource = partitionsManager.documentSource
        val intent =
            if (documentSource != null) {
                val path = folderUrl.path
                val storageManager = documentSource.storageManager
                // A volume whose uuid equals the partition name is preferred, and otherwise the
                // primary volume is used. When no partition matched, the uuid is compared with
                // null.
                val storageVolume = storageManager?.storageVolumes?.firstOrNull { it.uuid == partition?.name }
                    ?: storageManager?.primaryStorageVolume
                // The volume's own tree intent supplies only an initial URI, from which the
                // authority and root id are read.
                storageVolume?.createOpenDocumentTreeIntent()?.getParcelableExtra<Uri?>(DocumentsContract.EXTRA_INITIAL_URI)?.let { initialUri ->
                    // Document id of the requested folder is "<rootId>:<path relative to the volume root>"
                    val rootId = DocumentsContract.getRootId(initialUri)
                    // For example, a path of "/DCIM/Camera" loses its leading separator and is
                    // appended as "DCIM/Camera" after the root id and a colon.
                    val relativeFullPath = DocumentsContract.buildDocumentUri(initialUri.authority, "").buildUpon()
                        .appendPath(rootId + ":" + path.removePrefix(File.separator)).build()
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).also { intent ->
                        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, relativeFullPath)
                        intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                    }
                }
            } else null

        // The method returns with nothing shown when there is no document source, no volume or no
        // initial URI.
        if (intent == null)
            return

        val chooser = Intent.createChooser(intent, application.getString(StringIds.IDS_Android_select_writable_folder))
        view.showMessage(IntentEffect(chooser, SAVE_DOCUMENT_PARTITION_FOLDER_REQUEST_CODE, StartIntent.Type.Unspecified))
    }

    fun showNotWritableMessage(partition: Partition, byDeviceSettings: Boolean) {
        val deviceStorageName = application.getString(StringIds.IDS_Android_device_storage)
        // The message is formatted with the partition's label from getLabel(true).
        val msg = application.getString(
            StringIds.IDS_Android_partition_is_not_writable,
            partition.getLabel(true)
        )
        val clickAction = GrantAccessAction(msg, byDeviceSettings, this, partition)
        view.showMessage(FunctionEffect(clickAction))
    }

    companion object {
        /**
         * This code is shared by every picker intent sent here and is the only code handle
         * accepts.
         */
        private const val SAVE_DOCUMENT_PARTITION_FOLDER_REQUEST_CODE = 2001
    }
}
