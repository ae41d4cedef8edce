/*
 * Turns files into image descriptors and hands them to a Glide-based renderer. A local file
 * outside the adapted root is read through its own URL. Any other file is looked up in the file
 * cache, and on a miss it is cached while holding one of four semaphore permits. The resulting URL
 * becomes a URI through the provider and is wrapped in an SVG, TIFF or plain URI source, chosen by
 * format. Loading methods report through return values or LiveData posts, while display methods
 * pass descriptors and callbacks straight to the renderer.
 */
package com.evvitia.viewers.image.loader

import android.net.Uri
import app.filecache.ThumbnailRequest
import androidx.lifecycle.MutableLiveData
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.cache.CachedDocument
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.provider.FsFileUriProvider
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.viewers.image.model.DrawableResourceImageSource
import com.evvitia.viewers.image.model.ExternalUriImageSource
import com.evvitia.viewers.image.model.ImageInfo
import com.evvitia.viewers.image.model.ImageSource
import com.evvitia.viewers.image.model.ImageTarget
import com.evvitia.viewers.image.model.SvgImageSource
import com.evvitia.viewers.image.model.TiffImageSource
import com.evvitia.viewers.image.model.UriImageSource
import com.evvitia.viewers.image.renderer.GlideRenderer
import com.evvitia.viewers.image.util.AsyncResource
import com.evvitia.viewers.image.util.ImageException
import com.evvitia.viewers.image.util.LoadError
import com.evvitia.viewers.image.util.Loading
import com.evvitia.viewers.image.util.Success
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

class ImageLoader(
    private val uriProvider: FsFileUriProvider,
    private val logger: AppLogger,
    private val fileCacher: FileCacher,

    private val loader: GlideRenderer
) {

    // Limits how many files are cached at the same time
    private val semaphore = Semaphore(4)

    /**
     * Logs the failure under the image's name, then passes the throwable on to the caller's
     * callback; the default-icon callback goes to the renderer unchanged.
     */
    fun showImage(imageTarget: ImageTarget, defaultIcon: () -> Unit, failed: (Throwable?) -> Unit, info: ImageInfo) {
        loader.renderIcon(imageTarget, info, defaultIcon, {
            logError(info.name, it)
            failed(it)
        })
    }

    /**
     * Posts the full image at most once. A fresh mutex and flag are made for each call, and
     * coroutineScope returns only when the block has finished or thrown, so caching failures reach
     * the caller.
     */
    suspend fun loadImage(zipFile: FsFile, operationProgress: OperationProgress, imageLiveData: MutableLiveData<ImageInfo>) {
        val mutex = Mutex()
        val loaded = AtomicBoolean(false)
        coroutineScope {
            loadImageBlock(zipFile, operationProgress, mutex, loaded, imageLiveData)
        }
    }

    suspend fun loadIcon(file: FsFile, thumbnailPolicy: ThumbnailRequest?, temporaryIcon: DrawableResourceImageSource, errorIcon: DrawableResourceImageSource, operationProgress: OperationProgress): ImageInfo {
        val name = file.realName
        // This is the fallback: the temporary icon with the error icon. It is returned alone on
        // failure and nested as the details of the successful result.
        var details = ImageInfo(temporaryIcon, name, null, errorIcon)
        try {
            val url = when {
                file.fsType.isLocalFile && !file.url.isInAdaptedRoot() -> file.url
                else -> {
                    // With no thumbnail request the Original copy is used, otherwise the Small
                    // copy. A cache hit skips the semaphore, and only a miss waits for a permit
                    // before caching.
                    val type = if (thumbnailPolicy == null) CachedDocument.Type.Original else CachedDocument.Type.Small
                    fileCacher.getCachedFileUrl(file, type) ?: semaphore.withPermit {
                        fileCacher.cacheFileIfAbsent(file, thumbnailPolicy, operationProgress)
                    }
                }
            }
            return createImageInfo(file, url, errorIcon, details)
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            // A cancelled load still returns the fallback, but it is not logged as an error.
            if (!operationProgress.isCancelled) {
                logError(name, e)
            }
            return details
        }
    }

    /**
     * The full image of a file: a local file outside the adapted root is read in place, any other
     * is cached first. The caller's data gets Loading, then Success with the image, or LoadError.
     */
    suspend fun loadFile(file: FsFile, operationProgress: OperationProgress, imageData: MutableLiveData<AsyncResource<ImageInfo>>) {
        // Loading is posted before any work starts; postValue lets this run off the main thread.
        imageData.postValue(Loading())
        try {
            val url = originalUrl(file, operationProgress)
            imageData.postValue(Success(createImageInfo(file, url, null, null)))
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            if (!operationProgress.isCancelled) {
                logError(file.realName, e)
            }
            // LoadError is posted even after cancellation; only the logging is skipped.
            imageData.postValue(LoadError(e))
        }
    }

    private suspend fun loadImageBlock(
        file: FsFile,
        operationProgress: OperationProgress,
        mutex: Mutex,
        loaded: AtomicBoolean,
        imageLiveData: MutableLiveData<ImageInfo>
    ) {
        val url = originalUrl(file, operationProgress)
        mutex.withLock {
            // Because getAndSet runs under the lock, only the first block to arrive posts a value
            // and any later result is dropped.
            if (!loaded.getAndSet(true)) {
                imageLiveData.postValue(createImageInfo(file, url, null, null))
            }
        }
    }

    /**
     * Makes the same choice as loadIcon with no thumbnail request: the file's own URL, or else the
     * Original cached copy, cached under a permit on a miss.
     */
    private suspend fun originalUrl(file: FsFile, operationProgress: OperationProgress): FsUrl =
        if (file.fsType.isLocalFile && !file.url.isInAdaptedRoot()) {
            file.url
        } else {
            fileCacher.getCachedFileUrl(file, CachedDocument.Type.Original) ?: semaphore.withPermit {
                fileCacher.cacheFileIfAbsent(file, null, operationProgress)
            }
        }

    fun display(info: ImageInfo, imageTarget: ImageTarget, onSuccess: () -> Unit, onError: (ImageException) -> Unit) {
        loader.renderImage(imageTarget, info, onSuccess, onError)
    }

    /**
     * An image from another app's URI, shown as it is.
     */
    fun displayUri(uri: Uri, imageTarget: ImageTarget) {
        loader.renderImage(imageTarget, ImageInfo(ExternalUriImageSource(uri), uri.toString()))
    }

    fun showIcon(iconRes: Int, imageTarget: ImageTarget) {
        loader.showImageResource(imageTarget, iconRes)
    }

    fun renderIcon(info: ImageInfo, imageTarget: ImageTarget) {
        loader.renderIcon(imageTarget, info)
    }

    /**
     * Images the viewer can show: bitmap formats Android decodes, SVG and TIFF.
     */
    fun canLoad(file: FsFile): Boolean =
        file.type == FsFile.Type.Image || file.format == FsFile.Format.SVG || file.format == FsFile.Format.TIF

    private fun logError(fullName: String, e: Throwable?) {
        // A null throwable makes the message end in the text "null".
        logger.reportError("FSIL", "Error loading $fullName: ${e?.message}", e)
    }

    private fun createImageInfo(
        file: FsFile,
        url: FsUrl,
        errorIcon: DrawableResourceImageSource?,
        details: ImageInfo?
    ): ImageInfo {
        // For example, a TIF file yields a TiffImageSource wrapping a URI source that keeps the
        // file's size and modification time; formats other than SVG and TIF stay plain
        // UriImageSource.
        val uri = uriProvider.toUri(url)
        val uriSource = UriImageSource(uri, file.sizeBytes, file.modificationTimeSecs)
        var source: ImageSource = uriSource
        if (file.format == FsFile.Format.SVG) {
            source = SvgImageSource(uriSource)
        } else if (file.format == FsFile.Format.TIF) {
            source = TiffImageSource(uriSource)
        }
        return ImageInfo(source, file.realName, details, errorIcon)
    }

}
