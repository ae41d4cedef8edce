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

    private val mutableEvents = MutableLiveData<AppEvent>()
    val events: LiveData<AppEvent> = mutableEvents.asReadOnly()

    /**
     * Must stay above galleryPresenter: it receives this holder, and reading a lateinit field
     * before injection throws.
     */
    init {
        Dependencies.components.inject(this)
    }

    val galleryPresenter: GalleryPresenter = GalleryPresenter(this)

    override fun onCleared() {
        super.onCleared()
        // Empties the presenter's shared folder list when this view model is cleared.
        galleryPresenter.clearSharedFolderList()
    }

    override fun dismissProgress() {
        GsFileTasksService.start(app)
    }

    override fun showToast(event: ShowToast) {
        // postValue can be called from any thread; if several posts happen before dispatch,
        // observers only see the last one.
        mutableEvents.postValue(event)
    }
}
