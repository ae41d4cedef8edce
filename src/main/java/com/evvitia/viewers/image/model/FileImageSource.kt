/*
 * Describes a local file as an image source by its path, size and modification time. Equality and
 * hashing use all three, so the same path with a different size or time counts as a different
 * source.
 */
package com.evvitia.viewers.image.model

import java.io.File

@Suppress("unused")
@Deprecated("")
class FileImageSource protected constructor() : LocalImageSource() {

    lateinit var file: File
        private set

    var size = 0L
        private set
    var lastModified = 0L
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileImageSource) return false
        if (file != other.file) return false
        if (size != other.size) return false
        return lastModified == other.lastModified
    }

    /**
     * Combines file, size and lastModified with the usual multiplier of 31, covering the same
     * fields that equals compares.
     */
    override fun hashCode(): Int = (file.hashCode() * 31 + size.hashCode()) * 31 + lastModified.hashCode()

    override fun toString(): String = "FileImageSource(file=$file, size=$size, lastModified=$lastModified)"
}
