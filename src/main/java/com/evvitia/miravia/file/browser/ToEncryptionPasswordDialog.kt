/*
 * Describes a navigation action to the encryption password dialog that carries a file URL and an
 * adapter. Each time arguments is read, a new Bundle is built. Each value is stored as Parcelable
 * when its declared class implements Parcelable, otherwise as Serializable, otherwise an
 * UnsupportedOperationException is thrown.
 */
package com.evvitia.miravia.file.browser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.miravia.R

data class ToEncryptionPasswordDialog(
    val fileUrl: FsUrl,
    val adapterType: FsAdapter
) : NavDirections
{
    // This must match an action id in the navigation graph, or navigating with these directions
    // fails.
    override val actionId: Int = R.id.toEncryptionPasswordDialog
    override val arguments: Bundle
        get()
    {
        val result = Bundle()
        // The check is made against the declared class FsUrl, not the runtime object, so
        // Parcelable is chosen whenever the declared type allows it, even if Serializable also
        // applies.
        if (Parcelable::class.java.isAssignableFrom(FsUrl::class.java))
        {
            result.putParcelable("fileUrl", this.fileUrl as Parcelable)
        }
        else
        {
            if (java.io.Serializable::class.java.isAssignableFrom(FsUrl::class.java))
            {
                result.putSerializable("fileUrl", this.fileUrl as java.io.Serializable);
            }
            else
            {
                // The exception is thrown when arguments is read during navigation, not when the
                // data class is constructed.
                throw UnsupportedOperationException(( FsUrl::class.java.name + " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // The same order of checks is applied to the adapter, under its own key.
        if (Parcelable::class.java.isAssignableFrom(FsAdapter::class.java))
        {
            result.putParcelable("adapterType", this.adapterType as Parcelable)
        } else
        {
            if (java.io.Serializable::class.java.isAssignableFrom(FsAdapter::class.java))
            {
                result.putSerializable("adapterType", this.adapterType as java.io.Serializable)
            } else
            {
                throw UnsupportedOperationException((FsAdapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."))
            }

        }
        return result
    }
}
