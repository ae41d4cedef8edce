/*
 * View model for editing an SFTP account. It reads the required "account" argument from saved
 * state, derives the account id ("" when missing), creates the live data for the has-key flag and
 * for private-key effects, and then starts fetchAccountAsync. loadFsAccount overrides the
 * superclass loader: it looks the account up by id, stores its private key in privateKey and posts
 * whether a key exists. The form's key-row handler also writes privateKey and the same live data,
 * and getAccountData reads the key back, so both sides share that state.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.liveevent.EventLiveData;
import app.miravia.accounts.GoodSyncRoots;
import com.evvitia.filesystems.util.log.AppLogger;

import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.io.Serializable;

public final class SftpAccountViewModel extends FsAccountEditViewModel {
    public final Application application;
    public final SavedStateHandle savedStateHandle;
    public final AppLogger logger8;
    public final GoodSyncRoots api;

    public final FsAccountSftp account;
    public final String accountId;
    public final MutableLiveData hasPrivateKeyMutable;
    /**
     * Same object as hasPrivateKeyMutable, exposed under a second name for observers.
     */
    public final MutableLiveData hasPrivateKey;
    public final MutableLiveData privateKeyMutable;
    /**
     * Derived from privateKeyMutable, so effects the form sets on that field reach observers of
     * this one.
     */
    public final EventLiveData privateKeyLive;
    /**
     * "" means no key; written by loadFsAccount and by the form's key-row click, and read by the
     * form's getAccountData.
     */
    public String privateKey;

    public SftpAccountViewModel(Application application, SavedStateHandle savedStateHandle, GoodSyncRoots api, AppLogger logger) {
        super(application, FsAccountType.Sftp, api, logger);

        this.application = application;
        this.savedStateHandle = savedStateHandle;
        this.logger8 = logger;
        this.api = api;

        // Only the key's presence is checked; a key holding null gives a null account and id "".
        if (!savedStateHandle.contains("account")) {
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        // Reflection check that the argument type can be stored in saved state, done before the
        // unchecked cast.
        if (!Parcelable.class.isAssignableFrom(FsAccountSftp.class)
                && !Serializable.class.isAssignableFrom(FsAccountSftp.class)) {
            throw new UnsupportedOperationException(FsAccountSftp.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        this.account = (FsAccountSftp) savedStateHandle.get("account");

        String accountId = this.account != null ? this.account.getAccountId() : null;
        if (accountId == null) {
            accountId = "";
        }
        this.accountId = accountId;

        this.hasPrivateKeyMutable = new MutableLiveData();
        this.hasPrivateKey = this.hasPrivateKeyMutable;
        this.privateKeyMutable = new MutableLiveData();
        this.privateKeyLive = LifecycleUtilsKt.toEventLiveData(this.privateKeyMutable);
        // All live data and the key must exist before the fetch below, because loadFsAccount
        // writes privateKey and posts to hasPrivateKeyMutable.
        this.privateKey = "";

        this.fetchAccountAsync(this.accountId);
    }

    @Override
    public final Object loadFsAccount(String accountId) {

        FsAccountType type = FsAccountType.GsConnect;
        this.api.getClass();

        Object result = GoodSyncLib.GetFsAccountById(accountId, 4);
        // Any result that is not a FsAccountSftp, null included, is treated as no account.
        FsAccountSftp fsAccountSftp = result instanceof FsAccountSftp ? (FsAccountSftp) result : null;

        String privateKey = fsAccountSftp != null ? fsAccountSftp.getPrivateKey() : null;
        // A missing key becomes "", so hasKey is false. A key "abc" has length 3, so hasKey is
        // true.
        if (privateKey == null) {
            privateKey = "";
        }
        this.privateKey = privateKey;

        boolean hasKey = privateKey.length() > 0;
        // Runs on the view model's worker thread, so the flag is posted.
        this.hasPrivateKeyMutable.postValue(hasKey);

        // May return null when no SFTP account matched the id.
        return fsAccountSftp;
    }


}
