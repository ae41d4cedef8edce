/*
 * Base view model for file viewers. It holds the file operations, cache, task manager and settings
 * that subclasses and presenters need. The loading, error and message streams each wrap a mutable
 * holder as an event stream, while file exposes mutableFile directly. The download, sharing,
 * delete and share presenters are built with this instance, so they share those holders and
 * dependencies.
 */
package com.evvitia.miravia.viewers.common;

import app.di.AppFolders;
import app.filesystem2.FileOperations;
import app.liveevent.EventLiveData;
import logging.Logger;
import settings.SettingsStorage;
import app.viewers.FileDeletePresenter;
import app.viewers.FileSharePresenter;
import viewmodel.BaseViewModel;
import viewmodelscope.CloseableScope;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.H_2;

import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.actions.FileDownloadingPresenter;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.file.share.file.FileSharingPresenter;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.util.ArrayList;

public abstract class GsFileViewerViewModel extends BaseViewModel {
    public final AppFolders appFolders;
    public final Application application;
    public final FileOperations api;
    public final FileDeletePresenter cloudActions;
    public final FileSharePresenter cloudShare;
    public final FileCacher fileCache;
    public final FileDownloadingPresenter fileActions;
    public final H_2 file;
    public final FileTasksManager fileTasks;
    public final FileSharingPresenter fileShare;
    public final EventLiveData loading;
    public final H_2 mutableError;
    public final H_2 mutableFile;
    public final H_2 mutableLoading;
    public final H_2 mutableMessage;
    public final Logger logger;
    public final EventLiveData error;
    public final SettingsStorage preferences;
    public final EventLiveData message;

    public GsFileViewerViewModel(Application application, Logger logger, FileOperations fileOperations, FileCacher fileCacher, AppFolders appFolders, FileTasksManager fileTasksManager, SettingsStorage settingsStorage) {
        super(application);
        this.application = application;
        this.logger = logger;
        this.api = fileOperations;
        this.fileCache = fileCacher;
        this.appFolders = appFolders;
        this.fileTasks = fileTasksManager;
        this.preferences = settingsStorage;
        this.mutableLoading = new H_2();
        // Each of loading, error and message is an event wrapper around its own mutable holder, so
        // writers post to the mutable field and observers read the wrapper.
        this.loading = LifecycleUtilsKt.toEventLiveData(this.mutableLoading);
        this.mutableError = new H_2();
        this.error = LifecycleUtilsKt.toEventLiveData(this.mutableError);
        this.mutableMessage = new H_2();
        this.message = LifecycleUtilsKt.toEventLiveData(this.mutableMessage);
        this.mutableFile = new H_2();
        // file is not wrapped, so observers read mutableFile itself.
        this.file = this.mutableFile;
        // These presenters receive this before the subclass constructor has run, so at
        // construction they can rely only on the fields assigned above.
        this.fileActions = new FileDownloadingPresenter(this);
        this.fileShare = new FileSharingPresenter(this);
        this.cloudActions = new FileDeletePresenter(this);
        this.cloudShare = new FileSharePresenter(this);
    }

    /**
     * Runs on the IO dispatcher within viewModelScope, so the work is tied to this view model's
     * scope rather than the caller's thread.
     */
    public final void checkFileName(Uri uri) {
        CloseableScope scope = (CloseableScope) scopes.viewModelScope;
        LifecycleUtilsKt.launchOnIo(scope, new GsFileViewerViewModel$checkFileName$1(uri, this, null));
    }

    /**
     * Also launched on IO in viewModelScope, with the file and list passed to the coroutine.
     */
    public final void openLocalFolder(FsFile fsFile, ArrayList arrayList) {
        CloseableScope scope = (CloseableScope) scopes.viewModelScope;
        LifecycleUtilsKt.launchOnIo(scope, new GsFileViewerViewModel$openLocalFolder$1(this, fsFile, arrayList, null));
    }

    /**
     * The base version only signals mutableMessage through LifecycleUtilsKt.call; subclasses may
     * override it.
     */
    public void onFileSelected(FsFile fsFile) {
        LifecycleUtilsKt.call(this.mutableMessage);
    }
}
