/*
 * Describes navigation to the file browser with a single FileBrowserRoot stored under the "root"
 * key. A fresh Bundle is built each time arguments is read. The root is stored as Parcelable if
 * its class implements that interface, and as Serializable otherwise.
 */
package com.evvitia.miravia.filesystems.roots

import android.os.Bundle
import android.os.Parcelable
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import java.io.Serializable
import androidx.navigation.NavDirections as NavDirection
import app.resources4.ViewIds

data class ToFileBrowserDirections(
    val root: FileBrowserRoot,
) : NavDirection {
    override val actionId: Int
        get() = ViewIds.toFileBrowser

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check uses the declared class rather than the instance, so the same branch is taken
        // every time. Parcelable wins when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(FileBrowserRoot::class.java)) {
            result.putParcelable("root", this.root as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(FileBrowserRoot::class.java)) {
                // If neither interface is implemented, reading arguments throws, so navigation
                // fails where the direction is used.
                throw UnsupportedOperationException(
                    FileBrowserRoot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("root", this.root as Serializable)
        }
        return result
    }

    override fun toString(): String {
        return "ToFileBrowser(root=$root)"
    }
}
