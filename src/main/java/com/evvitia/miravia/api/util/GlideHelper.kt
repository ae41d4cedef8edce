/*
 * Resets an ImageView to a drawable resource, first clearing any Glide request bound to that view.
 */
package com.evvitia.miravia.api.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.evvitia.viewers.image.util.GlideApp

@Suppress("MaxLineLength")
@Deprecated(message = "Keep Glide here only, all other code in filesystems module")
object GlideHelper {

    fun clearImage(view: ImageView, @DrawableRes imageRes: Int) {
        // Any exception from Glide is swallowed so that the resource below is still applied.
        runCatching { GlideApp.with(view).clear(view) }
        view.setImageResource(imageRes)
    }
}
