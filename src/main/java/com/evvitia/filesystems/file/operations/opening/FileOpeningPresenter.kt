/*
 * Opens a file from the app's file system by having the host resolve it to a Uri and MIME type,
 * then either installing it as an APK or launching a view intent. The host interface supplies Uri
 * resolution, APK installation and delivery of screen events such as toasts, dialogs and intent
 * starts. When not launching directly, the intent is first limited to this app's own package,
 * falls back to any app for known formats, and for unknown formats lets the user pick a route from
 * a dialog.
 */
package com.evvitia.filesystems.file.operations.opening

import app.resources4.StringIds as StringResources
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.AppUtils as IntentUtils
import com.evvitia.filesystems.util.app.ShowAlertDialog as DialogEvent
import com.evvitia.filesystems.util.app.ShowToast as ShowMessage
import com.evvitia.filesystems.util.ui.TextRes as TextResource
import com.evvitia.filesystems.util.ui.TextString
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.filesystems.util.log.AppLogger

class FileOpeningPresenter(
    private val holder: FileOpeningHost,
    private val app: Application,
    private val logger: AppLogger
) {
    /**
     * When launchDirectly is true the intent goes out with no package set, so the system chooses
     * among all apps.
     */
    fun openFile(fileUrl: FsUrl, extraUri: Uri?, launchDirectly: Boolean) {
        // The MIME type may be null and is passed unchanged to both the installer and the view
        // intent.
        val (fileUri, mimeType) = holder.resolveFileUri(fileUrl)
        if (fileUri == null) {
            val msgText = app.getString(StringResources.IDS_Android_cannot_open_file, fileUrl.fileName)
            holder.runScreenAction(ShowMessage(TextString(msgText)))
            logger.debug("FOP", "Cannot open file: ${fileUrl.urlAfterPrefix}")
            return
        }
        logger.logInfoTagged("FOP", "Open file ${fileUrl.urlAfterPrefix}: $fileUri")

        val format = FsFile.formatOf(fileUrl.fileName)
        // APK files never reach the view intent; if installApk returns false, a toast reports the
        // failure.
        if (format == FsFile.Format.APK) {
            if (!holder.installApk(fileUri, fileUrl.fileName, mimeType)) {
                holder.runScreenAction(ShowMessage(TextResource(StringResources.IDS_Android_cannot_install_app)))
            }
            return
        }
        val p = createViewIntent(fileUri, extraUri, mimeType)
        if (launchDirectly) {
            launchIntent(p)
        } else {
            // Tried first so that a viewer inside this app handles the file whenever it can
            // resolve the intent.
            p.setPackage(app.packageName)
            if (IntentUtils.canResolveActivity(p, app)) {
                launchIntent(p)
            } else if (format != FsFile.Format.UNKNOWN) {
                //Любая программа
                p.setPackage(null)
                launchIntent(p)
            } else {
                // Item indexes follow the list order: 0 hands the intent to the host still bound
                // to this app's package, and 1 clears the package so any app may open it.
                holder.runScreenAction(DialogEvent { b ->
                    //Текстовый просмотрщик
                    b.setItems(listOf(StringResources.IDS_Iphone_Action_OpenAsText, StringResources.IDS_Android_open_with)
                        .map { res -> app.getString(res) }
                        .toTypedArray()
                    ) { _, item ->
                        when (item) {
                            0 -> holder.startExternalIntent(p)
                            1 -> {
                                //Любая программа
                                p.setPackage(null)
                                launchIntent(p)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun createViewIntent(uri: Uri, extraUri: Uri?, mimeType: String?): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // Normalizing lowercases the Uri scheme and MIME type before they are matched against
            // activities.
            setDataAndTypeAndNormalize(uri, mimeType)
            // Both grants let the receiving app read and write through the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (extraUri != null) {
                putExtra("com.evvitia.filesystems.extra_uri", extraUri)
            }
        }
    }

    private fun launchIntent(intent: Intent) {
        holder.runScreenAction(StartIntent(intent, 0, StartIntent.Type.OpenFile))
    }

    interface FileOpeningHost {
        fun resolveFileUri(url: FsUrl): Pair<Uri?, String?>
        fun installApk(uri: Uri, fileName: String, mimeType: String?): Boolean
        fun runScreenAction(event: AppEvent)
        fun startExternalIntent(intent: Intent)
    }

    private companion object {
    }
}
