package com.evvitia.viewers.image.loader

import androidx.lifecycle.MutableLiveData
import app.image.glide.GlideImageLoader
import app.filecache.ThumbnailRequest
import app.image.source.DrawableResourceImageSource
import app.image.source.ImageInfo
import app.image.source.SvgImageSource
import app.image.source.TiffImageSource
import app.image.source.UriImageSource
import imagebase.BaseImageSource
import logging.Logger
import uris.UriProvider
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.cache.CachedDocument
import com.evvitia.filesystems.file.cache.FileCacher
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import presentation.BasePresenter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageLoader(
    private val uriProvider: UriProvider,
    private val logger: Logger,
    private val fileCacher: FileCacher,

    private val loader: GlideImageLoader
) {

    // Limits how many files are cached at the same time
    private val semaphore = Semaphore(4)

    fun showImage(imageTarget: BasePresenter, defaultIcon: () -> Int?, failed: (Throwable?) -> Unit, info: ImageInfo) {
        // Errors are logged under the image name before being passed on to the caller's callback.
        loader.loadThumbnailInto(imageTarget, defaultIcon, {
            logError(info.name, it)
            failed(it)
        }, info)
    }

    /**
     * The mutex and flag are new on each call, so they coordinate only the work of this one call.
     * The call returns only after any coroutines the block launches have finished.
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
        // On any failure, these details are returned, showing the temporary icon. They are also
        // kept as the previous details inside a successful result.
        var details = ImageInfo(temporaryIcon, name, null, errorIcon)
        try {
            val url = when {
                // Local files outside the adapted root are read in place. Everything else goes
                // through the file cache: the original when no thumbnail policy is given,
                // otherwise the small version.
                file.fsType.isLocal && !file.url.isInAdaptedRoot -> file.url
                else -> {
                    val type = if (thumbnailPolicy == null) CachedDocument.Type.Original else CachedDocument.Type.Small
                    fileCacher.getCachedFileUrl(file, type) ?: semaphore.withPermit {
                        fileCacher.cacheFileIfAbsent(file, thumbnailPolicy, operationProgress)
                    }
                }
            }
            return createImageInfo(file, url, errorIcon, details)
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            // Failures after cancellation are expected, so they are not logged.
            if (!operationProgress.isCancelled) {
                logError(name, e)
            }
            return details
        }
    }

    private fun logError(fullName: String, e: Throwable?) {
        logger.error("FSIL", "Error loading $fullName: ${e?.message}", e)
    }

    private fun createImageInfo(
        file: FsFile,
        url: FsUrl,
        errorIcon: DrawableResourceImageSource,
        details: ImageInfo
    ): ImageInfo {
        val uri = uriProvider.toUri(url)
        var source: BaseImageSource = UriImageSource(uri, file.sizeBytes, file.modificationTimeSecs)
        // SVG and TIFF sources wrap the plain URI source. Other formats use it unchanged.
        if (file.format == Document.Format.SVG) {
            source = SvgImageSource(source)
        } else if (file.format == Document.Format.TIFF) {
            source = TiffImageSource(source)
        }
        return ImageInfo(source, file.realName, details, errorIcon)
    }

}
