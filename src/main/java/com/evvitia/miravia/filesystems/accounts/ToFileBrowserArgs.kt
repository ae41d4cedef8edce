/*
 * Navigation action to the file browser that carries one FileBrowserRoot. The arguments bundle is
 * built anew on every read and stores the root under the key "root".
 */
package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evvitia.filesystems.file.browser.FileBrowserRoot
import com.evvitia.miravia.R
import java.io.Serializable

data class ToFileBrowserArgs(val root: FileBrowserRoot) : NavDirections {
    override val actionId: Int = R.id.toFileBrowser
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs at runtime. Parcelable is tried before Serializable, so a type
            // that implements both is stored as Parcelable. A type that implements neither throws
            // on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(FileBrowserRoot::class.java))
                result.putParcelable("root", this.root as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(FileBrowserRoot::class.java))
                result.putSerializable("root", this.root as Serializable)
            else
                throw UnsupportedOperationException(FileBrowserRoot::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }

    /**
     * Shows only the root and leaves out the action id.
     */
    override fun toString(): String = "ToFileBrowser(root=$root)"
}
