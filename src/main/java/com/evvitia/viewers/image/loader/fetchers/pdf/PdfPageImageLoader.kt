/*
 * Glide model loader that turns a PDF page source into a bitmap load, handing rendering to a
 * PdfImageFetcher sized to the requested width and height and accepting every model.
 */
package com.evvitia.viewers.image.loader.fetchers.pdf

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.evvitia.viewers.image.model.PdfPageImageSource
import com.evvitia.viewers.image.model.Size

class PdfPageImageLoader : ModelLoader<PdfPageImageSource, Bitmap> {

    override fun buildLoadData(model: PdfPageImageSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        val rendererSignature = model.renderer.getSignature()
        // Data class equality makes two loads share a cache entry only when both page index and
        // renderer signature match, so a different renderer signature misses the cache.
        val signature = ObjectKey(PdfPageImageSignature(model.page.index, rendererSignature))
        return ModelLoader.LoadData(signature, PdfImageFetcher(model, Size(width, height)))
    }

    override fun handles(model: PdfPageImageSource): Boolean = true

    data class PdfPageImageSignature(private val index: Int, private val rendererSignature: Any)
}
