/*
 * Backs a rename dialog for one folder bookmark read from saved state. validateName rejects a
 * blank name or passes the trimmed one to onBookmarkNameValidated, which writes the renamed
 * bookmark through the repository as a task on taskScope. The task's busy flag, completion and
 * failure reach the view through three LiveData, which the getters before taskScope expose again
 * under other names.
 */
package com.evvitia.miravia.file.bookmarks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evvitia.filesystems.file.bookmarks.FileBookmarksRepository
import com.evvitia.filesystems.util.lifecycle.toMutableCopy
import com.evvitia.filesystems.util.lifecycle.triggerUpdate
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.R
import app.ui.menu.ResourceText as ErrorMessage
import app.ui.menu.UiText as Message
import app.ui.menu.LiteralText as errorMessageFor
import com.evvitia.filesystems.util.lifecycle.AppViewModel as BaseViewModel
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity

class ChangeFolderBookmarkNameViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val logger: AppLogger,
    private val fileBookmarksRepository: FileBookmarksRepository,
) : BaseViewModel(app) {

    /** The bookmark handed in by ToRenameBookmarkArgs under "bookmark". */
    private val bookmark = ssh.get<FileBookmark>("bookmark")!!

    /**
     * Read once from the incoming bookmark; these do not change after a rename.
     */
    val bookmarkName: String = bookmark.name
    val bookmarkPath = bookmark.url.displayUrl

    private val nameValidatedEvent = MutableLiveData<Boolean>()
    val nameValidated: LiveData<Boolean> = nameValidatedEvent

    private val errorMessageEvent = MutableLiveData<Message?>()
    val errorMessage: LiveData<Message?> = errorMessageEvent.toMutableCopy()

    private val validationStatusEvent = MutableLiveData<Message>()
    val validationStatus: LiveData<Message> = validationStatusEvent.toMutableCopy()

    // the names the dialog reads: busy while renaming, done, the name's error, and the error it sets
    val busy: LiveData<Boolean> get() = nameValidated
    val workDone get() = errorMessage
    val error get() = validationStatus
    val mutableBusy get() = validationStatusEvent

    private val taskScope = createTaskScope()

    fun onBookmarkNameValidated(newName: String) {
        taskScope
                .newTask {
                    // copy keeps every other field, and the bookmark property itself is never
                    // replaced, so each rename starts from the original bookmark.
                    val newBookmark = bookmark.copy(name = newName)
                    // Arguments are positional, so their order must match the entity constructor's
                    // parameters.
                    fileBookmarksRepository.updateBookmark(FileBookmarkDbEntity(newBookmark.name, newBookmark.mimeType, newBookmark.url.fullUrl,
                        newBookmark.url.rootUrl, newBookmark.url.path, newBookmark.url.accountId, newBookmark.url.accountName,
                        newBookmark.url.rootName, newBookmark.url.specialRoot))
                    // Reached only when updateBookmark returns without throwing.
                    errorMessageEvent.triggerUpdate()
                }
                .onError(::onChangeError)
                .withOnBusy(nameValidatedEvent::postValue)
                .start()
    }

    /**
     * When the exception has no message, the view gets the unknown-error resource; a message such
     * as "disk full" is shown as literal text instead.
     */
    private fun onChangeError(e: Throwable) {
        val errorMessage = e.message ?: ""
        val message =
                e.message?.let(::errorMessageFor)
                        ?: ErrorMessage(R.string.IDS_Android_error_unknown)
        // postValue, unlike assigning value, may be called from any thread.
        validationStatusEvent.postValue(message)
        logger.logError("UAP", errorMessage, e)
    }

    /**
     * Example: "  Work " starts a rename to "Work", while "   " only posts the empty-name error
     * and never reaches the repository.
     */
    fun validateName(newName: String) {
        if (newName.isBlank()) {
            validationStatusEvent.value =
                    ErrorMessage(R.string.IDS_Android_bookmark_name_is_empty)
        } else {
            validationStatusEvent.value = errorMessageFor("")
            onBookmarkNameValidated(newName.trim())
        }
    }
}
