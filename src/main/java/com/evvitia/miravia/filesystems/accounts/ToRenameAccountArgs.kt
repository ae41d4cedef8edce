/*
 * Navigation action to the rename account screen that carries one MiraViaAccount under the key
 * "account". Each read of arguments creates a new Bundle, so changing one bundle does not affect
 * later reads.
 */
package com.evvitia.miravia.filesystems.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evvitia.miravia.R
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import java.io.Serializable

data class ToRenameAccountArgs(val account: MiraViaAccount) : NavDirections {
    override val actionId: Int = R.id.toRenameAccount
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks run in order: Parcelable first, then Serializable. A class that
            // implements both goes through putParcelable. If it implements neither, reading
            // arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(MiraViaAccount::class.java))
                result.putParcelable("account", this.account as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(MiraViaAccount::class.java))
                result.putSerializable("account", this.account as Serializable)
            else
                throw UnsupportedOperationException(MiraViaAccount::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }

    /**
     * Prints the account, not the action id.
     */
    override fun toString(): String = "ToRenameAccount(account=$account)"
}
