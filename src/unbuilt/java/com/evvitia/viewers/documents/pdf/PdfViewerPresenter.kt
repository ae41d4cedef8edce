package com.evvitia.viewers.documents.pdf

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.MultiTaskWorker
import app.viewers.FileDeletePresenter
import app.viewers.FileSharePresenter
import base.BasePresenter
import com.bumptech.glide.Glide
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter
import com.evvitia.filesystems.file.share.file.FileSharingPresenter
import com.evvitia.filesystems.util.lifecycle.launchOnIo
import com.evvitia.filesystems.util.lifecycle.toEventLiveData
import com.evvitia.viewers.image.loader.ImageLoader
import documents.PageIndex
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import rendering.PageRenderer
import scaling.Sizes
import scheduler.AppScope
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt

class PdfViewerPresenter(
	lifecycleHolder: MultiTaskWorker,
	private val downloadingPresenter: FileDownloadingPresenter,
	private val sharingPresenter: FileSharingPresenter,
	private val deletingPresenter: FileDeletePresenter,
	private val savingPresenter: FileSharePresenter,
	private val application: Application,
	private val imageLoader: ImageLoader,
	private val logger: Logger
) : BasePresenter(lifecycleHolder), PageRenderer {

	/**
	 * Volatile because it is written from IO coroutines in openPdf and onCleared and read in
	 * renderPage.
	 */
	@Volatile
	private var renderer: PdfRenderer? = null
	private var currentPage: Int = 0
	private var documentUri: Uri? = null
	private var pageWidth: Int = 0
	private var pageHeight: Int = 0

	private val renderMutex: Mutex = Mutex()

	private val _state: MutableLiveData<PdfViewerState> = MutableLiveData()
	val state = _state.toEventLiveData()
	private val _pages: MutableLiveData<PdfViewerPageState?> = MutableLiveData()

	val pages: LiveData<PdfViewerPageState?> = _pages

	private val glide by lazy { Glide.get(application) }
	private val dm = application.resources.displayMetrics

	init {
		instanceCount.incrementAndGet()
	}

	fun openPdf(documentUri: Uri, downloadUri: Uri?) {
		// Only the first call opens a document; later calls are ignored, even with a different
		// URI.
		if (this.documentUri != null) return
		this.documentUri = documentUri
		// The file actions use downloadUri when given, otherwise the document URI itself.
		val downloadUri = downloadUri ?: documentUri
		downloadingPresenter.onUriReceived(downloadUri)
		sharingPresenter.onUriSelected(downloadUri)
		deletingPresenter.setUri(downloadUri)
		savingPresenter.setUri(downloadUri)
		(lifecycleHolder as MultiTaskWorker).scope.launchOnIo {
			withFile(documentUri) { file ->
				val pfd = try {
					application.contentResolver.openFileDescriptor(file.uri, "r")
				} catch (e: FileNotFoundException) {
					// A missing file posts a not-found state and returns without creating a
					// renderer.
					_state.postValue(PageNotFoundException(documentUri = documentUri))
					return@withFile
				}
				val renderer = PdfRenderer(pfd!!)
				if (renderer.pageCount == 0) {
					_state.postValue(EmptyState)
				} else {
					_state.postValue(Initial(documentUri = documentUri, pageCount = renderer.pageCount))
					// renderPage returns null until this assignment is made.
					this@PdfViewerPresenter.renderer = renderer
					currentPage = 0
					val page = renderer.openPage(currentPage)
					pageWidth = page.width
					pageHeight = page.height
					// PDF sizes are in points (1/72 inch). A 612-point-wide page at 420 dpi gives
					// 612 × 420 / 72 = 3570 px.
					val width = (pageWidth * dm.densityDpi / 72f).roundToInt()
					val height = (pageHeight * dm.densityDpi / 72f).roundToInt()
					_state.postValue(Ready(previewSize = Size(width = width, height = height)))
				}
			}
		}
	}

	fun onCleared() {
		// Closing runs in AppScope so it can still run after this presenter's own scope has ended.
		AppScope.launchOnIo {
			renderer?.close()
			renderer = null
		}
	}

	override suspend fun renderPage(pageIndex: PageIndex, viewWidth: Int, viewHeight: Int): Bitmap? {
		// The mutex serialises rendering because PdfRenderer allows only one open page at a time.
		return renderMutex.withLock {
			// Yields null before a document is open and after onCleared.
			val renderer = renderer ?: return@withLock null
			val page = renderer.openPage(pageIndex.index)
			val initialWidth = (page.width.toFloat() * dm.densityDpi / 72f).roundToInt()
			val initialHeight = (page.height.toFloat() * dm.densityDpi / 72f).roundToInt()
			val scale = Sizes.getScaleFactor(initialWidth, initialHeight, viewWidth, viewHeight)
			val width = (initialWidth * scale).roundToInt()
			val height = (initialHeight * scale).roundToInt()
			val bitmap = glide.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
			page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
			// The page is closed before returning so the next call can open another page.
			page.close()
			bitmap
		}
	}

	companion object {
		private val instanceCount = AtomicLong(0L)
	}
}
