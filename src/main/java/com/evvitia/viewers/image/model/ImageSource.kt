package com.evvitia.viewers.image.model

/**
 * Источник загрузки изображения.
 */
sealed class ImageSource
