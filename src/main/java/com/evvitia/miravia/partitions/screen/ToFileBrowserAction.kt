/*
 * Describes navigation to the file browser destination with a single FileBrowserRoot. Each read of
 * arguments builds a new Bundle holding the root under the key "root". Equality, hash code and
 * string form all depend only on the root, so two actions with equal roots compare equal.
 */
package com.evvitia.miravia.partitions.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.miravia.R
import java.io.Serializable

class ToFileBrowserAction(
    val root: FileBrowserRoot,
) : NavDirections {
    override val actionId: Int = R.id.toFileBrowser

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on FileBrowserRoot's declared class, not on the runtime value, so
            // the same branch is taken every time; Parcelable is tried first when both interfaces
            // apply.
            if (Parcelable::class.java.isAssignableFrom(FileBrowserRoot::class.java)) {
                result.putParcelable("root", root as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FileBrowserRoot::class.java)) {
                result.putSerializable("root", root as Serializable)
            } else {
                // This exception is raised when arguments is read, not when the action is
                // constructed.
                throw UnsupportedOperationException("${FileBrowserRoot::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToFileBrowserAction) return false
        if (root != other.root) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses only root, in line with equals.
        return root.hashCode()
    }

    override fun toString(): String {
        return "ToFileBrowser(" +
                "root=$root" +
                ")"
    }
}
