/*
 * Builds the NavDirections for each navigation action the file browser can take. The select-name
 * and share-folder actions pack their one argument into a Bundle under a fixed key. The accounts
 * action carries no arguments. The remaining three actions hand their argument to a dedicated
 * directions type.
 */
package com.evvitia.miravia.file.browser

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources4.ToFsAccountAfp
import app.resources4.ToFsAccountSmbArgs
import app.resources4.ViewIds
import com.evvitia.filesystems.connections.FsAdapter
import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction
import com.evvitia.miravia.filesystems.accounts.edit.afp.FsAccountAfp
import com.evvitia.miravia.filesystems.accounts.edit.smb.FsAccountSmb

/**
 * The file browser's ways out (its graph actions), with the arguments their destinations read.
 */
object GsFileBrowserDirections {
    /**
     * A minimal NavDirections whose actionId and arguments are exactly the values passed to the
     * constructor.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * bundleOf throws IllegalArgumentException if the action is not a type a Bundle can hold.
     */
    fun actionSelectName(action: SelectNameAction): NavDirections =
        Action(ViewIds.toSelectNameDialog, bundleOf("action" to action))

    fun actionFsAdapter(fileUrl: FsUrl, adapter: FsAdapter): NavDirections = ToEncryptionPasswordDialog(fileUrl, adapter)

    /**
     * ActionOnlyNavDirections supplies an empty Bundle as its arguments.
     */
    fun actionAccounts(): NavDirections = ActionOnlyNavDirections(ViewIds.toExplorer)

    fun actionShareFolder(folderUrl: FsUrl): NavDirections =
        Action(ViewIds.toShareFolderDialog, bundleOf("folderUrl" to folderUrl))

    fun actionAuthorizeSmb(account: FsAccountSmb): NavDirections = ToFsAccountSmbArgs(account)

    fun actionAuthorizeAfp(account: FsAccountAfp): NavDirections = ToFsAccountAfp(account)
}
