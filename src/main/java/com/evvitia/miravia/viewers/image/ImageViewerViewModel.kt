/*
 * Owns the image viewer's presenters and publishes events and close events as LiveData for the
 * view. It injects its services, builds the gallery presenter with itself as holder, and gives the
 * sharing and deleting presenters an anonymous holder. That holder sends their messages and
 * intents into the same event stream, starts the file tasks service when a task is created, and
 * signals close when a file is marked for deleting.
 */
package com.evvitia.miravia.viewers.image

import android.app.Application
import com.evvitia.miravia.api.dagger.Dependencies
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.asReadOnly
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.viewers.image.gallery.GalleryPresenter
import com.evvitia.viewers.image.loader.ImageLoader
import javax.inject.Inject
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.actions.FileDeletingPresenter
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager
import com.evvitia.filesystems.file.share.file.FileSharingPresenter
import com.evvitia.filesystems.util.app.ShowSnackBar
import com.evvitia.filesystems.util.app.StartIntent
import com.evvitia.miravia.R
import com.evvitia.miravia.file.provider.GsFileProvider

class ImageViewerViewModel(override val app: Application
) : AppViewModel(app), GalleryPresenter.Holder {
    override val lifecycle: LifecycleHolder
        get() = holder
    @Inject
    override lateinit var imageLoader: ImageLoader
    @Inject
    override lateinit var operationsApi: GsOperationsApi
    @Inject
    override lateinit var logger: AppLogger
    @Inject
    override lateinit var fileCacher: FileCacher
    @Inject
    lateinit var fileTasksManager: FileTasksManager

    /**
     * postValue lets presenters emit from any thread, and the view only sees the read-only events
     * property.
     */
    private val mutableEvents = MutableLiveData<AppEvent>()
    val events: LiveData<AppEvent> = mutableEvents.asReadOnly()

    init {
        // Must run before galleryPresenter below is built, because it takes this object as holder
        // and reads the lateinit fields, which are unset until injection.
        Dependencies.components.inject(this)
    }

    val galleryPresenter: GalleryPresenter = GalleryPresenter(this)

    private val closeEventsData = MutableLiveData<Unit>()
    /**
     * Emits Unit when a file is marked for deleting, and the view finishes the activity on it.
     */
    val closeEvents: LiveData<Unit> = closeEventsData

    /**
     * The share and delete presenters' holder; AndroidViewModel's own getApplication() keeps the
     * view model from being it.
     */
    private val actionsHolder = object : FileDeletingPresenter.DeletingHolder, FileSharingPresenter.FileSharingHolder {
        override val application: Application get() = app
        override val appLogger: AppLogger get() = logger
        override val presenterProvider: LifecycleHolder get() = holder
        override val operationsManager get() = operationsApi
        // Work launched in this scope is cancelled when the view model is cleared.
        override val scope get() = viewModelScope
        override val fileCache get() = fileCacher
        override val fileTasksManager get() = this@ImageViewerViewModel.fileTasksManager

        override fun onTaskCreated() {
            GsFileTasksService.start(app)
        }

        override fun showMessage(event: ShowSnackBar) {
            // Snackbar requests are shown as toasts with the same text.
            showToast(ShowToast(event.text))
        }

        override fun startIntent(intent: AppEvent) {
            // With postValue, only the latest value is delivered if several are posted before the
            // observer runs.
            mutableEvents.postValue(intent)
        }

        override fun markFileDeleting(file: FsFile) {
            // Any file marked for deleting closes the viewer.
            closeEventsData.postValue(Unit)
        }

        /**
         * The file goes out through this app's content provider in a SEND intent, picked from a chooser.
         */
        override fun shareFiles(files: List<FsUrl>) {
            // Only the first URL is shared, and an empty list makes first() throw.
            val uri = GsFileProvider.getContentUri(files.first())
            // The MIME type is the one the content resolver reports for that URI.
            val shareIntent = Intent(Intent.ACTION_SEND).setType(app.contentResolver.getType(uri))
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The chooser lets the user pick the receiving app, and the grant flag lets that app
            // read the URI.
            startIntent(StartIntent(Intent.createChooser(shareIntent, app.getString(R.string.share_via))))
        }
    }
    /**
     * Declared after actionsHolder so both presenters receive an initialized holder.
     */
    val sharingPresenter = FileSharingPresenter(actionsHolder)
    val deletingPresenter = FileDeletingPresenter(actionsHolder)

    override fun onCleared() {
        super.onCleared()
        galleryPresenter.clearSharedFolderList()
    }

    override fun dismissProgress() {
        // Dismissing progress starts the file tasks service, just as a newly created task does.
        GsFileTasksService.start(app)
    }

    override fun showToast(event: ShowToast) {
        // Toasts go through the same event stream the view turns into Toast calls.
        mutableEvents.postValue(event)
    }
}
