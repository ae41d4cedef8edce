/*
 * Glide factory that passes the application context to each new SvgImageLoader it builds; it
 * ignores the multi-factory and frees nothing on teardown.
 */
package com.evvitia.viewers.image.loader.fetchers.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.evvitia.viewers.image.model.SvgImageSource

class SvgImageLoaderFactory(private val appContext: Context) : ModelLoaderFactory<SvgImageSource, PictureDrawable> {
    override fun build(multiFactory: MultiModelLoaderFactory): SvgImageLoader = SvgImageLoader(appContext)

    override fun teardown() {}
}
