/*
 * Drives Glide for image views. It picks the request manager from the activity or fragment target,
 * turns each ImageSource into a loadable model with a cache signature, and adds sizing, transforms
 * and placeholders. An ImageInfo's fallbackImage is chained as an error request built the same
 * way, so fallbacks can nest to any depth. RenderListener sets the view's layer type on each
 * outcome and reports to the caller's callbacks. Glide failures are unwrapped into ImageException
 * by toImageException.
 */
package com.evvitia.viewers.image.renderer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.signature.ObjectKey
import com.evvitia.viewers.image.model.ActivityTarget
import com.evvitia.viewers.image.model.DrawableResourceImageSource
import com.evvitia.viewers.image.model.ExternalUriImageSource
import com.evvitia.viewers.image.model.FragmentTarget
import com.evvitia.viewers.image.model.ImageInfo
import com.evvitia.viewers.image.model.ImageSource
import com.evvitia.viewers.image.model.ImageTarget
import com.evvitia.viewers.image.model.PdfPageImageSource
import com.evvitia.viewers.image.model.SvgImageSource
import com.evvitia.viewers.image.model.UriImageSource
import com.evvitia.viewers.image.util.ImageException
import com.evvitia.viewers.image.util.RenderImageException

class GlideRenderer {

    /**
     * Failures are swallowed, so clearing a target whose host can no longer serve Glide requests
     * is a no-op.
     */
    fun clearTarget(imageTarget: ImageTarget) {
        runCatching { getRequestManager(imageTarget).clear(imageTarget.view) }
    }

    fun showImageResource(imageTarget: ImageTarget, resId: Int) {
        clearTarget(imageTarget)
        imageTarget.view.setImageResource(resId)
    }

    fun renderIcon(
        imageTarget: ImageTarget,
        source: ImageInfo,
        onSuccess: () -> Unit = {},
        onError: (ImageException) -> Unit = {}
    ) {
        clearTarget(imageTarget)

        buildIconRequest(imageTarget, source, onSuccess, onError)
            .into(imageTarget.view)
    }

    fun renderImage(
        imageTarget: ImageTarget,
        imageInfo: ImageInfo,
        onSuccess: () -> Unit = {},
        onError: (ImageException) -> Unit = {}
    ) {
        // PDF pages skip the clear, so the view is not reset before the new page request is
        // issued; every other source is cleared first.
        if (imageInfo.source !is PdfPageImageSource) clearTarget(imageTarget)
        buildImageRequest(imageTarget, imageInfo, onSuccess, onError)
            .into(imageTarget.view)
    }

    private fun buildIconRequest(
        imageTarget: ImageTarget,
        source: ImageInfo,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit
    ): RequestBuilder<Drawable> {
        // CENTER_INSIDE decodes the image no larger than the target, then it is cropped to fill
        // and its corners are rounded with a radius of 16.
        var request = loadModel(getRequestManager(imageTarget), source.source)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .transform(CenterCrop(), RoundedCorners(16))

        // Drawable resources are shown untouched, with no crop and no rounding.
        if (source.source is DrawableResourceImageSource) {
            request = request.dontTransform()
        }

        // The same resource serves as placeholder while loading and as fallback when the model is
        // null.
        source.placeholderSource?.let { request = request.placeholder(it.resource) }
        source.placeholderSource?.let { request = request.fallback(it.resource) }

        // With disk caching off, only the memory cache can reuse a result, so the signatures set
        // in loadModel decide when a cached result is stale.
        return request
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(createListener(source, onSuccess, onError))
            .applyPlaceholderOrError(source, imageTarget, source.placeholderSource?.resource, onSuccess, onError)
    }

    private fun buildImageRequest(
        imageTarget: ImageTarget,
        source: ImageInfo,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit
    ): RequestBuilder<Drawable> {
        // Unlike icons, full images get no placeholder; only a fallbackImage becomes an error
        // request.
        return loadModel(getRequestManager(imageTarget), source.source)
            .applySizeOverride(imageTarget.view, source)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(createListener(source, onSuccess, onError))
            .applyErrorRequest(imageTarget, source, onSuccess, onError)
    }

    private fun createListener(
        source: ImageInfo,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit,
    ) = RenderListener(source, this, onError, onSuccess)

    /**
     * Both callbacks return false, so Glide still sets the loaded or error drawable on the target
     * itself.
     */
    class RenderListener(
        private val source: ImageInfo,
        private val renderer: GlideRenderer,
        private val onError: (ImageException) -> Unit,
        private val onSuccess: () -> Unit,
    ): RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Reset the target view to the default layer type
            (target as? ViewTarget<*, *>)?.let {
                (it.view as? ImageView)?.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            // Only report the failure when there is no fallback request
            if (source.fallbackImage == null) {
                // When a fallback exists, its own request carries a listener that reports the
                // final result.
                onError(renderer.toImageException(e, source.name))
            }

            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // model is whatever went to load(): a SvgImageSource arrives as itself, but a
            // ExternalUriImageSource arrives as its uri, so only requests loaded as-is can match here.
            val layerType = when (model) {
                is SvgImageSource -> View.LAYER_TYPE_SOFTWARE
                else -> View.LAYER_TYPE_NONE
            }

            (target as? ViewTarget<*, *>)?.let {
                (it.view as? ImageView)?.setLayerType(layerType, null)
            }

            onSuccess()

            return false
        }
    }

    /**
     * Picks what Glide receives as the model; PDF pages and other sources go in as-is and are
     * matched to their registered loaders by type.
     */
    private fun loadModel(
        requests: RequestManager,
        model: ImageSource
    ): RequestBuilder<Drawable> = when (model) {
        is DrawableResourceImageSource -> requests.load(model.resource)
        is ExternalUriImageSource -> requests.load(model.uri)
        is UriImageSource -> requests.load(model.uri)
            .signature(ObjectKey(model.size to model.lastModified))
        // viewer menus: the renderer's signature (e.g. the PDF rotation) keys the shown pages too.
        is PdfPageImageSource -> requests.load(model).signature(ObjectKey(model.renderer.getSignature()))
        else -> requests.load(model)
    }

    /**
     * This when has no else, so every subtype of ImageTarget must be listed; a new subtype
     * will not compile until handled here.
     */
    private fun getRequestManager(imageTarget: ImageTarget): RequestManager = when (imageTarget) {
        is ActivityTarget -> Glide.with(imageTarget.activity)
        is FragmentTarget -> Glide.with(imageTarget.fragment)
    }

    /**
     * Error handling is chosen in this order: the fallbackImage built as an untransformed icon
     * request, then the placeholder resource as error drawable, then nothing.
     */
    private fun RequestBuilder<Drawable>.applyPlaceholderOrError(
        source: ImageInfo,
        imageTarget: ImageTarget,
        placeholderRes: Int?,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit
    ): RequestBuilder<Drawable> {
        val castedThis = this
        return source.fallbackImage?.let {
            // This recurses through buildIconRequest, so a fallback with its own fallbackImage
            // extends the chain.
            val request = buildIconRequest(imageTarget, it, onSuccess, onError).dontTransform()
            castedThis.error(request)
        } ?: placeholderRes?.let {
            error(it)
        } ?: this
    }

    /**
     * Each fallback becomes a full image request with its own size rules and listener.
     */
    private fun RequestBuilder<Drawable>.applyErrorRequest(
        imageTarget: ImageTarget,
        source: ImageInfo,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit,
    ): RequestBuilder<Drawable> = source.fallbackImage?.let {
        this.error(buildImageRequest(imageTarget, it, onSuccess, onError))
    } ?: this

    /**
     * SVGs are not transformed and PDF pages keep their own size; any other source is requested at
     * twice the view's measured size, so a 300x200 view asks for 600x400 and scales to fit inside
     * it.
     */
    private fun RequestBuilder<Drawable>.applySizeOverride(
        view: ImageView,
        source: ImageInfo
    ): RequestBuilder<Drawable> = when (source.source) {
        is SvgImageSource -> this.dontTransform()
        is PdfPageImageSource -> this.centerInside()
        else -> this
            .centerInside()
            .override(view.width * 2, view.height * 2)
    }

    /**
     * A GlideException is reduced to its first root cause; with no root causes, the GlideException
     * itself is kept.
     */
    fun toImageException(
        e: Exception?,
        imageDescription: String
    ): ImageException {
        val originalCause = if (e is GlideException) {
            e.rootCauses.firstOrNull()
        } else {
            e
        } ?: e

        // An ImageException from a loader passes through unchanged, and any other cause is wrapped
        // with the image description.
        return when (originalCause) {
            is ImageException -> originalCause
            else -> RenderImageException(imageDescription, originalCause)
        }
    }
}
