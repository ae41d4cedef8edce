/*
 * Wraps a remote accounts API to list, add, rename, delete and re-authenticate server accounts.
 * Every account list handed back goes through filterAccounts, which drops entries whose prefix
 * FsType.LOOKUP does not know and local-file types. It also drops accounts whose id equals the
 * AFPD scheme when the user lacks full access, then sorts by type and description. The needsReload
 * flag is cleared after a remote load and set again by invalidate. Adding is refused while an
 * OAuth flow runs, and primary accounts cannot be deleted.
 */
package com.evvitia.miravia.filesystems.accounts.source

import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsApi
import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator

class ServerAccountsStorage(
    private val api: ServerAccountsApi,
    private val logger: AppLogger,
    private val userAccountStorage: UserAccountStorage,
    private val serverAccountAuthenticator: ServerAccountAuthenticator
) {
    /**
     * Wraps compareAccounts as a Comparator so filterAccounts can pass it to sortedWith.
     */
    private val accountOrder = Comparator<MiraViaAccount> { o1, o2 -> compareAccounts(o1, o2) }

    var needsReload = true

    /**
     * An empty input yields an empty list, and the access check is re-read from userAccountStorage
     * on every call.
     */
    private fun filterAccounts(accounts: List<MiraViaAccount>): List<MiraViaAccount> {
        return accounts.asSequence().filter {
            FsType.LOOKUP.findByPrefix(it.prefix) != null && !it.fsType.isLocalFile() &&
                    (userAccountStorage.hasFullAccess() || it.accountId != FsType.AFPD.scheme)
        }
            .sortedWith(accountOrder)
            .toList()
    }

    /**
     * Orders by fsType enum declaration order first, then by description ignoring case, so two
     * same-type accounts "beta" and "Alpha" come out as Alpha, beta.
     */
    private fun compareAccounts(o1: MiraViaAccount, o2: MiraViaAccount): Int {
        val intVal = o1.fsType.ordinal.compareTo(o2.fsType.ordinal)
        if (intVal == 0) {
            //sort by description
            return o1.description.compareTo(o2.description, true)
        }

        return intVal
    }

    fun addServerAccount(fileSystemName: String, authProgress: AuthProgress) {
        logger.logInfo("addServerAccount: $fileSystemName")
        // The check runs before the API call, so no second add can start while an OAuth flow is
        // still in progress.
        if (serverAccountAuthenticator.isOAuthInProgress())
            throw ServerAccountAuthenticator.OAuthInProgressException()
        api.addServerAccount(fileSystemName, authProgress)
    }

    fun updateCredentials(
        accountId: String,
        newUserId: String,
        newPassword: String,
        progress: OperationProgress
    ) {
        api.doBasicAuth(accountId, newUserId, newPassword, progress)
    }

    /**
     * Credentials are cleared by sending an empty user id and password through basic auth, with a
     * fresh progress object the caller never sees.
     */
    fun clearCredentials(accountKey: String) {
        val progress = OperationProgress()
        api.doBasicAuth(accountKey, "", "", progress)
    }

    fun deleteServerAccount(account: MiraViaAccount, progress: OperationProgress) {
        logger.logInfo("deleteServerAccount:" + account.description)
        // The primary check comes first, so a primary account never reaches the API's delete call.
        if (isPrimaryAccount(account)) throw PrimaryAccountDeletionException()
        api.deleteServerAccount(account.accountId, progress)
    }

    fun getSupportedTypes() = supportedTypes

    /**
     * Reads the API's cached list rather than the remote one, still filtered and sorted.
     */
    fun getLoadedAccounts() = filterAccounts(api.getCachedServerAccounts())

    fun loadServerAccounts(progress: OperationProgress): List<MiraViaAccount> {
        logger.logInfo("loadServerAccounts")
        // The flag is cleared inside apply, only after getRemoteServerAccounts returns, so if that
        // call throws, needsReload keeps its old value.
        return api.getRemoteServerAccounts(progress).apply {
            needsReload = false
        }.let { filterAccounts(it) }
    }

    /**
     * Primary means the full URL equals the SMBD or AFPD scheme string, or a GSTORE/GSTPS/GSTP
     * account whose userId matches the current user's; with no current user that clause holds only
     * when the account's userId is null.
     */
    fun isPrimaryAccount(account: MiraViaAccount): Boolean {
        val primary = account.fsType in listOf(FsType.GSTORE, FsType.GSTPS, FsType.GSTP) &&
                account.userId == userAccountStorage.currentAccount()?.userId
        return account.url.fullUrl == FsType.SMBD.scheme ||
                account.url.fullUrl == FsType.AFPD.scheme || primary
    }

    fun invalidate() {
        needsReload = true
        // Reads the cached list again, but its result is discarded.
        getLoadedAccounts()
    }

    fun renameServerAccount(
        accountId: String,
        newName: String,
        progress: OperationProgress
    ) {
        api.renameServerAccount(accountId, newName, progress)
    }

    fun syncAccounts(operationProgress: OperationProgress) {
        // Fetches the remote list and discards it, leaving needsReload unchanged.
        api.getRemoteServerAccounts(operationProgress)
    }

    fun findServerAccount(id: String): MiraViaAccount? {
        return api.resolveServerAccount(id)
    }

    /** Asks the maker's servers for the user's cloud storage (the roots screen's "Add cloud storage"). */
    fun requestGsStorage(progress: OperationProgress) = com.evvitia.miravia.api.GoodSyncLib.RequestGsStorage(progress)

    class PrimaryAccountDeletionException : Exception()
    companion object {
        private val supportedTypes = listOf(
            FsType.GSTPS, FsType.GSTORE, FsType.SMBD, FsType.AFPD,
            FsType.GOOGLE_DRIVE, FsType.GOOGLE_TEAM_DRIVE, FsType.GOOGLE_PHOTOS,
            FsType.GOOGLE_CLOUD_STORAGE_JSON, FsType.GOOGLE_CLOUD_STORAGE_S3,
            FsType.ICLOUD_DRIVE, FsType.ICLOUD_PHOTOS, FsType.AMAZON_S3, FsType.DROPBOX, FsType.BOX,
            FsType.BACKBLAZE, FsType.ONE_DRIVE, FsType.AZURE_BLOBS_S, FsType.AZURE_FILES,
            FsType.MEGA, FsType.PCLOUD, FsType.SFTP, FsType.FTP, FsType.WEBDAV, FsType.GOOGLE_DOCS
        )

        // Differs from supportedTypes: it adds FTPS and WEBDAVS and leaves out Dropbox, Box,
        // OneDrive and most Google types.
        val preferredTypes = listOf(
            FsType.SMBD, FsType.GSTPS, FsType.GSTORE, FsType.SFTP, FsType.FTPS, FsType.FTP,
            FsType.MEGA, FsType.PCLOUD, FsType.AFPD, FsType.WEBDAV, FsType.WEBDAVS,
            FsType.AMAZON_S3, FsType.ICLOUD_DRIVE, FsType.ICLOUD_PHOTOS, FsType.BACKBLAZE,
            FsType.AZURE_FILES, FsType.AZURE_BLOBS_S, FsType.GOOGLE_CLOUD_STORAGE_S3
        )
    }
}
