/*
 * Adds file selection and highlight tracking to the file-list view model. Selected items live in a
 * concurrent map. updateSelectionState posts to selectionTrigger only when the selection switches
 * between empty and non-empty, and selectionState wraps that trigger as event data for the view.
 * The highlight set is built once at construction from the browser root, and back and select-all
 * handling run as launched jobs.
 */
package com.evvitia.filesystems.file.browser;

import F7.n_2;

import filetasks.TaskState;

import app.filebrowser.PreferencesStorage;
import logging.Logger;
import app.filesystem2.FileOperations;

import com.evvitia.filesystems.user.account.UserAccountManager;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import android.app.Application;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Q_2;

import app.liveevent.EventLiveData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FileBrowserViewModelWithFileSelection extends FileBrowserViewModelWithFileList {
    public final TaskState fileClipboard;
    public final Logger logger3;
    public final EventLiveData selectionState;
    public final H_2 selectionTrigger;
    public final ConcurrentHashMap selectedItems = new ConcurrentHashMap();
    public boolean selectionActive = false;
    public final Set highlightedUrls;
    public List highlightedItems;

    public FileBrowserViewModelWithFileSelection(FileBrowserRoot fileBrowserRoot, TaskState taskState, Q_2 ssh, Application application, Logger logger, UserAccountManager userAccountManager, PreferencesStorage preferencesStorage, FileOperations fileOperations) {
        super(ssh, fileBrowserRoot, application, logger, userAccountManager, preferencesStorage, fileOperations);
        T7.f_2.e("fileClipboard", taskState);
        T7.f_2.e("ssh", ssh);
        T7.f_2.e("logger", logger);
        T7.f_2.e("userAccountStorage", userAccountManager);
        T7.f_2.e("preferences", preferencesStorage);
        T7.f_2.e("operationsApi", fileOperations);
        this.fileClipboard = taskState;
        this.logger3 = logger;
        H_2 mutableLiveData = new H_2();
        this.selectionTrigger = mutableLiveData;
        this.selectionState = LifecycleUtilsKt.toEventLiveData(mutableLiveData);
        List<String> fileUrlsToHighlight = fileBrowserRoot.getFileUrlsToHighlight();
        // nothing is highlighted when the saved state holds SSH_FOLDER
        this.highlightedUrls = fileUrlsToHighlight != null && !this.stateHandle.a("SSH_FOLDER") ? new LinkedHashSet(fileUrlsToHighlight) : new LinkedHashSet();
        List asList = n_2.T0(this.highlightedUrls);
        // An empty result is stored as null, so null rather than an empty list means there is
        // nothing to highlight.
        this.highlightedItems = asList.isEmpty() ? null : asList;
    }

    @Override
    public final void onBack() {
        launch(new FileBrowserViewModelWithFileSelection$onBack$1(this, null));
    }

    public final void updateSelectionState() {
        boolean z = !this.selectedItems.isEmpty();
        // Posts only on a change: selecting a first item posts, selecting a second does not, and
        // clearing the last one posts again. stopObserving still runs on every call.
        if (z != this.selectionActive) {
            this.selectionActive = z;
            LifecycleUtilsKt.postUnit(this.selectionTrigger);
        }
        stopObserving();
    }

    public final void clearSelection() {
        this.selectedItems.clear();
        updateSelectionState();
        publishCurrentPath();
    }

    public final ArrayList getSelectedItems() {
        // Returns a snapshot copy, so later selection changes do not alter it. Its order follows
        // the concurrent map, not the order in which items were selected.
        return new ArrayList(this.selectedItems.values());
    }

    public final void onSelectAllClick() {
        LifecycleUtilsKt.launchOnIo((r0.a_2) this.c.s, new FileBrowserViewModelWithFileSelection$onSelectAllClick$1(this, null));
    }
}
