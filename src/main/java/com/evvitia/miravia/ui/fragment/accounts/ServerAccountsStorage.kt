/*
 * Keeps the app's view of server accounts. It reads cached or remote accounts through
 * ServerAccountsApi, drops unwanted entries and sorts the rest, and guards adding and deleting
 * accounts. A needsRefresh flag starts true and is cleared after a remote load returns or through
 * setRefreshNeeded(false), so callers can decide when to reload. It also judges whether a list of
 * file names mostly looks like key names by checking at most 300 of them.
 */
package com.evvitia.miravia.ui.fragment.accounts

import com.evvitia.filesystems.accounts.FsType
import com.evvitia.filesystems.file.browser.FileBrowserItem
import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.core.filesystem.MiraViaAccount
import com.evvitia.miravia.filesystems.accounts.auth.ServerAccountAuthenticator
import java.util.Comparator
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlin.random.Random

@Singleton
class ServerAccountsStorage @Inject constructor(
    private val api: ServerAccountsApi,
    private val logger: AppLogger,
    private val userAccountStorage: UserAccountStorage,
    private val serverAccountAuthenticator: ServerAccountAuthenticator
) {
    companion object {
        val supportedFsTypes = listOf(
            FsType.SMBD, FsType.GOOGLE_DRIVE, FsType.GOOGLE_TEAM_DRIVE, FsType.GOOGLE_PHOTOS,
            FsType.DROPBOX, FsType.BOX, FsType.ONE_DRIVE, FsType.GOOGLE_DOCS
        )
    }

    private var needsRefresh = true

    fun getServerAccounts(): List<MiraViaAccount> {
        val accounts = api.getCachedServerAccounts()
        return mapServerAccounts(accounts)
    }

    fun loadServerAccounts(progress: OperationProgress): List<MiraViaAccount> {
        logger.logInfo("loadServerAccounts")
        val accounts = api.getRemoteServerAccounts(progress)
        // This is cleared only after the API call returns, so an exception from throwOnError
        // leaves the flag true.
        needsRefresh = false

        return mapServerAccounts(accounts)
    }

    fun resetAccountCredentials(accountKey: String) {
        // A fresh progress is used, and errors raised inside doBasicAuth still propagate to the
        // caller.
        val progress = OperationProgress()
        api.doBasicAuth(accountKey, "", "", progress)
    }

    fun addServerAccount(fileSystemName: String, authProgress: AuthProgress) {
        logger.logInfo("addServerAccount: $fileSystemName")

        // This check runs before the API call, so a second OAuth flow is not started while one is
        // running.
        if (serverAccountAuthenticator.isOAuthInProgress()) {
            throw ServerAccountAuthenticator.OAuthInProgressException()
        }

        api.addServerAccount(fileSystemName, authProgress)
    }

    fun deleteAccount(account: MiraViaAccount, progress: OperationProgress) {
        logger.logInfo("deleteServerAccount:${account.description}")

        // Primary accounts are rejected before the API is reached, so the library never gets a
        // delete request for them.
        if (isPrimaryAccount(account)) {
            throw PrimaryAccountDeletionException()
        }

        api.deleteServerAccount(account.accountId, progress)
    }

    /**
     * Returns false for an empty list, and otherwise false once the failure threshold is reached
     * among the sampled items. Examples: 200 items gives round(10) = 10, and all 200 are scanned;
     * 5000 gives 250, with 300 shuffled items scanned; 20000 gives 1000, coerced to 300, so all
     * 300 random items must fail; 10 gives round(0.5) = 1, so one bad name fails the list.
     */
    fun sampleItemsValid(items: List<FileBrowserItem>): Boolean {
        if (items.isEmpty()) {
            return false
        }
        val percentage = 5f
        val limit = 300

        // The threshold is 5% of the item count, rounded; sampleSize is that value clamped to
        // 1..300.
        val requiredSuccess = (items.size * percentage * 0.01f).roundToInt()
        val sampleSize = requiredSuccess.coerceIn(1, limit)

        // Below 300 items, every item is scanned rather than sampled.
        if (items.size < limit) {
            return isMostlyValid(items.iterator(), sampleSize)
        }

        if (items.size > 10000) {
            // A set keeps the indexes distinct. The loop always ends, because more than 10000
            // items give far more than 300 possible indexes.
            val randomIntIndexes = mutableSetOf<Int>()

            while (randomIntIndexes.size < limit) {
                randomIntIndexes.add(Random.nextInt(items.size))
            }

            return isMostlyValid(randomIntIndexes.map { items[it] }.iterator(), sampleSize)
        } else {
            // Between 300 and 10000 items, the whole list is shuffled and the first 300 are taken.
            val sampleItems = items.shuffled().take(limit)

            return isMostlyValid(sampleItems.iterator(), sampleSize)
        }
    }

    /**
     * Counts names that fail isValidKeyName and returns false as soon as the count reaches limit,
     * without reading the rest. If the iterator runs out first, it returns true. Here limit is a
     * failure count, not a sample size.
     */
    private fun isMostlyValid(items: Iterator<FileBrowserItem>, limit: Int): Boolean {
        var failuresCount = 0

        while (items.hasNext()) {
            if (!isValidKeyName(items.next().file)) {
                failuresCount++
            }

            if (failuresCount >= limit) {
                return false
            }

        }
        return true
    }

    private fun isValidKeyName(file: FsFile): Boolean {
        // A valid name is long enough and holds only letters, digits and + - _ /
        val minimumLengthWithIv = 23
        val name = file.realName

        // Short names fail here, before any character is checked.
        if (name.length < minimumLengthWithIv) {
            return false
        }

        name.forEach {
            // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII.
            if (!it.isLetterOrDigit() && it != '+' && it != '-' && it != '_' && it != '/') {
                return false
            }
        }

        return true
    }

    private val accountComparator = Comparator<MiraViaAccount> { a, b ->
        compareAccounts(a, b)
    }

    /**
     * Drops accounts with an unknown prefix or a child fs type,
     * then sorts by fsType and by description.
     */
    private fun mapServerAccounts(list: List<MiraViaAccount>): List<MiraViaAccount> {
        // The filter keeps only accounts whose prefix FsType.LOOKUP recognises and whose fsType is
        // not a local file. A new list is returned; the input is left unchanged.
        return list.asSequence()
            .filter { FsType.LOOKUP.findByPrefix(it.prefix) != null && !it.fsType.isLocalFile }
            .sortedWith(accountComparator).toList()
    }

    private fun compareAccounts(a: MiraViaAccount, b: MiraViaAccount): Int {
        // Ordering follows the declaration order of the FsType enum. Ties are broken by
        // description ignoring case, so "backup" sorts before "Photos".
        val orderCompare = a.fsType.ordinal.compareTo(b.fsType.ordinal)

        return if (orderCompare == 0) {
            a.description.compareTo(b.description, ignoreCase = true)
        } else {
            orderCompare
        }
    }

    fun isPrimaryAccount(account: MiraViaAccount): Boolean {
        val googleTypes = listOf(FsType.GSTORE, FsType.GSTPS, FsType.GSTP)
        val onGoogleDrive = googleTypes.contains(account.fsType)
        // If there is no current account, this is true only when account.userId is also null.
        val sameUserId = (account.userId == userAccountStorage.currentAccount()?.userId)

        // An account is primary if its full URL equals the SMBD scheme string, or if it is one of
        // the three Google types and belongs to the current user.
        return account.url.fullUrl == FsType.SMBD.scheme || (onGoogleDrive && sameUserId)
    }

    fun updateCredentials(accountId: String, newUserId: String, newPassword: String, progress: OperationProgress) {
        // Unlike loadServerAccounts, this does not touch needsRefresh; callers mark a refresh
        // themselves if they need one.
        api.doBasicAuth(accountId, newUserId, newPassword, progress)
    }

    fun markRefreshNeeded() {
        needsRefresh = true
    }

    fun isRefreshNeeded() = needsRefresh

    fun setRefreshNeeded(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    fun getServerAccount(id: String): MiraViaAccount {
        return api.resolveServerAccount(id)
    }

    /**
     * Thrown by deleteAccount when isPrimaryAccount is true.
     */
    class PrimaryAccountDeletionException: Exception()
}
