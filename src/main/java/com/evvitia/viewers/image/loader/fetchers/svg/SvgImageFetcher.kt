/*
 * Glide data fetcher that opens an SVG through the content resolver, parses it with AndroidSVG and
 * delivers it as a PictureDrawable. All work runs synchronously inside loadData, and any thrown
 * error is reported through onLoadFailed; non-Exception throwables are wrapped in an Exception
 * first.
 */
package com.evvitia.viewers.image.loader.fetchers.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Build
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.caverock.androidsvg.SVG
import com.evvitia.viewers.image.model.ExternalUriImageSource
import com.evvitia.viewers.image.model.Size
import com.evvitia.viewers.image.model.SvgImageSource
import com.evvitia.viewers.image.model.UriImageSource
import com.evvitia.viewers.image.util.FetchImageException
import com.evvitia.viewers.image.util.RenderImageException

class SvgImageFetcher(private val appContext: Context, private val model: SvgImageSource, private val targetSize: Size) : DataFetcher<PictureDrawable> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in PictureDrawable>) {
        // Each call reaches the callback once, with either onDataReady or onLoadFailed.
        runCatching {
            decodeSvgDrawable()
        }.onSuccess { drawable ->
            callback.onDataReady(drawable)
        }.onFailure { e ->
            callback.onLoadFailed(e as? Exception ?: Exception(e))
        }
    }

    private fun decodeSvgDrawable(): PictureDrawable {
        // Only URI-based sources are opened; any other source type, or a null stream from the
        // resolver, ends in FetchImageException.
        val inputStream = when (model.fileModel) {
            is UriImageSource -> appContext.contentResolver.openInputStream(model.fileModel.uri)
            is ExternalUriImageSource -> appContext.contentResolver.openInputStream(model.fileModel.uri)
            else -> null
        } ?: throw FetchImageException(model.toString(), null)

        // use closes the stream after parsing, even when parsing or the size check throws.
        return inputStream.use {
            val svg = SVG.getFromInputStream(it)
            if (Build.VERSION.SDK_INT < 23 && (svg.getDocumentWidth() > targetSize.width || svg.getDocumentHeight() > targetSize.height)) {
                // before API 23 an SVG larger than the target size is rejected
                throw RenderImageException(model.fileModel.toString(), null)
            }
            PictureDrawable(svg.renderToPicture())
        }
    }

    /**
     * Nothing to release here because the stream is already closed in decodeSvgDrawable, and
     * cancel is empty since loading finishes inside loadData.
     */
    override fun cleanup() {

    }

    override fun cancel() {

    }

    override fun getDataClass(): Class<PictureDrawable> = PictureDrawable::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
