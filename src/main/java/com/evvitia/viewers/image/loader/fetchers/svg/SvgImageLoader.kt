/*
 * Glide model loader that gives each SvgImageSource request an SvgImageFetcher bound to the
 * requested size, keyed by the model itself, so cache hits follow the model's equals and hashCode.
 */
package com.evvitia.viewers.image.loader.fetchers.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.evvitia.viewers.image.model.Size
import com.evvitia.viewers.image.model.SvgImageSource

class SvgImageLoader(private val appContext: Context) : ModelLoader<SvgImageSource, PictureDrawable> {

    override fun buildLoadData(model: SvgImageSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<PictureDrawable> {
        return ModelLoader.LoadData(ObjectKey(model), SvgImageFetcher(appContext, model, Size(width, height)))
    }

    override fun handles(model: SvgImageSource): Boolean {
        return true
    }
}
