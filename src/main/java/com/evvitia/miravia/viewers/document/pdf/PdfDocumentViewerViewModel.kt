/*
 * Holds the PDF presenter so it outlives the activity that shows it. Dependencies are injected
 * first, the presenter is built from them, and it is released when the view model is cleared.
 */
package com.evvitia.miravia.viewers.document.pdf

import android.app.Application
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.util.lifecycle.AppViewModel
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.viewers.documents.pdf.PdfViewerPresenter
import com.evvitia.viewers.image.loader.ImageLoader
import javax.inject.Inject

class PdfDocumentViewerViewModel(app: Application) : AppViewModel(app) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var api: GsOperationsApi

    @Inject
    lateinit var fileCacher: FileCacher

    val presenter: PdfViewerPresenter

    init {
        // Must run before the next line, which reads the lateinit fields; otherwise construction
        // would throw on an uninitialized property.
        Dependencies.components.inject(this)
        presenter = PdfViewerPresenter(holder, app, imageLoader, fileCacher, api, logger)
    }

    override fun onCleared() {
        super.onCleared()
        // Called after the base cleanup, freeing what the presenter holds.
        presenter.release()
    }
}
