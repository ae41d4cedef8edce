/*
 * Bundles many unrelated one-argument callbacks into one function class that chooses its behaviour
 * by an integer kind, then casts its two captured values and the call argument to the types that
 * kind expects. Database kinds write or delete bookmark and cached-file rows on the given SQLite
 * connection, binding columns through the DAO's insert adapter. Dialog kinds fill an AlertDialog
 * builder and wire its buttons to BrowserDialogClickListener. The remaining kinds update file-task
 * rows and image-loading views, relay authorization results, set a fragment result and shape
 * navigation options. A kind paired with the wrong argument types fails with a ClassCastException
 * at its first cast.
 */
package app.filebrowser.actions

import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.click.ClickHandler
import app.filebrowser.BrowserDialogClickListener
import app.filebrowser.BrowserRunnable
import app.filebrowser.DialogDismissListener
import app.filebrowser.FileBrowserAction
import app.filecache.CachedFile
import app.filecache.CachedFileDaoImpl
import app.fileopen.FileOpenAction
import app.files.FileDetailsViewModel
import app.filetask.list.FileTaskViewHolder
import app.filetask.view.FileTaskIcons
import app.filetasks.FileTaskEntry
import app.format.formatFileSize
import app.format.formatTimeLeft
import app.handlers.ViewHandlerHolder
import app.image.source.ImageInfo
import app.resources2.StringIds
import app.resources4.DrawableIds
import app.resources4.StringIdsRes
import app.serveraccounts.DeleteServerAccountDialog
import app.ui.menu.LiteralText
import app.ui.menu.ResourceText
import app.text.hide
import app.text.setUiText
import app.text.show
import app.viewer.FileImage
import app.viewer.image.state.ImageState
import app.viewer.image.state.ImageStateFailed
import app.viewer.image.state.ImageStateLoading
import app.viewer.image.state.ImageStateProgress
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask
import com.evvitia.filesystems.user.auth.AuthRequest
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.auth.OAuthBrowserLauncher
import com.evvitia.miravia.filesystems.accounts.edit.sftp.SftpCallback
import com.evvitia.miravia.main.MainActivity
import com.evvitia.miravia.viewers.image.GsBaseActivityView
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.loader.fetchers.pdf.PdfImageFetcher
import com.evvitia.viewers.image.screen.ImageViewerItemController
import com.evvitia.viewers.image.util.ImageException
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Each instance holds the kind that selects a branch in invoke and the two values that branch
 * reads as first and second; any kind outside 0 to 19 falls into the navigation branch at the end.
 */
class ActionCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Builds the kind 2 delete-confirmation callback, placing the view model in first and the
     * selected files in second to match that branch's casts.
     */
    constructor(items: List<*>, action: FileBrowserViewModelWithFileActions) : this(2, action, items)

    /**
     * Returns the builder chain for kinds 2, 4 and 5, a row id for kind 3, a Boolean for kind 8, a
     * back stack entry or null for the last branch, and Unit for every other kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dao = first as FileBookmarkDaoImpl
                val items = second as List<*>
                val conn = p1 as SQLiteConnection
                val binder = dao.insertAdapter
                val query = "INSERT OR REPLACE INTO `file_bookmarks` (`bookmarkName`,`mimeType`,`fullUrl`,`rootUrl`,`filePath`,`accountId`,`accountName`,`rootName`,`specialRoot`) VALUES (?,?,?,?,?,?,?,?,?)"
                // One statement is prepared once and reused for every item; reset after each step
                // clears its execution state so the next bind and step run as a fresh insert, and
                // null items are skipped. INSERT OR REPLACE replaces a row that clashes on a
                // unique key instead of failing.
                conn.prepare(query).use { stmt ->
                    for (item in items) {
                        if (item != null) {
                            // The binder fills the nine placeholders in the same column order as
                            // the INSERT above.
                            binder.bindStatement(stmt, item)
                            stmt.step()
                            stmt.reset()
                        }
                    }
                }

                return Unit
            }
            1 -> {
                val entity = second as FileBookmarkDbEntity?
                val conn = p1 as SQLiteConnection
                // A null entity deletes nothing; otherwise only rows matching both the account id
                // and the full URL go, so the same URL under another account stays.
                if (entity != null) {
                    conn.prepare("DELETE FROM `file_bookmarks` WHERE `accountId` = ? AND `fullUrl` = ?").use { stmt ->
                        stmt.bindText(1, entity.accountId)
                        stmt.bindText(2, entity.fullUrl)
                        stmt.step()
                    }

                    getTotalChangedRows(conn)
                }
                return Unit
            }
            2 -> {
                val items = second as List<*>
                val action = first as FileBrowserViewModelWithFileActions
                val context = action.application2
                val builder = p1 as AlertDialog.Builder
                // singleOrNull gives null both for an empty list and for two or more files, so
                // both get the generic message; exactly one file picks the folder or file wording
                // with its display name.
                val message = when (val singleFile = items.singleOrNull() as FsFile?) {
                    null -> context.getString(StringIds.IDS_Android_delete_files_confirmation_message)
                    else -> if (singleFile.isFolder()) context.getString(
                        StringIds.IDS_Android_delete_folder_confirmation_message,
                        singleFile.getDisplayName()
                    ) else context.getString(
                        StringIds.IDS_Android_delete_file_confirmation_message,
                        singleFile.getDisplayName())
                }
                // Delete hands the same view model and file list to BrowserDialogClickListener
                // kind 0, so the confirmed action acts on exactly the files named in the message.
                return builder.setMessage(message)
                    .setPositiveButton(StringIds.IDS_Cmd_Delete, BrowserDialogClickListener(0, action, items))
                    .setNegativeButton(StringIds.IDS_Btn_Cancel, DialogDismissListener(0))
            }
            3 -> {
                val dao = first as CachedFileDaoImpl
                val file = second as CachedFile
                val conn = p1 as SQLiteConnection
                val binder = dao.insertAdapter
                // The cached file's seven fields are bound in the column order listed here and the
                // row is written with a single step.
                conn.prepare("INSERT OR REPLACE INTO `cached_files_table` (`documentId`,`remoteUrl`,`localAbsolutePath`,`sizeInKiloBytes`,`lastModified`,`lastAccessed`,`hash`) VALUES (?,?,?,?,?,?,?)").use { stmt ->
                    binder.bindStatement(stmt, file)
                    stmt.step()
                }

                // The change count and last_insert_rowid are read on the same connection right
                // after the insert; zero changes returns -1L instead of a row id, for example when
                // nothing was written.
                val changes = getTotalChangedRows(conn)
                return if (changes != 0) {
                    conn.prepare("SELECT last_insert_rowid()").use { rowIdStmt ->
                        rowIdStmt.step()
                        rowIdStmt.getLong(0)
                    }
                } else {
                    -1L
                }
            }
            4 -> {
                val action = first as FileBrowserAction
                val file = second as FsFile
                val builder = p1 as AlertDialog.Builder
                // Unlike kind 2, this wording names the file by realName and never checks for a
                // folder.
                val message = action.owner.context.getString(
                    StringIds.IDS_Android_delete_file_confirmation_message,
                    file.realName)
                return builder.setMessage(message)
                    .setPositiveButton(StringIds.IDS_Cmd_Delete, BrowserDialogClickListener(1, action, file))
                    .setNegativeButton(StringIds.IDS_Cmd_Cancel, DialogDismissListener(2))
            }
            5 -> {
                val action = first as FileOpenAction
                val intent = second as Intent
                val builder = p1 as AlertDialog.Builder
                // The dialog reports the tapped position, so index 0 is open-as-text and index 1
                // open-with; reordering this list changes which choice each row stands for.
                val titles = listOf(StringIds.IDS_Iphone_Action_OpenAsText, StringIds.IDS_Android_open_with)
                    .map { action.context.getString(it) }
                return builder.setItems(titles.toTypedArray(), BrowserDialogClickListener(2, action, intent))
            }
            6 -> {
                val viewModel = first as FileDetailsViewModel
                val file = second as FsFile
                val e = p1 as Throwable
                // When disk-usage computation fails, info is still built with -1L as its second
                // argument and published, so observers get a value instead of none; the error is
                // then logged.
                val info = viewModel.buildFileInfo(file, -1L)
                viewModel.mutableInfo.value = info
                viewModel.logger.error("FBP", "Error on computing file disk usage", e)
                return Unit
            }
            7 -> {
                val holder = first as FileTaskViewHolder
                val task = second as FileTaskEntry
                val status = task.status
                // Tasks in Trash status leave the row as it was.
                if (status != FileTask.Status.Trash) {
                    // An active task shows the file now in progress; an inactive one shows its
                    // only file, or an empty name when it has zero or several files, which then
                    // displays the multiple-files text.
                    val fileName = when (task.active) {
                        true -> task.progressRef.currentFileName
                        else -> task.files.singleOrNull()?.displayName ?: ""
                    }
                    holder.binding.nameView.setUiText(when (fileName.isNotEmpty()) {
                        true -> LiteralText(fileName)
                        else -> ResourceText(StringIdsRes.IDS_Android_multiple_files)})
                    // A folder icon is chosen only when the shown name equals one of the task's
                    // files and that file is a folder or folder link; otherwise the icon comes
                    // from the shortcut-stripped name's MIME type, falling back to its format.
                    val currentFile = task.files.firstOrNull { it.displayName == fileName }
                    val iconId = when (currentFile != null && currentFile.isFolderOrFolderLink()) {
                        true -> DrawableIds.ic_folder_24dp
                        else -> {
                            val name = FsFile.removeShortcutExtension(fileName)
                            val type = FsFile.typeFromMimeType(FsFile.getMimeType(name))
                            val format = FsFile.formatFromName(name)
                            FileTaskIcons.iconForType(type) ?: FileTaskIcons.iconForFormat(format)}}
                    val iconView = holder.binding.iconView as ImageView
                    // Any pending Glide request on this reused view is cleared first so a late
                    // load cannot replace the resource icon; failures of the clear are ignored.
                    runCatching { Glide.with(iconView).clear(iconView) }
                    iconView.setImageResource(iconId)
                    val totalProgressPercent = task.progressRef.totalProgressPercent
                    if (task.active) {
                        val progressBar = holder.binding.progressBar as ProgressBar
                        progressBar.show()
                        // The animated setProgress overload exists only from API 24, so older
                        // devices set the value directly.
                        if (Build.VERSION.SDK_INT >= 24) {
                            progressBar.setProgress(totalProgressPercent, true)
                        } else {
                            progressBar.progress = totalProgressPercent
                        }
                    } else {
                        (holder.binding.progressBar as ProgressBar).hide()
                    }
                    // Executing tasks show bytes done, bytes total and time left; any other status
                    // shows the type title and status title joined by a space.
                    val secondaryInfo = when (task.status) {
                        FileTask.Status.Executing -> {
                            val timeLeft = formatTimeLeft(task.progressRef.secondsLeft)
                            val bytesDone = formatFileSize(holder.adapter.fragment.requireContext(), task.progressRef.totalBytesDone, true)
                            val bytesTotal = formatFileSize(holder.adapter.fragment.requireContext(), task.progressRef.totalBytes, true)
                            holder.adapter.fragment.getString(StringIdsRes.IDS_Android_current_task_secondary_info, bytesDone, bytesTotal, timeLeft)
                        }
                        else -> {
                            val statusText = holder.adapter.fragment.getString(FileTaskIcons.statusTitle(status))
                            val typeText = holder.adapter.fragment.getString(FileTaskIcons.typeTitle(task.type))
                            "${typeText} ${statusText}"}}
                    holder.binding.infoView.text = secondaryInfo
                }
                return Unit
            }
            8 -> {
                val changed = first as BooleanRef
                val value = second
                var keep = true
                // Acts as a predicate that drops only the first element equal to value: the first
                // match sets the shared flag and returns false, and every later element, matching
                // or not, returns true.
                if (!changed.element && p1 == value) {
                    changed.element = true
                    keep = false
                }
                return keep
            }
            9 -> {
                val attachedLiveData = first as MediatorLiveData<Any?>
                val changed = second as BooleanRef
                val currentValue = attachedLiveData.value
                // The value is pushed when the flag forces it or when p1 differs from the current
                // value, null included; clearing the flag makes each forced push happen once.
                if (changed.element || (currentValue == null && p1 != null) || (currentValue != null && currentValue != p1)) {
                    changed.element = false
                    attachedLiveData.value = p1
                }
                return Unit
            }
            10 -> {
                val launcher = first as OAuthBrowserLauncher
                val activity = second as MainActivity
                val result = p1 as AuthorizationResult
                val resolution = result.pendingIntent
                // A pending intent means the user still has to act, so its intent sender is
                // started for a result; without one the result is final and the waiting request
                // gets the server auth code, or an empty string when there is none.
                if (resolution != null) {
                    try {
                        val intentSender = resolution.intentSender
                        if (intentSender != null) {
                            activity.startIntentSenderForResult(intentSender, 74, null, 0, 0, 0, null)
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e("AccountAuthenticator", "Couldn't start Authorization UI: " + e.localizedMessage)
                    }
                } else {
                    // getAndSet(null) takes and clears the request in one atomic step, so a second
                    // result cannot complete the same request again.
                    val request: AuthRequest? = launcher.pendingRequest.getAndSet(null)
                    request?.setResult(result.serverAuthCode ?: "")
                }
                return Unit
            }
            11 -> {
                val loader = first as ImageLoader
                val data = second as ImageInfo
                val e = p1 as ImageException
                loader.logError(data.name, e)
                return Unit
            }
            12 -> {
                (first as ImageLoader).logError(second as String, p1 as ImageException)
                return Unit
            }
            13 -> {
                val fetcher = first as PdfImageFetcher
                val dataFetcherCallback = second as DataFetcher.DataCallback<*>
                val error = p1 as Throwable
                // After cancellation the failure is not reported to the data callback.
                if (!fetcher.cancelled) {
                    dataFetcherCallback.onLoadFailed(error as Exception)
                }
                return Unit
            }
            14 -> {
                val handlerHolder = first as ViewHandlerHolder
                val clickHandler = second as ClickHandler
                // Removes any pending post of this click handler from the holder's handler queue.
                handlerHolder.handler.removeCallbacks(clickHandler)
                return Unit
            }
            15 -> {
                val controller = first as ImageViewerItemController
                val imageHolder = controller.holder
                val image = second as FileImage
                val imageState = p1 as ImageState
                when (imageState) {
                    is ImageStateFailed -> controller.showLoadError(imageState.error, image.file)
                    is ImageStateProgress -> {
                        (imageHolder.progressContainer.layout as LinearLayout).show()
                        val progress = imageState.progress
                        when (progress) {
                            in 1 .. 99 -> {
                                imageHolder.progressBar().isIndeterminate = false
                                if (progress > imageHolder.progressBar().progress) {
                                    imageHolder.progressBar().progress = progress}}
                            else -> imageHolder.progressBar().isIndeterminate = true}}
                    is ImageStateLoading -> {
                        val file = image.file
                        imageHolder.progressBar().isIndeterminate = true
                        (imageHolder.progressContainer.layout as LinearLayout).show()
                        val loader = imageHolder.presenter.viewer.loader
                        val source = imageState.source as ImageInfo
                        // Loading starts the actual image load; its failures come back through
                        // kind 16 with the same controller and file, which shows the load error.
                        loader.showImage(imageHolder.group, SftpCallback(3, imageHolder), ActionCallback(16, controller, file), source)
                    }}
                return Unit
            }
            16 -> {
                val controller = first as ImageViewerItemController
                val file = second as FsFile
                val error = p1 as ImageException
                controller.showLoadError(error, file)
                return Unit
            }
            17 -> {
                val activityView = first as GsBaseActivityView
                val requestManager = second as RequestManager
                val list = p1 as List<*>
                // BrowserRunnable kind 8 is passed as the commit callback, so it runs after the
                // adapter has taken the new list.
                activityView.imageAdapter.submitList(list, BrowserRunnable(8, activityView, requestManager))
                return Unit
            }
            18 -> {
                val dialog = first as DeleteServerAccountDialog
                val account = second as MiraViaAccount
                val bundle = Bundle()
                // The same string serves as the result key and the bundle key, so the receiving
                // listener must use it for both.
                bundle.putParcelable("ConfirmDeleteServerAccountDialog", account)
                dialog.setFragmentResult("ConfirmDeleteServerAccountDialog", bundle)
                return Unit
            }
            19 -> {
                val node = first as NavDestination
                val navController = second as NavController
                val builder = p1 as NavOptionsBuilder
                // Zero enter and exit animations make the switch instant.
                builder.anim {
                    enter = 0
                    exit = 0
                }
                if (node is NavGraph) {
                    // Only when the target graph is not among the current destination's parents
                    if (node.hierarchy.none { it == navController.currentDestination?.parent }) {
                        // Pops back to the root graph's start destination and restores any saved
                        // state of the target, so jumping between top-level graphs does not stack
                        // them.
                        builder.popUpToId = navController.graph.findStartDestination().id
                        builder.restoreState = true
                    }
                }
                return Unit
            }
            else -> {
                val navigator = first as Navigator<NavDestination>
                val pushOptions = second as NavOptions?
                val entry = p1 as NavBackStackEntry
                // A null destination or a null navigate result yields null; landing on the same
                // destination reuses the entry, and a different one gets a new entry whose
                // arguments include the destination's defaults.
                val from: NavDestination? = entry.destination
                var result: NavBackStackEntry? = null
                if (from != null) {
                    val next: NavDestination? = navigator.navigate(from, entry.arguments, pushOptions)
                    if (next != null) {
                        result = if (next == from) {
                            entry
                        } else {
                            navigator.state.createBackStackEntry(next, next.addInDefaultArgs(entry.arguments))
                        }
                    }
                }
                return result
            }
        }
    }
}
