package com.evvitia.viewers.image.renderer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.D_2
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.l_2
import com.evvitia.viewers.image.util.ImageException
import com.evvitia.viewers.image.util.RenderImageException
import F0.b_2
import G0.f_2
import G0.i_2
import I0.d_2
import images.ContextImageTarget
import images.IconRequest
import images.IconResult
import images.IconTarget
import images.ImageSource
import images.PdfRequest
import images.RawImageRequest
import images.SignedRequest
import images.ThemeColorResolver
import images.UrlRequest
import imageloading.RequestManagers

class GlideRenderer {

    fun clearTarget(imageTarget: ThemeColorResolver) {
        // Errors from getting the request manager or clearing are swallowed, so clearing is
        // best-effort.
        runCatching { getRequestManager(imageTarget).clear(imageTarget.view) }
    }

    fun showImageResource(imageTarget: ThemeColorResolver, resId: Int) {
        clearTarget(imageTarget)
        imageTarget.view.setImageResource(resId)
    }

    fun renderIcon(
        imageTarget: ThemeColorResolver,
        source: IconResult,
        onSuccess: () -> Unit = {},
        onError: (ImageException) -> Unit = {}
    ) {
        clearTarget(imageTarget)

        buildIconRequest(imageTarget, source, onSuccess, onError)
            .into(imageTarget.view)
    }

    fun renderImage(
        imageTarget: ThemeColorResolver,
        imageInfo: IconResult,
        onSuccess: () -> Unit = {},
        onError: (ImageException) -> Unit = {}
    ) {
        // PDF sources skip this explicit clear.
        if (imageInfo.source !is PdfRequest) clearTarget(imageTarget)
        buildImageRequest(imageTarget, imageInfo, onSuccess, onError)
            .into(imageTarget.view)
    }

    private fun buildIconRequest(
        imageTarget: ThemeColorResolver,
        source: IconResult,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit
    ): RequestBuilder<Drawable> {
        var request = loadModel(getRequestManager(imageTarget), source.source)
            .downsample(DownsampleStrategy.e)
            .transform(l_2(), D_2(16))

        // Resource icons drop the downsample and transforms set above.
        if (source.source is IconRequest) {
            request = request.dontTransform()
        }

        source.placeholder?.let { request = request.d0(it.resourceId) ?: request }
        source.placeholder?.let { request = request.o(it.resourceId) ?: request }

        return request
            .i(r0.a_2.b)
            .listener(createListener(source, onSuccess, onError))
            .applyPlaceholderOrError(source, imageTarget, source.placeholder?.resourceId, onSuccess, onError)
    }

    private fun buildImageRequest(
        imageTarget: ThemeColorResolver,
        source: IconResult,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit
    ): RequestBuilder<Drawable> {
        return loadModel(getRequestManager(imageTarget), source.source)
            .applySizeOverride(imageTarget.view, source)
            .i(r0.a_2.b)
            .listener(createListener(source, onSuccess, onError))
            .applyErrorRequest(imageTarget, source, onSuccess, onError)
    }

    private fun createListener(
        source: IconResult,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit,
    ) = RenderListener(source, this, onError, onSuccess)

    class RenderListener(
        private val source: IconResult,
        private val renderer: GlideRenderer,
        private val onError: (ImageException) -> Unit,
        private val onSuccess: () -> Unit,
    ): b_2<Drawable> {

        override fun a(
            e: GlideException?,
            model: Any?,
            target: i_2<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Reset the target view to the default layer type
            (target as? f_2<*>)?.let {
                (it.m() as? ImageView)?.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            // Only report the failure when there is no fallback request
            if (source.error == null) {
                // The fallback request gets the same onError and its own listener, so each failure
                // is reported once, by the last request in the chain.
                onError(renderer.toImageException(e, source.description))
            }

            return false
        }

        override fun b(
            resource: Drawable,
            model: Any,
            target: i_2<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // model is whatever went to load(): a RawImageRequest arrives as itself, but a
            // UrlRequest arrives as its uri, so only requests loaded as-is can match here.
            val layerType = when (model) {
                is RawImageRequest -> View.LAYER_TYPE_SOFTWARE
                else -> View.LAYER_TYPE_NONE
            }

            (target as? f_2<*>)?.let {
                (it.m() as? ImageView)?.setLayerType(layerType, null)
            }

            // A fallback request shares this callback, so onSuccess also fires when only the
            // fallback succeeds.
            onSuccess()

            return false
        }
    }

    private fun loadModel(
        requests: RequestManager,
        model: ImageSource
    ): RequestBuilder<Drawable> = when (model) {
        is IconRequest -> requests.load(model.resourceId)
        is UrlRequest -> requests.load(model.uri)
        is SignedRequest -> requests.load(model.uri)
            .signature(d_2(model.first to model.second))
        else -> requests.load(model)
    }

    /**
     * This when has no else, so every subtype of ThemeColorResolver must be listed; a new subtype
     * will not compile until handled here.
     */
    private fun getRequestManager(imageTarget: ThemeColorResolver): RequestManager = when (imageTarget) {
        is ContextImageTarget -> RequestManagers.with(imageTarget.host)
        is IconTarget -> RequestManagers.with(imageTarget.host)
    }

    private fun RequestBuilder<Drawable>.applyPlaceholderOrError(
        source: IconResult,
        imageTarget: ThemeColorResolver,
        placeholderRes: Int?,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit
    ): RequestBuilder<Drawable> {
        val castedThis = this
        // An error source takes precedence, and the placeholder resource is used only without one;
        // the fallback icon drops its transforms and may chain its own error.
        return source.error?.let {
            val request = buildIconRequest(imageTarget, it, onSuccess, onError).dontTransform()
            castedThis.error(request)
        } ?: placeholderRes?.let {
            l(it)
        } ?: this
    }

    private fun RequestBuilder<Drawable>.applyErrorRequest(
        imageTarget: ThemeColorResolver,
        source: IconResult,
        onSuccess: () -> Unit,
        onError: (ImageException) -> Unit,
    ): RequestBuilder<Drawable> = source.error?.let {
        // The fallback is built the same way, so an error source with its own error nests another
        // fallback.
        this.error(buildImageRequest(imageTarget, it, onSuccess, onError))
    } ?: this

    private fun RequestBuilder<Drawable>.applySizeOverride(
        view: ImageView,
        source: IconResult
    ): RequestBuilder<Drawable> = when (source.source) {
        is RawImageRequest -> this.dontTransform()
        is PdfRequest -> this.centerInside()
        else -> this
            .centerInside()
            .override(view.width * 2, view.height * 2)
    }

    private fun toImageException(
        e: Exception?,
        imageDescription: String
    ): ImageException {
        // A GlideException is unwrapped to its first root cause; with no root causes, or a
        // non-Glide exception, e itself is used, and a null e gives a RenderImageException with no
        // cause.
        val originalCause = if (e is GlideException) {
            e.rootCauses.firstOrNull()
        } else {
            e
        } ?: e

        // An ImageException cause is returned unchanged and keeps its own message.
        return when (originalCause) {
            is ImageException -> originalCause
            else -> RenderImageException(imageDescription, originalCause)
        }
    }
}
