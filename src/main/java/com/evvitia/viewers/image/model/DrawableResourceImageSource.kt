package com.evvitia.viewers.image.model

import androidx.annotation.DrawableRes

/**
 * Источник изображения - ресурс типа Drawable
 */
data class DrawableResourceImageSource(@DrawableRes val resource: Int) : ImageSource()
