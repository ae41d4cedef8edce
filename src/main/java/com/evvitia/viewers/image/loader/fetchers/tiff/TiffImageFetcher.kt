/*
 * Glide data fetcher that decodes a TIFF from a file or content URI into a downsampled Bitmap with
 * TiffBitmapFactory. decodeScaled goes through decodeSource twice: first a bounds-only pass to
 * read the image size, then a full decode with a power-of-two sample size chosen against the
 * target size. loadData delivers the bitmap or reports the failure to the Glide callback.
 */
package com.evvitia.viewers.image.loader.fetchers.tiff

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.evvitia.viewers.image.model.ExternalUriImageSource
import com.evvitia.viewers.image.model.FileImageSource
import com.evvitia.viewers.image.model.LocalImageSource
import com.evvitia.viewers.image.model.Size
import com.evvitia.viewers.image.model.TiffImageSource
import com.evvitia.viewers.image.model.UriImageSource
import com.evvitia.viewers.image.util.TooLargeImageException
import org.beyka.tiffbitmapfactory.TiffBitmapFactory

class TiffImageFetcher(
    private val appContext: Context,
    private val model: TiffImageSource,
    private val targetSize: Size
) :
    DataFetcher<Bitmap> {
    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java
    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        runCatching {
            decodeScaled()
        }.onSuccess { bitmap ->
            callback.onDataReady(bitmap)
        }.onFailure { e ->
            callback.onLoadFailed(e as? Exception ?: Exception(e))
        }
    }

    /**
     * Opens a read-only descriptor for the source, decodes with the given options and closes the
     * descriptor afterwards; yields null if the resolver gives no descriptor.
     */
    private fun decodeSource(
        source: LocalImageSource,
        options: TiffBitmapFactory.Options
    ) = when (source) {
        is FileImageSource -> {
            ParcelFileDescriptor.open(source.file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        is UriImageSource -> {
            appContext.contentResolver.openFileDescriptor(source.uri, "r")
        }
        is ExternalUriImageSource -> {
            appContext.contentResolver.openFileDescriptor(source.uri, "r")
        }
    }?.use { parcelFileDescriptor ->
        TiffBitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fd, options)
    }

    private fun decodeScaled(): Bitmap {
        val (requiredHeight, requiredWidth) = with(targetSize) { height to width }
        val options = TiffBitmapFactory.Options()
        var scale = 1
        options.inJustDecodeBounds = true
        // Directory 0 is the first image in the TIFF.
        options.inDirectoryNumber = 0
        val source = model.fileModel
        // Bounds-only pass: only outWidth and outHeight are wanted, so any bitmap returned is
        // recycled at once.
        decodeSource(source, options)?.recycle()
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        if ((outHeight > requiredHeight) || (outWidth > requiredWidth)) {
            var halfDemensionOfBitmap: Int = outHeight / 2
            val halfWidthOfBitmap: Int = outWidth / 2
            // Doubles scale while both halved dimensions still exceed the target. Example:
            // 4000x3000 into 500x500 gives halves 2000x1500; scale goes 1, 2, 4 and stops because
            // 1500/4=375 is not above 500, so the decode is about 1000x750.
            while ((halfDemensionOfBitmap / scale > requiredHeight)
                && (halfWidthOfBitmap / scale > requiredWidth)
            ) {
                scale *= 2
            }
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        options.inSampleSize = scale
        options.inAvailableMemory = 64 * 1024 * 1024L // SET MAXIMUM AVAILABLE IN-PROCESS MEMORY

        val name = when (source) {
            is FileImageSource -> source.file.name
            is UriImageSource -> source.uri.toString()
            is ExternalUriImageSource -> source.uri.toString()
        }

        // A null result from the full decode, including an unopened descriptor, is reported as
        // TooLargeImageException naming the file or URI.
        return decodeSource(source, options) ?: throw TooLargeImageException(name, null)
    }

    override fun cleanup() = Unit

    override fun cancel() = Unit

}
