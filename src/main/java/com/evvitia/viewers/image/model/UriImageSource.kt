package com.evvitia.viewers.image.model

import android.net.Uri

/**
 * Источник изображения - файл в виде Uri.
 */
data class UriImageSource(val uri: Uri, val size: Long, val lastModified: Long) : LocalImageSource()
