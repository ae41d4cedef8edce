/*
 * Wraps static GoodSyncLib calls for server accounts, account authentication and encrypted roots
 * in one injectable singleton. Most methods pass a progress object to the library call and then
 * call throwOnError on it, so an error recorded in the progress reaches the caller from this
 * method rather than later. Account lists are gathered by handing the library an empty mutable
 * list to fill.
 */
package com.evvitia.miravia.ui.fragment.accounts

import com.evvitia.filesystems.connections.FsUrl
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.miravia.api.GoodSyncLib
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.FsAccountType
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmb
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServerAccountsApi @Inject constructor() {
    fun getBookmarkedEncryptedRootUrl(accountKey: String, folderUrl: String): FsUrl? {
        // The library result is returned without any error check, so a null comes straight back to
        // the caller.
        return GoodSyncLib.GetBookmarkedRootUrl(accountKey, folderUrl)
    }

    fun getRemoteServerAccounts(progress: OperationProgress): List<MiraViaAccount> {
        val accounts = mutableListOf<MiraViaAccount>()
        // The library fills the list in place; throwOnError runs before the list is returned.
        GoodSyncLib.GetRemoteServerAccounts(accounts, progress)
        progress.throwOnError()

        return accounts
    }

    fun getCachedServerAccounts(): List<MiraViaAccount> {
        val accounts = mutableListOf<MiraViaAccount>()
        // No progress and no error check here, so whatever the library put in the list, even
        // nothing, is returned as it is.
        GoodSyncLib.GetCachedServerAccounts(accounts)

        return accounts
    }

    fun addServerAccount(fileSystemName: String, authProgress: AuthProgress) {
        GoodSyncLib.AddNewServerAccount(fileSystemName, authProgress)
        authProgress.throwOnError()
    }

    fun saveCustomSmbAccount(account: FsAccountSmb, progress: AuthProgress) {
        // This is the same TestFsAccount call as testCustomSmbAccount; only the boolean differs
        // (true here, false there). The enum ordinal is passed as an Int, so reordering
        // FsAccountType changes the value sent.
        GoodSyncLib.TestFsAccount(FsAccountType.Smb.ordinal, account, true, progress)
        progress.throwOnError()
    }

    fun doBasicAuth(accountId: String, userId: String, password: String, progress: OperationProgress) {
        GoodSyncLib.DoBasicAuthOfFsAccount(accountId, userId, password, progress)
        progress.throwOnError()
    }

    fun doCustomAuth(accountId: String, authProgress: AuthProgress) {
        GoodSyncLib.DoCustomAuthOfFsAccountGs(accountId, authProgress)
        authProgress.throwOnError()
    }

    fun resolveServerAccount(id: String): MiraViaAccount {
        // A local progress is used, so the caller cannot watch or share it, only receive what
        // throwOnError raises.
        val progress = OperationProgress()
        val account = GoodSyncLib.ResolveFsAccount(id, progress)
        progress.throwOnError()

        // If the library returns null and the progress holds no error, this throws
        // NullPointerException.
        return account!!
    }

    fun deleteServerAccount(accountKey: String, progress: OperationProgress): Unit {
        GoodSyncLib.DeleteServerAccount(accountKey, progress)
        progress.throwOnError()
    }

    fun renameServerAccount(accountKey: String, name: String, progress: OperationProgress) {
        GoodSyncLib.RenameServerAccount(accountKey, name, progress)
        progress.throwOnError()
    }

    fun cancelOAuth() {
        // No progress and no error check.
        GoodSyncLib.CancelCurrentOAuth()
    }

    fun saveEncryptedRoot(url: FsUrl, password: String, preferAesni: Boolean, progress: OperationProgress): FsUrl {
        val encryptedRootUrl = GoodSyncLib.SaveEncryptedRoot(url, password, preferAesni, progress)
        progress.throwOnError()

        return encryptedRootUrl
    }

    fun testCustomSmbAccount(account: FsAccountSmb, progress: AuthProgress) {
        GoodSyncLib.TestFsAccount(FsAccountType.Smb.ordinal, account, false, progress)
        progress.throwOnError()
    }
}
