/*
 * Gives a FileDownloadingPresenter what it needs through the Holder interface: a logger,
 * operations API and file cacher, a lifecycle, and callbacks for toasts and progress. Injection
 * runs in init, before downloadPresenter is built, and the activity observes toastLiveData to show
 * the messages the presenter posts.
 */
package com.evvitia.miravia.viewers.document.text

import android.app.Application
import com.evvitia.miravia.api.dagger.Dependencies
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.tasks.FileDownloadingPresenter
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder
import com.evvitia.filesystems.util.lifecycle.asReadOnly
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import javax.inject.Inject

class TextDocumentViewerViewModel(private val app: Application) : AppViewModel(app), FileDownloadingPresenter.Holder {

    @Inject
    override lateinit var logger: AppLogger

    @Inject
    override lateinit var operationsApi: GsOperationsApi

    @Inject
    override lateinit var fileCacher: FileCacher

    init {
        // Property initializers and init blocks run in declaration order, so the lateinit fields
        // are set before downloadPresenter below is constructed.
        Dependencies.components.inject(this)
    }

    override val lifecycle: LifecycleHolder
        get() = holder

    private val mutableToasts: MutableLiveData<ShowToast> = MutableLiveData()
    val toastLiveData: LiveData<ShowToast> = mutableToasts.asReadOnly()

    override fun showToast(event: ShowToast) {
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, only the last one is delivered.
        mutableToasts.postValue(event)
    }

    override fun dismissProgress() {
        // In this holder, dismissing progress starts GsFileTasksService with the application
        // rather than hiding any view.
        GsFileTasksService.start(app)
    }

    /**
     * Declared after the init block so the presenter receives a holder whose injected fields are
     * already set.
     */
    val downloadPresenter = FileDownloadingPresenter(this)
}
