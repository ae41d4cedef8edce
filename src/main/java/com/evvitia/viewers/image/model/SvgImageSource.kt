package com.evvitia.viewers.image.model

/**
 * Источник изображения - файл SVG
 */
data class SvgImageSource(val fileModel: LocalImageSource) : ImageSource()
