/*
 * Backs the roots screen for one account. The constructor requires a non-null accountId in saved
 * state, wires paired mutable and exposed live data, and ends by calling refreshRoots, which runs
 * in refreshJobs with FsRootsHandler callbacks. createRootItem turns each FsRoot into an
 * FsRootItem with a name, an optional description and a platform icon. dispatchFsTypeEvent reads
 * the current account from accountFlow to open an SMB or AFP account screen. Actions run in
 * actionJobs or on IO, and on teardown an AFPD or SMBD account still at its default URL starts the
 * onCleared block.
 */
package com.evvitia.miravia.filesystems.roots;

import A0.u;

import android.app.Application;

import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.k_2;

import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.filesystems.connections.FsConnectionManager;
import com.evvitia.filesystems.connections.FsRoot;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.core.filesystem.MiraViaAccount;
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthEventHub;

import app.liveevent.EventLiveData;

import filetasks.TaskState;

import app.flow.l_2;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;

import navigation.CloseScreen;
import app.navigation2.NavigationHost;

import app.preferences.AppPreferences;

import app.resources4.DrawableIds;
import app.resources4.ToFsAccountAfp;
import app.resources4.ToFsAccountSmbArgs;

import app.miravia.accounts.ServerAccountRepository;

import app.task.file.LifecycleTaskOwner;

import viewmodel.BaseViewModel;

public final class FsRootsViewModel extends BaseViewModel implements LifecycleTaskOwner {
    public final AccountAuthEventHub accountAuthEventBus;
    public final TaskScope actionJobs;
    public final H_2 adapter;
    public final H_2 adapterMutable;
    /**
     * Derived from accountFlow, which starts with a null account.
     */
    public final androidx.lifecycle.f_2 accountState;

    public final Logger logger;

    public final TaskState fileClipboard;
    public final H_2 dialogs;
    public final H_2 dialogsMutable;
    public final kotlinx.coroutines.flow.e_2 accountFlow;
    public final AppPreferences preferences;
    public final ServerAccountRepository fsAccountsStorage;
    public final FsConnectionManager connectionsManager;
    public final H_2 error;
    public final UserAccountManager userAccountStorage;
    /**
     * Required navigation argument; construction fails with IllegalArgumentException if it is
     * absent or null.
     */
    public final String accountId;
    public final H_2 loadingMutable;
    public final G_2 rootItems;
    /**
     * Wraps navigationMutable through toEventLiveData, as openFolderEvents wraps
     * openFolderMutable.
     */
    public final EventLiveData navigation;
    public final H_2 navigationMutable;
    public final H_2 openFolderMutable;
    public final H_2 errorMutable;
    /**
     * Same object as loadingMutable, exposed to observers; error, messages, dialogs, gsStorage and
     * adapter follow the same pairing.
     */
    public final H_2 loading;
    public final H_2 messages;
    public final H_2 gsStorage;
    public final H_2 gsStorageMutable;
    public final H_2 messagesMutable;
    public final G_2 account;
    public final EventLiveData openFolderEvents;
    public final NavigationHost eventBus;
    public final TaskScope refreshJobs;
    /**
     * Set to true at the end of construction, just before the first refresh; volatile so the write
     * is visible to other threads.
     */
    public volatile boolean initialized;

    public FsRootsViewModel(Application application, Q_2 savedState, AppPreferences appPreferences, ServerAccountRepository serverAccountRepository, FsConnectionManager fsConnectionManager, Logger logger, TaskState taskState, AccountAuthEventHub accountAuthEventHub, UserAccountManager userAccountManager) {
        super(application);
        T7.f_2.e("ssh", savedState);
        T7.f_2.e("preferences", appPreferences);
        T7.f_2.e("fsAccountsStorage", serverAccountRepository);
        T7.f_2.e("connectionsManager", fsConnectionManager);
        T7.f_2.e("logger", logger);
        T7.f_2.e("fileClipboard", taskState);
        T7.f_2.e("accountAuthEventBus", accountAuthEventHub);
        T7.f_2.e("userAccountStorage", userAccountManager);
        this.preferences = appPreferences;
        this.fsAccountsStorage = serverAccountRepository;
        this.connectionsManager = fsConnectionManager;
        this.logger = logger;
        this.fileClipboard = taskState;
        this.accountAuthEventBus = accountAuthEventHub;
        this.userAccountStorage = userAccountManager;
        // Both argument checks run before any live data is built, so a bad argument fails
        // construction early.
        if (!savedState.a("accountId")) {
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        String str = (String) savedState.b("accountId");
        if (str == null) {
            throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value");
        }
        this.accountId = str;
        this.loadingMutable = new H_2();
        this.loading = this.loadingMutable;
        this.accountFlow = l_2.b(null);
        this.accountState = k_2.a(new u(24, new I0.i_2(this.accountFlow), this, false));
        this.errorMutable = new H_2();
        this.error = this.errorMutable;
        this.openFolderMutable = new H_2();
        this.openFolderEvents = LifecycleUtilsKt.toEventLiveData(this.openFolderMutable);
        this.messagesMutable = new H_2();
        this.messages = this.messagesMutable;
        this.dialogsMutable = new H_2();
        this.dialogs = this.dialogsMutable;
        this.navigationMutable = new H_2();
        this.navigation = LifecycleUtilsKt.toEventLiveData(this.navigationMutable);
        this.refreshJobs = c.H();
        this.actionJobs = c.H();
        // Root items come from the task state's stateEvent, mapped through FsRootsHandler tagged
        // 2.
        this.rootItems = k_2.j(taskState.stateEvent.g(c.t), new FsRootsHandler(this, 2));
        this.account = k_2.j(userAccountManager.initialAccountState.g(c.t), new b8.h_2(15));
        this.gsStorageMutable = new H_2();
        this.gsStorage = this.gsStorageMutable;
        this.adapterMutable = new H_2();
        this.adapter = this.adapterMutable;
        this.eventBus = new NavigationHost();
        this.initialized = true;
        // Called last so every field the refresh job may touch is already assigned.
        refreshRoots();
    }

    /**
     * Takes the view model explicitly. The title is the URL's root name, or the comment when that
     * name is empty. The description is the comment, replaced by "" when it equals the title or
     * when preferences.F() returns false.
     */
    public static final FsRootItem createRootItem(FsRootsViewModel fsRootsViewModel, FsRoot fsRoot) {
        fsRootsViewModel.getClass();
        String rootName = fsRoot.getUrl().getRootName();
        if (rootName.length() == 0) {
            rootName = fsRoot.getComment();
        }
        String comment = fsRoot.getComment();
        if (T7.f_2.a(comment, rootName) || !fsRootsViewModel.preferences.F()) {
            comment = null;
        }
        if (comment == null) {
            comment = "";
        }
        FsConnectionManager connectionsManager = fsRootsViewModel.connectionsManager;
        String rootComment = fsRoot.getComment();
        connectionsManager.getClass();
        T7.f_2.e("fsRootComment", rootComment);
        int icon;
        // Platform is the first match in this order: containsAny of unix, linux or storage, then
        // shared by, then android, mac, ios and windows, and otherwise Unknown. A comment that
        // matches the first test is Linux even if it also mentions android.
        switch ((LifecycleUtilsKt.containsAny(new String[]{"unix", "linux", "storage"}, rootComment)
                ? FsRoot.Platform.Linux
                : LifecycleUtilsKt.containsAny(new String[]{"shared by"}, rootComment)
                ? FsRoot.Platform.SharedFolder
                : kotlin.text.a_2.contains(rootComment, "android", true) ? FsRoot.Platform.Android
                : kotlin.text.a_2.contains(rootComment, "mac", true) ? FsRoot.Platform.MacOS
                : kotlin.text.a_2.contains(rootComment, "ios", true) ? FsRoot.Platform.iOS
                : kotlin.text.a_2.contains(rootComment, "windows", true) ? FsRoot.Platform.Windows
                : FsRoot.Platform.Unknown).ordinal()) {
            // Icons are chosen by Platform ordinal, so reordering that enum changes them. Ordinals
            // 0 and 5 share the phone icon, 6 and 7 share the unknown one, and any ordinal outside
            // 0 to 8 throws NoWhenBranchMatchedException.
            case 0:
            case 5:
                icon = DrawableIds.ic_server_phone;
                break;
            case 1:
                icon = DrawableIds.ic_server_tv;
                break;
            case 2:
                icon = DrawableIds.ic_server_windows;
                break;
            case 3:
                icon = DrawableIds.ic_server_linux;
                break;
            case 4:
                icon = DrawableIds.ic_server_mac;
                break;
            case 6:
            case 7:
                icon = DrawableIds.ic_server_unknown;
                break;
            case 8:
                icon = DrawableIds.ic_folder;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new FsRootItem(rootName, comment, fsRoot, icon);
    }

    // AFPD or SMBD account that still points at its file system type's default URL.
    public static boolean isDefaultServerAccount(MiraViaAccount account) {
        return LifecycleUtilsKt.isAnyOf(account.getFsType(), new FsType[]{FsType.AFPD, FsType.SMBD})
                && T7.f_2.a(account.getUrl().getFullUrl(), account.getFsType().r);
    }

    /**
     * With no account the code is -1. A value of 1 from FsRootsSwitchMap opens the SMB account
     * screen and 2 opens the AFP one, while any other value, including the 0 of unmapped types,
     * returns without navigating. Example: an account whose FsType ordinal is 11 maps to 2 and
     * opens ToFsAccountAfp.
     */
    public final void dispatchFsTypeEvent() {
        int mapped;
        MiraViaAccount miraViaAccount = (MiraViaAccount) this.accountFlow.getValue();
        FsType fsType = miraViaAccount != null ? miraViaAccount.getFsType() : null;
        if (fsType == null) {
            mapped = -1;
        } else {
            mapped = FsRootsSwitchMap.$SwitchMap$com$evvitia$filesystems$accounts$FsType[fsType.ordinal()];
        }
        NavigationHost navigationHost = this.eventBus;
        if (mapped != 1) {
            if (mapped != 2) {
                return;
            }
            navigationHost.navigate(new ToFsAccountAfp(null));
        } else {
            navigationHost.navigate(new ToFsAccountSmbArgs(null));
        }
    }

    @Override
    public final void onTaskFileChanged(FsFile fsFile, FileTask$Type fileTask$Type) {
        T7.f_2.e("type", fileTask$Type);
    }

    @Override
    public final void onTaskTypeChanged(FileTask$Type fileTask$Type) {
        // The task state is reset on every type change, and only SelectFolder also closes this
        // screen.
        this.fileClipboard.reset();
        if (fileTask$Type == FileTask$Type.SelectFolder) {
            this.eventBus.navigationEvents.k(CloseScreen.INSTANCE);
        }
    }

    @Override
    public final D_2 getLifecycle() {
        return this.rootItems;
    }

    @Override
    public final void s() {
        super.s();
        MiraViaAccount value = (MiraViaAccount) this.accountFlow.getValue();
        if (value != null && isDefaultServerAccount(value)) {
            FsRootsViewModel$onCleared$1 block = new FsRootsViewModel$onCleared$1(this, null);
            LifecycleUtilsKt.launchOnIo(c.s, block);
        }
    }

    public final void refreshRoots() {
        FsRootsViewModel$refreshRoots$1 block = new FsRootsViewModel$refreshRoots$1(this, null);
        // Each call starts a new cancellable job in refreshJobs with FsRootsHandler callbacks
        // tagged 0 and 1.
        this.refreshJobs.launchCancellable(block).c(new FsRootsHandler(this, 0)).b(new FsRootsHandler(this, 1)).f();
    }
}
