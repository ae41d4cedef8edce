/*
 * Drives the editing screen for an SFTP account, including an optional private key read from a
 * document the user picks. The constructor restores the account from the SavedStateHandle, keeps
 * its id and starts fetchAccount, and the loadAccount override copies the stored key into
 * privateKey. openFilePicker either clears the held key or emits a StartIntent with request code
 * 12, and onActivityResult answers that same code by reading the picked file in parsePrivateKey.
 * createAccount bundles the form fields with whatever key is held; loadingState carries whether a
 * key is present, and messages carries intents and errors for the screen.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp;

import text.TextResource;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.StringRes;

import api.ApiService;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.util.app.StartIntent;
import com.evvitia.filesystems.util.lifecycle.UtilExtensionsKt;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.filesystems.accounts.FsAccountType;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditViewModel;

import results.ActivityResultData;
import messages.ErrorMessage;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FsAccountSftpViewModel extends FsAccountEditViewModel {
    public static final Companion Companion = new Companion(null);

    private final SftpAccountLoader accountLoader;
    private final FsAccountSftp account;
    private final String accountId;
    private final LiveData loadingState;
    /**
     * The public loadingState is this same object seen as a read-only LiveData; it gets TRUE after
     * a key is parsed, whether a key exists in loadAccount, and FALSE in openFilePicker.
     */
    private final MutableLiveData loadingState$delegate;
    private final LiveData messages;
    private final MutableLiveData messages$delegate;
    /**
     * The empty string means no key is held; parsePrivateKey and loadAccount replace it,
     * openFilePicker clears it, and createAccount reads it.
     */
    private String privateKey;
    private final Application app;
    private final AppLogger logger;
    private final ApiService api;

    private final SavedStateHandle savedStateHandle;

    public FsAccountSftpViewModel(Application app, SavedStateHandle savedStateHandle, AppLogger logger, ApiService api) {
        super(app, logger, FsAccountType.Sftp, api);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(api, "api");

        this.app = app;
        this.savedStateHandle = savedStateHandle;
        this.logger = logger;
        this.api = api;
        this.accountLoader = SftpAccountLoader.Factory.create(savedStateHandle);
        this.account = this.accountLoader.load();
        String str = "";
        if (this.account != null) {
            String accountId = this.account.getAccountId();
            str = accountId != null ? accountId : "";
        }

        this.accountId = str;
        this.loadingState$delegate = new MutableLiveData();
        this.loadingState = this.loadingState$delegate;
        this.messages$delegate = new MutableLiveData();
        this.messages = UtilExtensionsKt.toMutableCopy(this.messages$delegate);
        this.privateKey = "";
        fetchAccount(this.accountId);
    }

    /**
     * Reads the document at uri as UTF-8 text into privateKey. A null uri, as when the picker
     * result carries no data, returns without any change or message.
     */
    private final void parsePrivateKey(Uri uri) {
        if (uri == null) {
            return;
        }
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            AssetFileDescriptor openAssetFileDescriptor = this.app.getContentResolver().openAssetFileDescriptor(uri, "r");
            // A null descriptor becomes an exception here, which the outer catch turns into an
            // error message instead of a crash.
            Intrinsics.checkNotNull(openAssetFileDescriptor);
            try {
                // Files over 1,048,576 bytes (1 MiB) are rejected before any reading; a 2 MB file
                // throws "Too big file" and privateKey keeps its earlier value.
                if (openAssetFileDescriptor.getLength() <= 1048576) {
                    FileInputStream createInputStream = openAssetFileDescriptor.createInputStream();
                    Intrinsics.checkNotNullExpressionValue(createInputStream, "createInputStream(...)");
                    java.io.Reader buffered$iv = new InputStreamReader(createInputStream, Charsets.UTF_8);
                    this.privateKey = TextStreamsKt.readText(buffered$iv instanceof BufferedReader ? (BufferedReader) buffered$iv : new BufferedReader(buffered$iv, 8192));
                    Unit unit = Unit.INSTANCE;
                } else {
                    throw new IllegalArgumentException("Too big file");
                }
            } catch (Throwable th) {
                // The descriptor is closed on failure as well, and the throwable is rethrown so
                // the outer catch records it.
                CloseableKt.closeFinally(openAssetFileDescriptor, th);
                throw th;
            }
            CloseableKt.closeFinally(openAssetFileDescriptor, null);
            // The blank check runs after the assignment, so a whitespace-only file leaves that
            // text in privateKey while still reporting an error.
            if (StringsKt.isBlank(this.privateKey)) {
                throw new IllegalArgumentException("Empty file");
            }
            // Only a non-blank key that was read in full reaches this line.
            this.loadingState$delegate.n(Boolean.TRUE);
            obj = Result.b(Unit.INSTANCE);
        } catch (Throwable th5) {
            Result.Companion companion3 = Result.Companion;
            obj = Result.b(ResultKt.createFailure(th5));
        }
        Throwable exceptionOrNull = Result.d(obj);
        // Opening, size, read and blank-check failures all end here: the cause is logged under the
        // tag FSSFTPVM and an error message is passed to messages.
        if (exceptionOrNull != null) {
            this.logger.reportAssertion("FSSFTPVM", "Cannot parse private key", exceptionOrNull);
            this.messages$delegate.n(new ErrorMessage(new TextResource(StringRes.IDS_Android_fs_prop_private_key_error, null, 2, null), 0, 2, null));
        }
    }

    public final FsAccountSftp createAccount(String serverAddress, String homeFolder, String userId, String password, boolean overwriteFiles) {
        Intrinsics.checkNotNullParameter(serverAddress, "serverAddress");
        Intrinsics.checkNotNullParameter(homeFolder, "homeFolder");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(password, "password");
        // The key is taken from the privateKey field rather than a parameter, so a cleared key is
        // saved as the empty string.
        return new FsAccountSftp(this.accountId, serverAddress, homeFolder, userId, password, this.privateKey, overwriteFiles);
    }

    @Override
    public FsAccountSftp loadAccount(String accountId) {
        FsAccountSftp sftp;
        boolean z;
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        // Any result that is not an FsAccountSftp, null included, yields null here, and the key
        // then falls back to the empty string.
        Object account = this.api.getAccount(accountId, FsAccountType.Sftp);
        if (account instanceof FsAccountSftp) {
            sftp = (FsAccountSftp) account;
        } else {
            sftp = null;
        }
        FsAccountSftp parcelable = sftp;
        String str = "";
        if (parcelable != null) {
            String privateKey = parcelable.getPrivateKey();
            if (privateKey != null) {
                str = privateKey;
            }
        }

        this.privateKey = str;
        MutableLiveData mutableLiveData = this.loadingState$delegate;
        // For example, a stored key "" gives false and any non-empty key text gives true.
        if (this.privateKey.length() > 0) {
            z = true;
        } else {
            z = false;
        }

        mutableLiveData.n(z);
        return parcelable;
    }

    public final LiveData getMessages() {
        return this.messages;
    }

    public final FsAccountSftp getAccount() {
        return this.account;
    }

    public final LiveData getLoadingState() {
        return this.loadingState;
    }

    public final SavedStateHandle getSavedStateHandle() {
        return this.savedStateHandle;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void onActivityResult(ActivityResultData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Code 12 matches the request sent by openFilePicker; other results are ignored.
        if (result.hasRequestCode(12)) {
            Intent intent = result.getIntent();
            parsePrivateKey(intent != null ? intent.getData() : null);
        }
    }

    public final void openFilePicker() {
        this.loadingState$delegate.n(Boolean.FALSE);
        // When a key is already held this call only removes it: the state is already FALSE, the
        // key is cleared and no picker is launched.
        if (this.privateKey.length() > 0) {
            this.privateKey = "";
            return;
        }
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        this.messages$delegate.n(new StartIntent(intent, 12, null, 4, null));
    }
}
