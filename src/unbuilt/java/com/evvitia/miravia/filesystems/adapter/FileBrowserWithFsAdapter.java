/*
 * Extends the file-action browser view model with folder adapters and a handoff of the starting
 * folder between screens. openRootWithPendingPath stores a file and a path chain in the static
 * pending fields before calling navigateToRoot. The next instance's constructor copies them into
 * initialFile and initialPathChain and clears the statics, so they must be set before that
 * instance is built and are read once. refreshAdaptation checks each newly visited folder for an
 * adapter, keyed by lastCheckedUrl, and getActiveAdapter hands out folderAdapter only under its
 * URL check. The concrete subclass must be a FileBrowserViewModel, since two methods cast this to
 * it.
 */
package com.evvitia.miravia.filesystems.adapter;

import F7.k_2;
import F7.n_2;

import T7.f_2;

import a8.v_2;

import android.app.Application;
import android.os.Vibrator;

import androidx.lifecycle.G_2;
import androidx.lifecycle.Q_2;

import com.evvitia.filesystems.connections.FsAdapter;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.FileBrowserRoot;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileActions;
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFolderNavigation;
import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.FsFileCompanion;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;
import com.evvitia.miravia.file.browser.FileBrowserViewModel;
import com.evvitia.viewers.image.loader.ImageLoader;

import app.filebrowser.FileBrowserItem;
import app.filebrowser.PreferencesStorage;

import filetasks.TaskState;

import app.di.AppFolders;

import logging.Logger;

import app.navigation2.NavigateUp;

import network.NetworkManager;

import app.filesystem2.FileOperations;

import app.permission.StoragePermissions;

import app.preferences.AppPreferences;

import serveraccounts.ServerAccountsApi;

import storage.SettingsStorage;

import app.filetask.view.FileTaskRunner;

import uris.UriProvider;

import viewer.ViewerPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FileBrowserWithFsAdapter extends FileBrowserViewModelWithFileActions {
    /**
     * Shared by every instance: written by openRootWithPendingPath, then read and reset to null by
     * the next constructor, so a value set twice before any construction keeps only the last.
     */
    public static FsFile pendingFile = null;
    public static ArrayList pendingPathChain = null;

    public final NetworkManager networkManager;

    public final PreferencesStorage browserPreferences;

    public final ViewerPreferences viewerPreferences;
    public final ImageLoader imageLoader;

    public final List imageExtensions;

    public final ServerAccountsApi serverAccountsApi;

    public final Logger logger;

    public final FileOperations operationsApi;

    public final FsFile initialFile;

    public final List initialPathChain;
    public final TaskScope adapterJobs;

    /**
     * Full URL of the folder last seen by refreshAdaptation; it starts as "", so a first call with
     * no current folder, which also yields "", returns without checking.
     */
    public String lastCheckedUrl;

    public FsUrl adaptedRootUrl;
    /**
     * Read by getActiveAdapter against the current folder's full URL to decide whether
     * folderAdapter applies.
     */
    public String adaptedFolderUrl;

    public FsUrl adapterRootUrl;

    /**
     * Cleared by refreshAdaptation whenever the folder URL changes, and returned to callers only
     * through getActiveAdapter's checks.
     */
    public FsAdapter folderAdapter;

    /**
     * Path chain exposed as live data, with each emission mapped through mapPathChain.
     */
    public final G_2 pathChainLive;

    public FileBrowserWithFsAdapter(ServerAccountsApi serverAccountsApi, TaskState taskState, Application application, Logger logger, FileTaskRunner fileTaskRunner, AppFolders appFolders, UriProvider uriProvider, FileCacher fileCacher, SettingsStorage settingsStorage, Vibrator vibrator, StoragePermissions storagePermissions, NetworkManager networkManager, FileBrowserRoot fileBrowserRoot, Q_2 savedState, UserAccountManager userAccountManager, FileOperations fileOperations, AppPreferences appPreferences, AppPreferences viewerPreferences, ImageLoader imageLoader) {
        super(taskState, application, logger, fileTaskRunner, uriProvider, fileCacher, settingsStorage, vibrator, appFolders, storagePermissions, fileBrowserRoot, savedState, userAccountManager, appPreferences, fileOperations);
        f_2.e("serverAccountsApi", serverAccountsApi);
        f_2.e("fileClipboard", taskState);
        f_2.e("logger", logger);
        f_2.e("fileTasksManager", fileTaskRunner);
        f_2.e("folders", appFolders);
        f_2.e("uriProvider", uriProvider);
        f_2.e("fileCacher", fileCacher);
        f_2.e("permissionsManager", storagePermissions);
        f_2.e("networkManager", networkManager);
        f_2.e("ssh", savedState);
        f_2.e("userAccountStorage", userAccountManager);
        f_2.e("operationsApi", fileOperations);
        f_2.e("browserPreferences", appPreferences);
        f_2.e("viewerPreferences", viewerPreferences);
        f_2.e("imageLoader", imageLoader);
        f_2.e("fileClipboard", taskState);
        f_2.e("logger", logger);
        f_2.e("fileTasksManager", fileTaskRunner);
        f_2.e("folders", appFolders);
        f_2.e("uriProvider", uriProvider);
        f_2.e("fileCacher", fileCacher);
        f_2.e("permissionsManager", storagePermissions);
        f_2.e("networkManager", networkManager);
        f_2.e("ssh", savedState);
        f_2.e("userAccountStorage", userAccountManager);
        f_2.e("operationsApi", fileOperations);
        f_2.e("browserPreferences", appPreferences);
        f_2.e("viewerPreferences", viewerPreferences);
        f_2.e("imageLoader", imageLoader);
        this.networkManager = networkManager;
        this.browserPreferences = appPreferences;
        this.viewerPreferences = viewerPreferences;
        this.imageLoader = imageLoader;
        this.imageExtensions = k_2.I(new String[]{"ico", "raf", "dng", "gif", "cr2"});
        this.serverAccountsApi = serverAccountsApi;
        this.logger = logger;
        this.operationsApi = fileOperations;
        // Reading the statics here and nulling them at the end of the constructor lets each
        // pending value reach at most one instance.
        this.initialFile = pendingFile;
        this.initialPathChain = pendingPathChain;
        this.adapterJobs = c.H();
        this.lastCheckedUrl = "";
        this.adaptedFolderUrl = "";
        this.pathChainLive = androidx.lifecycle.k_2.j(k.g(c.t), new FileBrowserViewModelWithFsAdapter$pathChainLive$1(1, this, FileBrowserWithFsAdapter.class, "mapPathChain", "mapPathChain(Ljava/util/List;)Ljava/util/List;", 0));
        pendingFile = null;
        pendingPathChain = null;
    }

    /**
     * Counts items whose real name fails looksEncrypted and returns false as soon as that count
     * reaches limit, leaving the iterator partly consumed; true means fewer than limit plain
     * names. Items must be FileBrowserItem. Example with limit 2: plain, encrypted, plain returns
     * false on the third item. An empty iterator returns true for any limit, while a limit of 0 or
     * below returns false on the first item.
     */
    public static boolean hasFewPlainNames(Iterator iterator, int limit) {
        int plainCount = 0;
        while (iterator.hasNext()) {
            if (!looksEncrypted(((FileBrowserItem) iterator.next()).file.getRealName())) {
                plainCount++;
            }
            if (plainCount >= limit) {
                return false;
            }
        }
        return true;
    }

    // A name of at least 23 characters made only of letters, digits and + - _ / looks encrypted.
    public static boolean looksEncrypted(String name) {
        if (name.length() >= 23) {
            for (int index = 0; index < name.length(); index++) {
                char charAt = name.charAt(index);
                // The scan stops at the first character that is neither a letter or digit nor one
                // of the four symbols, so a long name containing a dot or a space returns false;
                // isLetterOrDigit also accepts non-Latin letters and digits.
                if (!Character.isLetterOrDigit(charAt) && !LifecycleUtilsKt.isAnyOf(charAt, new Character[]{'+', '-', '_', '/'})) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Implemented by subclasses to show the given root; openParentRoot and openRootWithPendingPath
     * both end here.
     */
    public abstract void navigateToRoot(FileBrowserRoot fileBrowserRoot);

    @Override
    public final void onTaskFileChanged(FsFile fsFile, FileTask$Type fileTask$Type) {
        f_2.e("type", fileTask$Type);
        // Dispatch is by ordinal, so cases 19 to 22 follow the declaration order of FileTask$Type.
        // Each of them launches, on IO, the folder block named for decrypting, encrypting,
        // compressing or decompressing the given file, and every other type goes to the
        // superclass.
        switch (fileTask$Type.ordinal()) {
            case 19:
                f_2.b(fsFile);
                FileBrowserViewModelWithFsAdapter$onDecryptFolderClick$1 decryptBlock = new FileBrowserViewModelWithFsAdapter$onDecryptFolderClick$1(null, fsFile, this);
                LifecycleUtilsKt.launchOnIo(c.s, decryptBlock);
                break;
            case 20:
                f_2.b(fsFile);
                FileBrowserViewModelWithFsAdapter$onEncryptFolderClick$1 encryptBlock = new FileBrowserViewModelWithFsAdapter$onEncryptFolderClick$1(null, fsFile, this);
                LifecycleUtilsKt.launchOnIo(c.s, encryptBlock);
                break;
            case 21:
                f_2.b(fsFile);
                FileBrowserViewModelWithFsAdapter$onCompressFolderClick$1 compressBlock = new FileBrowserViewModelWithFsAdapter$onCompressFolderClick$1(null, fsFile, this);
                LifecycleUtilsKt.launchOnIo(c.s, compressBlock);
                break;
            case 22:
                f_2.b(fsFile);
                FileBrowserViewModelWithFsAdapter$onDecompressFolderClick$1 decompressBlock = new FileBrowserViewModelWithFsAdapter$onDecompressFolderClick$1(null, fsFile, this);
                LifecycleUtilsKt.launchOnIo(c.s, decompressBlock);
                break;
            default:
                super.onTaskFileChanged(fsFile, fileTask$Type);
                break;
        }
    }

    public final void promptPasswordAfterError() {
        FileBrowserViewModelWithFsAdapter$onEnterEncryptionPasswordAfterError$1 block = new FileBrowserViewModelWithFsAdapter$onEnterEncryptionPasswordAfterError$1(this, null);
        // Runs in adapterJobs, the same task scope as the folder adaptation check.
        this.adapterJobs.launchCancellable(block).b(new v_2(18, this)).f();
    }

    public final void refreshAdaptation(List list) {
        f_2.e("items", list);
        FsFile currentFolder = getCurrentFolder();
        FsUrl url;
        String fullUrl;
        // Any missing link (no folder, no URL or a null full URL) collapses to "", so all such
        // states count as one URL for the check below.
        if (currentFolder == null || (url = currentFolder.getUrl()) == null || (fullUrl = url.getFullUrl()) == null) {
            fullUrl = "";
        }
        // Skipping a repeated URL keeps list refreshes inside the same folder from starting a new
        // adapter check each time.
        if (fullUrl.equals(this.lastCheckedUrl)) {
            return;
        }
        // Old adapter state is cleared before the new check starts, so an adapter found for the
        // previous folder is not handed out for this one.
        this.adaptedRootUrl = null;
        this.lastCheckedUrl = fullUrl;
        this.folderAdapter = null;
        // Precondition: the concrete instance must be a FileBrowserViewModel, or this cast throws
        // ClassCastException.
        FileBrowserViewModel viewModel = (FileBrowserViewModel) this;
        FileBrowserViewModelWithFsAdapter$checkIfFolderIsAdapted$1 block = new FileBrowserViewModelWithFsAdapter$checkIfFolderIsAdapted$1(viewModel, fullUrl, list, null);
        this.adapterJobs.launchCancellable(block).b(new v_2(19, viewModel)).e();
    }

    public final void enableFolderAdapter(FsUrl fsUrl, FsAdapter fsAdapter) {
        t(new FileBrowserViewModelWithFsAdapter$enableFolderAdapter$1(fsUrl, this, fsAdapter, null));
    }

    /**
     * Returns folderAdapter only when isInAdaptedRoot is false and f_2.a accepts adaptedFolderUrl
     * against the current folder's full URL, which is taken as null when there is no folder; every
     * other path returns null.
     */
    public final FsAdapter getActiveAdapter() {
        FsAdapter fsAdapter = this.folderAdapter;
        if (!f.isInAdaptedRoot()) {
            String adaptedUrl = this.adaptedFolderUrl;
            FsFile currentFolder = getCurrentFolder();
            FsUrl url;
            String fullUrl;
            if (currentFolder != null && (url = currentFolder.getUrl()) != null) {
                fullUrl = url.getFullUrl();
            } else {
                fullUrl = null;
            }
            if (f_2.a(adaptedUrl, fullUrl)) {
                return fsAdapter;
            }
        }
        return null;
    }

    public final void onDisableFolderAdapter() {
        FileBrowserViewModelWithFsAdapter$onDisableFolderAdapter$1 block = new FileBrowserViewModelWithFsAdapter$onDisableFolderAdapter$1(this, null);
        LifecycleUtilsKt.launchOnIo(c.s, block);
    }

    public final void onEnableFolderAdapter(FsAdapter adapter) {
        f_2.e("adapter", adapter);
        t(new FileBrowserViewModelWithFsAdapter$onEnableFolderAdapter$1(this, adapter, null));
    }

    /**
     * A null argument falls back to initialFile, and with no file or no root URL the screen
     * navigates up instead. Otherwise it opens the root with the given file as folder, or, when
     * falling back, with the parent of initialFile rebuilt from the root URL and parent path.
     * Example: no argument and initialFile at /docs/a.txt in root R opens R at /docs.
     */
    public final void openParentRoot(FsFile fsFile) {
        FsFile current;
        if (fsFile == null) {
            current = this.initialFile;
        } else {
            current = fsFile;
        }
        FsUrl url = current != null ? current.getRootUrl() : null;
        if (url == null) {
            ((FileBrowserViewModel) this).navigationHost.navigationEvents.k(NavigateUp.INSTANCE);
            return;
        }
        String path = current.getParentUrl().getPath();
        FsFile parentFolder = FsFileCompanion.fromPath(url, path);
        FsFile rootFolder = fsFile == null ? parentFolder : fsFile;
        navigateToRoot(new FileBrowserRoot(url, rootFolder, true, false, null, false, 48, null));
    }

    /**
     * Stores the file to show, or the current folder when fsFile is null, and a path chain built
     * from delegatedProperties[1]'s value and fsFile, then opens the root with no folder. The
     * instance constructed next picks both up from the statics, so they must be set before
     * navigateToRoot runs.
     */
    public final void openRootWithPendingPath(FsUrl url, FsFile fsFile) {
        pendingFile = fsFile == null ? getCurrentFolder() : fsFile;
        Z7.g_2 property = FileBrowserViewModelWithFolderNavigation.delegatedProperties[1];
        pendingPathChain = n_2.K0((List) l.a(this, property), F7.o_2.i0(fsFile));
        navigateToRoot(new FileBrowserRoot(url, null, false, false, null, false, 48, null));
    }
}
