/*
 * Dispatches one LiveData observer callback to one of eight handlers, chosen by the int type given
 * at construction, each acting on its own target object. Types 0 and 1 turn an unlock result into
 * either an app unlock plus an unlocked event or a posted biometric error message. Type 2 logs the
 * clipboard contents and stops observing, 3 stops the file server when a lifetime is configured, 4
 * refreshes partitions and 5 notifies the sync library of network changes. Type 6 hands the value
 * to its target's k method, and 7 clears a presenter's lifecycle owner on a null value.
 */
package app.observers;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.v_2;

import checks.NullChecks;

import collections.CollectionExtensionsKt;

import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.file.server.FileServerManager;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.user.auth.UnlockRequest;
import com.evvitia.miravia.api.GoodSyncLib;
import com.evvitia.miravia.api.locker.BiometricAuthenticator$BiometricsException;
import com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel;
import com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel;
import com.evvitia.lib_util.model.Status;

import app.lock.LockStateManager;

import logging.Logger;

import kotlin.Unit;

import network.NetworkModule;
import network.NetworkState;

import presentation.BasePresenter;

import results.CacheResult;

import storage.StorageFileServer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The int type chosen at construction picks the branch and fixes the runtime class of both target
 * and the value passed to onChanged. A mismatch fails with ClassCastException. The server lifetime's
 * stop, once the default branch here, is AndroidWorker.lifetimeStopHandler.
 */
public final class ChangeObserver implements Observer {

    /**
     * Selects the branch of onChanged; the switch has no default, so any value outside 0 to 7
     * makes every callback do nothing.
     */
    public final int type;

    /**
     * Receiver of the selected branch's action, cast unconditionally on each callback.
     */
    public final Object target;

    public ChangeObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                PasswordUnlockerViewModel passwordUnlockerViewModel = (PasswordUnlockerViewModel) this.target;
                // The result must be non-null. Its error counts as a biometric failure only when
                // it is a BiometricsException; any other error leaves biometricsException null, so
                // a non-SUCCESS result then ends with no effect.
                CacheResult cacheResult = (CacheResult) obj;
                NullChecks.checkNotNullArgument("it", cacheResult);
                Throwable error = cacheResult.error;
                BiometricAuthenticator$BiometricsException biometricsException = error instanceof BiometricAuthenticator$BiometricsException ? (BiometricAuthenticator$BiometricsException) error : null;
                // On SUCCESS the pending request is read from unlockRequestData and must already
                // be set, or checkNotNull throws before anything unlocks; the unlock runs before
                // unlockedEvent is signalled.
                if (cacheResult.status == Status.SUCCESS) {
                    LockStateManager lockStateManager = passwordUnlockerViewModel.appLocker;
                    if (lockStateManager == null) {
                        NullChecks.throwUninitialized("appLocker");
                        throw null;
                    }
                    Object request = passwordUnlockerViewModel.unlockRequestData.d();
                    NullChecks.checkNotNull(request);
                    lockStateManager.unlock((UnlockRequest) request);
                    passwordUnlockerViewModel.unlockedEvent.k(null);
                    return;
                }
                if (biometricsException != null) {
                    // The authenticator is only checked for initialization and is not used; an
                    // unset one throws even though the posted message comes from the exception
                    // itself.
                    if (passwordUnlockerViewModel.biometricAuthenticator == null) {
                        NullChecks.throwUninitialized("biometricAuthenticator");
                        throw null;
                    }
                    // errors 10 and 13 are not shown to the user
                    int errorCode = biometricsException.errorCode;
                    // Any other code, for example 7, posts the exception's own message to
                    // errorMessage; codes 10 and 13 return without posting.
                    if (errorCode != 10 && errorCode != 13) {
                        passwordUnlockerViewModel.errorMessage.k(biometricsException.getMessage());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Same flow as case 0 for the PIN unlocker, reading its pending request from
                // unlockRequest instead of unlockRequestData.
                PinUnlockerViewModel pinUnlockerViewModel = (PinUnlockerViewModel) this.target;
                CacheResult cacheResult2 = (CacheResult) obj;
                NullChecks.checkNotNullArgument("it", cacheResult2);
                Throwable pinError = cacheResult2.error;
                BiometricAuthenticator$BiometricsException pinBiometricsException = pinError instanceof BiometricAuthenticator$BiometricsException ? (BiometricAuthenticator$BiometricsException) pinError : null;
                if (cacheResult2.status == Status.SUCCESS) {
                    LockStateManager lockStateManager2 = pinUnlockerViewModel.appLocker;
                    if (lockStateManager2 == null) {
                        NullChecks.throwUninitialized("appLocker");
                        throw null;
                    }
                    Object pinRequest = pinUnlockerViewModel.unlockRequest.d();
                    NullChecks.checkNotNull(pinRequest);
                    lockStateManager2.unlock((UnlockRequest) pinRequest);
                    pinUnlockerViewModel.unlockedEvent.k(null);
                    return;
                }
                if (pinBiometricsException != null) {
                    if (pinUnlockerViewModel.biometricAuthenticator == null) {
                        NullChecks.throwUninitialized("biometricAuthenticator");
                        throw null;
                    }
                    // errors 10 and 13 are not shown to the user
                    int errorCode2 = pinBiometricsException.errorCode;
                    if (errorCode2 != 10 && errorCode2 != 13) {
                        pinUnlockerViewModel.errorMessage.k(pinBiometricsException.getMessage());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FileBrowserViewModelWithFileActions fileBrowserViewModelWithFileActions = (FileBrowserViewModelWithFileActions) this.target;
                NullChecks.checkNotNullArgument("it", (Unit) obj);
                Logger logger = fileBrowserViewModelWithFileActions.logger;
                FileTask$Type taskType = fileBrowserViewModelWithFileActions.clipboard.type;
                // Copies the clipboard files and maps each FsFile to its display name, with the
                // name list presized through collectionSizeOrDefault.
                ArrayList files = new ArrayList(fileBrowserViewModelWithFileActions.clipboard.files);
                Iterable iterable = files;
                ArrayList displayNames = new ArrayList(CollectionExtensionsKt.collectionSizeOrDefault(files, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    displayNames.add(((FsFile) it.next()).getDisplayName());
                }
                // Builds a message such as Clipboard: <type>: [a.txt, b.txt] for two files, using
                // the task type's string form and the list's bracketed form.
                StringBuilder message = new StringBuilder("Clipboard: ");
                message.append(taskType);
                message.append(": ");
                message.append(displayNames);
                logger.info("FBVM:FA", message.toString());
                // stopObserving is called after every logged change.
                fileBrowserViewModelWithFileActions.stopObserving();
                return;
            case 3:
                FileServerManager fileServerManager = (FileServerManager) this.target;
                NullChecks.checkNotNullArgument("it", (Unit) obj);
                // getClass only guards against a null manager. The manager is then cast to
                // StorageFileServer to reach its preferences, so any other FileServerManager class
                // fails here.
                fileServerManager.getClass();
                long serverLifetimeAfterLastFopMinutes2 = ((StorageFileServer) fileServerManager).preferences.getServerLifetimeAfterLastFopMinutes2();
                // Only a positive lifetime stops the server, while zero or negative leaves it
                // running; a value of 15 logs "stopped after last file operation in: 15 minutes"
                // and then calls stopServer(false).
                if (serverLifetimeAfterLastFopMinutes2 > 0) {
                    fileServerManager.serverLogger.info(fileServerManager.logTag, "stopped after last file operation in: " + serverLifetimeAfterLastFopMinutes2 + " minutes");
                    fileServerManager.stopServer(false);
                    return;
                }
                return;
            case 4:
                PartitionsManager partitionsManager = (PartitionsManager) this.target;
                ((Boolean) obj).booleanValue();
                partitionsManager.refreshPartitionsAsync();
                return;
            case 5:
                NetworkState networkState = (NetworkState) obj;
                NetworkModule networkModule = (NetworkModule) this.target;
                NullChecks.checkNotNullArgument("it", networkState);
                // As in case 3, getClass only guards against a null dispatcher. The network state
                // is null-checked but not passed on; the static library notification takes no
                // arguments.
                networkModule.dispatcher.getClass();
                GoodSyncLib.OnNetworkStateChanged();
                return;
            case 6:
                ((H_2) this.target).k(obj);
                return;
            case 7:
                BasePresenter basePresenter = (BasePresenter) this.target;
                // Only a null value clears lifecycleOwner; a non-null v_2 is ignored, so this
                // branch never sets a new owner.
                if (((v_2) obj) == null) {
                    basePresenter.lifecycleOwner = null;
                    return;
                }
                return;
        }
    }
}
