/*
 * Marks a gallery image backed by a file and compared by that file.
 */
package com.evvitia.viewers.image.gallery

import com.evvitia.filesystems.file.operations.FsFile

data class FileImage(val file: FsFile) : ViewableImage()
