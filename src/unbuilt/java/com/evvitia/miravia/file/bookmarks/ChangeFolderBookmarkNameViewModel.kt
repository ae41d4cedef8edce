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
import ui.ErrorMessage
import ui.Message
import ui.errorMessageFor
import viewmodel.BaseViewModel

class ChangeFolderBookmarkNameViewModel(
    app: Application,
    ssh: SavedStateHandle,
    private val logger: AppLogger,
    private val fileBookmarksRepository: FileBookmarksRepository,
) : BaseViewModel(app) {

    private val bookmarkLoader = BookmarkLoader.create(ssh)
    /**
     * Loaded once when the view model is built; every rename starts from this snapshot.
     */
    private val bookmark = bookmarkLoader.loadBookmark()

    val bookmarkName: String = bookmark.name
    val bookmarkPath = BookmarkPaths.pathOf(bookmark)

    private val nameValidatedEvent = MutableLiveData<Boolean>()
    val nameValidated: LiveData<Boolean> = nameValidatedEvent

    private val errorMessageEvent = MutableLiveData<Message?>()
    val errorMessage: LiveData<Message?> = errorMessageEvent.toMutableCopy()

    private val validationStatusEvent = MutableLiveData<Message?>()
    val validationStatus: LiveData<Message?> = validationStatusEvent.toMutableCopy()

    private val taskScope = createTaskScope()

    private fun onBookmarkNameValidated(newName: String) {
        taskScope
                .newTask {
                    // copy keeps the path and all other fields, so only the name changes.
                    val newBookmark = bookmark.copy(name = newName)
                    fileBookmarksRepository.updateBookmark(newBookmark)
                    errorMessageEvent.triggerUpdate()
                }
                .onError(::onChangeError)
                .onSuccess(nameValidatedEvent::postValue)
                .launch()
    }

    private fun onChangeError(e: Throwable) {
        // An empty string is used only for the log; the user sees the generic unknown-error text
        // when the exception has no message.
        val errorMessage = e.message ?: ""
        val message =
                e.message?.let(::errorMessageFor)
                        ?: ErrorMessage(R.string.IDS_Android_error_unknown)
        // Errors go through the same status as the blank-name check. postValue is used because
        // this may run off the main thread.
        validationStatusEvent.postValue(message)
        logger.logError("UAP", errorMessage, e)
    }

    fun validateName(newName: String) {
        // Empty or whitespace-only names never reach the repository. Accepted names are trimmed,
        // so "  Docs " is saved as "Docs".
        if (newName.isBlank()) {
            validationStatusEvent.value =
                    ErrorMessage(R.string.IDS_Android_bookmark_name_is_empty)
        } else {
            validationStatusEvent.value = errorMessageFor("")
            onBookmarkNameValidated(newName.trim())
        }
    }
}
