/*
 * Glide model loader that gives each TiffImageSource request a TiffImageFetcher bound to the
 * requested size, keyed by the model itself, and accepts every model.
 */
package com.evvitia.viewers.image.loader.fetchers.tiff

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.evvitia.viewers.image.model.Size
import com.evvitia.viewers.image.model.TiffImageSource

class TiffImageLoader(private val appContext: Context) : ModelLoader<TiffImageSource, Bitmap> {

    override fun buildLoadData(model: TiffImageSource, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        return ModelLoader.LoadData(ObjectKey(model), TiffImageFetcher(appContext, model, Size(width, height)))
    }

    override fun handles(model: TiffImageSource): Boolean {
        return true
    }
}
