package com.evvitia.viewers.image.model

/**
 * Источник изображения - файл tiff
 */
data class TiffImageSource(val fileModel: LocalImageSource): ImageSource()
