/*
 * Supplies the library's cached server accounts filtered and sorted: listAccounts fills a list
 * from GoodSyncLib, keeps those an AccountFilter bound to this repository accepts, and orders them
 * with the name comparator. isEligibleAccount judges one account by its filesystem type, its URL,
 * and whether its user ID matches the current user account from UserAccountManager. Two static
 * lists group filesystem types.
 */
package app.miravia.accounts;

import collections.ArrayUtils;
import collections.ListAccessors;

import intrinsics.Intrinsics;

import filters.AccountFilter;

import app.diagnostics.NameComparator;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.user.account.UserAccount;
import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.core.filesystem.MiraViaAccount;
import com.evvitia.miravia.filesystems.accounts.auth.OAuthBrowserLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt___SequencesKt;

import logging.Logger;

public final class ServerAccountRepository {
    /**
     * Twenty-two types, including GOOGLE_ALL, DROPBOX, BOX, ONE_DRIVE and GOOGLE_DOCS, which the
     * remote list lacks.
     */
    public static final List cloudFsTypes;
    /**
     * Eighteen types; FTPS and WEBDAVS appear only here, and the other sixteen are also in
     * cloudFsTypes.
     */
    public static final List remoteFsTypes;
    public final GoodSyncRoots api;
    public final OAuthBrowserLauncher serverAccountAuthenticator;
    public final Logger logger;
    public final UserAccountManager userAccounts;
    public boolean ready;
    /**
     * Built once per repository and reused by every listAccounts call.
     */
    public final NameComparator sortComparator;

    static {
        FsType[] cloudTypes = new FsType[]{
                FsType.GSTPS,
                FsType.GSTORE,
                FsType.SMBD,
                FsType.AFPD,
                FsType.GOOGLE_ALL,
                FsType.GOOGLE_CLOUD_STORAGE_JSON,
                FsType.GOOGLE_CLOUD_STORAGE_S3,
                FsType.ICLOUD_DRIVE,
                FsType.ICLOUD_PHOTOS,
                FsType.AMAZON_S3,
                FsType.DROPBOX,
                FsType.BOX,
                FsType.BACKBLAZE,
                FsType.ONE_DRIVE,
                FsType.AZURE_BLOBS_S,
                FsType.AZURE_FILES,
                FsType.MEGA,
                FsType.PCLOUD,
                FsType.SFTP,
                FsType.FTP,
                FsType.WEBDAV,
                FsType.GOOGLE_DOCS,
        };
        cloudFsTypes = ArrayUtils.asList(cloudTypes);
        FsType[] remoteTypes = new FsType[]{
                FsType.SMBD,
                FsType.GSTPS,
                FsType.GSTORE,
                FsType.SFTP,
                FsType.FTPS,
                FsType.FTP,
                FsType.MEGA,
                FsType.PCLOUD,
                FsType.AFPD,
                FsType.WEBDAV,
                FsType.WEBDAVS,
                FsType.AMAZON_S3,
                FsType.ICLOUD_DRIVE,
                FsType.ICLOUD_PHOTOS,
                FsType.BACKBLAZE,
                FsType.AZURE_FILES,
                FsType.AZURE_BLOBS_S,
                FsType.GOOGLE_CLOUD_STORAGE_S3,
        };
        remoteFsTypes = ArrayUtils.asList(remoteTypes);
    }

    public ServerAccountRepository(GoodSyncRoots api, Logger logger, UserAccountManager userAccountStorage, OAuthBrowserLauncher serverAccountAuthenticator) {
        Intrinsics.checkNotNullParameter("api", api);
        Intrinsics.checkNotNullParameter("logger", logger);
        Intrinsics.checkNotNullParameter("userAccountStorage", userAccountStorage);
        Intrinsics.checkNotNullParameter("serverAccountAuthenticator", serverAccountAuthenticator);
        this.api = api;
        this.logger = logger;
        this.userAccounts = userAccountStorage;
        this.serverAccountAuthenticator = serverAccountAuthenticator;
        this.ready = true;
        this.sortComparator = new NameComparator(6);
    }

    public final List listAccounts() {
        GoodSyncRoots api = this.api;
        api.getClass();
        ArrayList<MiraViaAccount> accounts = new ArrayList<>();
        // The library fills the empty list in place; an empty cache yields an empty result.
        GoodSyncLib.GetCachedServerAccounts(accounts);
        AccountFilter accountFilter = new AccountFilter(16, this);
        // The filter runs before the sort, so only accepted accounts are compared; toList makes
        // the lazy sequence run once here.
        return SequencesKt___SequencesKt.toList(SequencesKt___SequencesKt.sortedWith(
                SequencesKt___SequencesKt.filter(ListAccessors.asSequence(accounts), accountFilter), this.sortComparator));
    }

    public final boolean isEligibleAccount(MiraViaAccount serverAccount) {
        // The loop below sets gsFsAdapter when the account's type is any of these three, comparing
        // enum identity.
        FsType[] array = new FsType[]{FsType.GSTORE, FsType.GSTPS, FsType.GSTP};
        List fsTypes = ArrayUtils.asList(array);
        boolean gsFsAdapter = false;
        Iterator iterator = fsTypes.iterator();
        while (true) {
            if (iterator.hasNext()) {
                FsType otherFsAdapter = (FsType) iterator.next();
                FsType serverAccountFsAdapter = serverAccount.getFsType();
                if (serverAccountFsAdapter != otherFsAdapter) continue;
                gsFsAdapter = true;
                break;
            } else {
                gsFsAdapter = false;
                break;
            }
        }
        String userId = serverAccount.getUserId();
        UserAccount account = this.userAccounts.getCurrentUserAccount();
        // With no current account the comparison is against null, so an account whose user ID is
        // also null counts as the current user's.
        boolean currentUser = Intrinsics.areEqual(userId, account != null ? account.getUserId() : null);
        String smbdUrl = serverAccount.getUrl().getFullUrl();
        boolean smbAccount = Intrinsics.areEqual(smbdUrl, "smbd://");
        String afpdUrl = serverAccount.getUrl().getFullUrl();
        boolean afpAccount = Intrinsics.areEqual(afpdUrl, "afpd://");
        // && binds tighter than ||, so an account qualifies by a bare SMB URL, a bare AFP URL, or
        // one of the three types above owned by the current user. Example: a GSTORE account of
        // another user with a full URL returns false.
        if (!((smbAccount || afpAccount) || gsFsAdapter && currentUser)) {
            return false;
        }
        return true;
    }
}
