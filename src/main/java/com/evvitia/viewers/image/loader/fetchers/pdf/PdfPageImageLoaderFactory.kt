/*
 * Glide factory that builds a new PdfPageImageLoader on each build call; it ignores the
 * multi-factory and has nothing to release on teardown.
 */
package com.evvitia.viewers.image.loader.fetchers.pdf

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.evvitia.viewers.image.model.PdfPageImageSource

class PdfPageImageLoaderFactory : ModelLoaderFactory<PdfPageImageSource, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): PdfPageImageLoader = PdfPageImageLoader()

    override fun teardown() {}
}
