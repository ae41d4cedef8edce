/*
 * Navigation action to the rename bookmark screen that carries one FileBookmark. Every read of
 * arguments builds a new Bundle with the bookmark under the key "bookmark".
 */
package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evvitia.filesystems.file.bookmarks.FileBookmark
import com.evvitia.miravia.R
import java.io.Serializable

data class ToRenameBookmarkArgs(val bookmark: FileBookmark) : NavDirections {
    override val actionId: Int = R.id.toRenameBookmark
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable takes priority over Serializable when FileBookmark implements both. If
            // FileBookmark implements neither, every read of arguments throws instead of returning
            // a bundle without the bookmark.
            if (Parcelable::class.java.isAssignableFrom(FileBookmark::class.java))
                result.putParcelable("bookmark", this.bookmark as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(FileBookmark::class.java))
                result.putSerializable("bookmark", this.bookmark as Serializable)
            else
                throw UnsupportedOperationException(FileBookmark::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }

    /**
     * Prints the bookmark and leaves out the action id.
     */
    override fun toString(): String = "ToRenameBookmark(bookmark=$bookmark)"
}
