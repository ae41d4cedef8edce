/*
 * Opens a PDF from a content URI on a background task, publishes one PdfPage per page through
 * LiveData, and renders pages into bitmaps for the image loader, acting as its own PageRenderer.
 * openPdf must run first: it stores the URI, reads the display name into title, and keeps the
 * PdfRenderer that renderPage and onCleared use later. Both of those take renderMutex, so a page
 * render and the closing of the renderer never overlap. The rotation angle feeds getSignature,
 * which is part of every image cache key built in loadPage, so changing the angle makes cached
 * pages miss and get drawn again.
 */
package com.evvitia.viewers.documents.pdf

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.graphics.Matrix
import android.provider.OpenableColumns
import com.evvitia.filesystems.util.lifecycle.AppPresenter as BasePresenter
import com.bumptech.glide.Glide
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.util.app.ShowToast
import com.evvitia.filesystems.util.lifecycle.LifecycleHolder as MultiTaskWorker
import com.evvitia.filesystems.util.lifecycle.launchInBackground
import com.evvitia.filesystems.util.log.AppLogger as Logger
import com.evvitia.filesystems.util.ui.TextString
import com.evvitia.miravia.filesystems.operations.GsOperationsApi
import com.evvitia.viewers.image.loader.ImageLoader
import com.evvitia.viewers.image.loader.fetchers.pdf.PdfPageRenderer as PageRenderer
import com.evvitia.viewers.image.model.ActivityTarget
import com.evvitia.viewers.image.model.ImageInfo
import com.evvitia.viewers.image.model.PdfPageImageSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.min
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt

class PdfViewerPresenter(
	lifecycleHolder: MultiTaskWorker,
	private val application: Application,
	private val imageLoader: ImageLoader,
	fileCacher: FileCacher,
	api: GsOperationsApi,
	private val logger: Logger
) : BasePresenter(lifecycleHolder), PageRenderer {

	/**
	 * Volatile because openPdf sets it and onCleared clears it from background tasks while
	 * renderPage reads it; it is null before a non-empty document opens and after release.
	 */
	@Volatile
	private var renderer: PdfRenderer? = null
	private var currentPage: Int = 0
	/**
	 * Clockwise angle in degrees, kept to 0, 90, 180 or 270 by rotate.
	 */
	private var rotation: Int = 0
	/**
	 * Set by the first openPdf; once it is non-null, later calls return at once.
	 */
	private var documentUri: Uri? = null
	private var pageWidth: Int = 0
	private var pageHeight: Int = 0

	private val renderMutex: Mutex = Mutex()

	private val _state: MutableLiveData<ShowToast> = MutableLiveData()
	private val _pages: MutableLiveData<List<PdfPage>> = MutableLiveData()

	val pageItems: LiveData<List<PdfPage>> = _pages
	private val _closed: MutableLiveData<Unit> = MutableLiveData()
	var pageCount: Int = 0
		private set
	/** The document's name, as its provider gives it. */
	val title: MutableLiveData<String> = MutableLiveData()

	private val glide by lazy { Glide.get(application) }
	private val dm = application.resources.displayMetrics

	init {
		instanceCount.incrementAndGet()
	}

	fun pageCount() = pageCount
	fun showToastEvent(): LiveData<ShowToast> = _state
	fun fileClosedEvent(): LiveData<Unit> = _closed
	fun canRotate() = pageCount > 0

	/** Turns the pages a quarter to the right; the new signature makes Glide render them again. */
	fun rotate() {
		rotation = (rotation + 90) % 360
		// Posting the same list again makes observers bind the pages again, and their loadPage
		// calls then build keys with the new angle.
		_pages.value = _pages.value
	}

	/** Shows page [index] in the holder's target through the image loader's PDF page source. */
	fun loadPage(index: Int, target: ActivityTarget) {
		val page = PdfPage(index)
		// The cache key joins the signature and the index, so page 3 of a document turned 90
		// degrees gets a key ending in :90#3; failures are only logged.
		imageLoader.display(ImageInfo(PdfPageImageSource(page, this), "${getSignature()}#$index"), target, {}, {
			logger.reportError("PDF", "Page $index: ${it.message}", it)
		})
	}

	override fun getSignature(): Any = "$documentUri:$rotation"

	fun open(documentUri: Uri, downloadUri: Uri?) = openPdf(documentUri, downloadUri)

	fun release() = onCleared()

	fun openPdf(documentUri: Uri, downloadUri: Uri?) {
		// The URI is stored before the background work starts, so a second call made while the
		// first is still loading also returns.
		if (this.documentUri != null) return
		this.documentUri = documentUri
		launchInBackground {
			run {
				// Falls back to the URI's last path segment, or to an empty string, when the
				// provider returns no row.
				title.postValue(application.contentResolver.query(documentUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
					?.use { if (it.moveToFirst()) it.getString(0) else null } ?: documentUri.lastPathSegment.orEmpty())
				// A missing file or a descriptor the renderer cannot parse shows a toast and sends
				// the closed event, and the renderer field stays null.
				val pfd = try {
					application.contentResolver.openFileDescriptor(documentUri, "r")
				} catch (e: FileNotFoundException) {
					_state.postValue(ShowToast(TextString(e.message ?: documentUri.toString())))
					_closed.postValue(Unit)
					return@run
				}
				val renderer = try {
					PdfRenderer(pfd!!)
				} catch (e: IOException) {
					// The descriptor is closed here because no renderer took it over.
					pfd?.close()
					_state.postValue(ShowToast(TextString(e.message ?: documentUri.toString())))
					_closed.postValue(Unit)
					return@run
				}
				// An empty document is closed at once; pageCount stays 0, so canRotate is false
				// and renderPage returns null.
				if (renderer.pageCount == 0) {
					renderer.close()
					_pages.postValue(emptyList())
				} else {
					pageCount = renderer.pageCount
					this@PdfViewerPresenter.renderer = renderer
					currentPage = 0
					// Only the first page is measured, and it is closed before any rendering
					// because PdfRenderer allows one open page at a time.
					val page = renderer.openPage(currentPage)
					pageWidth = page.width
					pageHeight = page.height
					page.close()
					// PDF sizes are in points, 72 per inch; for example, 612 points at 440 dpi
					// give 3740 px.
					val width = (pageWidth * dm.densityDpi / 72f).roundToInt()
					val height = (pageHeight * dm.densityDpi / 72f).roundToInt()
					logger.debug("PDF", "$pageCount pages, first ${width}x$height px")
					_pages.postValue(List(pageCount) { PdfPage(it) })
				}
			}
		}
	}

	fun onCleared() {
		launchInBackground {
			// Closing under the mutex waits for a render in progress; renders that start later
			// find null and return null.
			renderMutex.withLock {
				renderer?.close()
				renderer = null
			}
		}
	}

	override suspend fun renderPage(pageIndex: PdfPage, viewWidth: Int, viewHeight: Int): Bitmap? {
		return renderMutex.withLock {
			val renderer = renderer ?: return@withLock null
			val page = renderer.openPage(pageIndex.index)
			val initialWidth = (page.width.toFloat() * dm.densityDpi / 72f).roundToInt()
			val initialHeight = (page.height.toFloat() * dm.densityDpi / 72f).roundToInt()
			// The scale never exceeds 1, so pages shrink to fit the view but are never enlarged;
			// at 440 dpi a 612x792-point page is 3740x4840 px, and a 1080x2000 view gives a scale
			// of 0.2888 and a 1080x1398 bitmap.
			val scale = min(1f, min(viewWidth.toFloat() / initialWidth, viewHeight.toFloat() / initialHeight))
			val width = (initialWidth * scale).roundToInt()
			val height = (initialHeight * scale).roundToInt()
			// Taken from Glide's bitmap pool so that bitmaps of the same size can be reused.
			val bitmap = glide.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
			page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
			page.close()
			// For 90 and 270 degrees the rotated copy has its width and height swapped.
			if (rotation == 0) bitmap
			else Bitmap.createBitmap(bitmap, 0, 0, width, height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
		}
	}

	companion object {
		private val instanceCount = AtomicLong(0L)
	}
}
