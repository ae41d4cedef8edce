/*
 * Sealed base for image targets, where each target carries the ImageView to draw into.
 */
package com.evvitia.viewers.image.model

import android.widget.ImageView

sealed class ImageTarget(val view: ImageView)
