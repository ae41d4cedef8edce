/*
 * Glide factory that passes the application context to each new TiffImageLoader it builds; it
 * ignores the multi-factory and frees nothing on teardown.
 */
package com.evvitia.viewers.image.loader.fetchers.tiff

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.evvitia.viewers.image.model.TiffImageSource

class TiffImageLoaderFactory(private val appContext: Context) : ModelLoaderFactory<TiffImageSource, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): TiffImageLoader = TiffImageLoader(appContext)

    override fun teardown() {}
}
