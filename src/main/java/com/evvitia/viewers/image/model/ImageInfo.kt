package com.evvitia.viewers.image.model

/**
 * @param source Источник загрузки изображения
 * @param fallbackImage Альтернативное изображение, которое будет показано, в случае ошибки загрузки изображения.
 */
data class ImageInfo(
    val source: ImageSource,
    val name: String,
    val fallbackImage: ImageInfo? = null,
    val placeholderSource: DrawableResourceImageSource? = null
)
