/*
 * Points to an image at a server location, keyed by url, size and last-modified time. All three
 * fields are private, and equality and hashing both use all of them.
 */
package com.evvitia.viewers.image.model

/**
 * Источник изображения -  местоположение на сервере СПТ
 */
@Suppress("unused")
class GstpImageSource protected constructor() : ImageSource() {

    /**
     * Declared lateinit, so equals, hashCode and toString throw if they run before it is assigned.
     */
    private lateinit var url: String

    private var size = 0L
    private var lastModified = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GstpImageSource) return false
        if (url != other.url) return false
        if (size != other.size) return false
        return lastModified == other.lastModified
    }

    override fun hashCode(): Int = (url.hashCode() * 31 + size.hashCode()) * 31 + lastModified.hashCode()

    override fun toString(): String = "GstpImageSource(url=$url, size=$size, lastModified=$lastModified)"
}
