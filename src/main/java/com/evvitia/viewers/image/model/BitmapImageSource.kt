/*
 * Wraps an in-memory Bitmap as an image source. Two sources are equal when their bitmaps are
 * equal, and the hash code follows the bitmap.
 */
package com.evvitia.viewers.image.model

import android.graphics.Bitmap

/**
 * Источник изображения - растровое изображение
 */
class BitmapImageSource protected constructor() : ImageSource() {
    /**
     * Can only be assigned inside this class, and equals, hashCode and toString all throw until it
     * has been set.
     */
    lateinit var bitmap: Bitmap
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapImageSource) return false
        return bitmap == other.bitmap
    }

    override fun hashCode(): Int = bitmap.hashCode()

    override fun toString(): String = "BitmapImageSource(bitmap=$bitmap)"
}
