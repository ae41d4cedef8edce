package com.evvitia.miravia.file.operations.tasks.select_name;

import filetasks.CreateEncryptedFolderTask;
import filetasks.CreateNamedFolderTask;
import filetasks.FileTask;
import filetasks.FolderTransferTask;

import kotlinsupport.Intrinsics;

import completion.TaskCompletionCallback;

import app.liveevent.EventLiveData;
import app.filesystem2.FileOperations;
import accounts.AccountRoots;
import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;
import app.ui.menu.UiTextConstants;
import app.resources4.StringIds;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction;
import com.evvitia.filesystems.file.operations.select_name.SelectNameViewModel;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Type;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import logging.Logger;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Name-selection screen that, after a folder is created, starts a follow-up encrypt or compress
 * step.
 */
public final class GsSelectFileNameViewModel extends SelectNameViewModel {
    public final FileTasksManager fileTasksManager2;
    public final FileOperations operationsApi;
    public final AccountRoots accountsApi;
    public final Logger logger;
    public final TaskScope asyncRunner;
    public final MutableLiveData mutableOperationResult;
    public final EventLiveData operationResult;
    public final MutableLiveData mutablePasswordMessage;
    public final MutableLiveData passwordMessage;
    public final MutableLiveData mutablePasswordMatchMessage;
    public final MutableLiveData passwordMatchMessage;
    public final AtomicBoolean consumed;
    /**
     * The "action" argument is required and must be non-null. If it is missing or null,
     * construction fails with IllegalArgumentException before the base class is set up.
     */
    public GsSelectFileNameViewModel(final Application application, final SavedStateHandle savedStateHandle, final FileTasksManager fileTasksManager, final FileOperations operationsApi, final AccountRoots accountsApi, final Logger logger) {
        Intrinsics.e("ssh", (Object)savedStateHandle);
        Intrinsics.e("fileTasksManager", (Object)fileTasksManager);
        Intrinsics.e("operationsApi", (Object)operationsApi);
        Intrinsics.e("accountsApi", (Object)accountsApi);
        Intrinsics.e("logger", (Object)logger);
        if (!savedStateHandle.a("action")) {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(SelectNameAction.class) && !Serializable.class.isAssignableFrom(SelectNameAction.class)) {
            throw new UnsupportedOperationException(SelectNameAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        final SelectNameAction selectNameAction = (SelectNameAction)savedStateHandle.b("action");
        if (selectNameAction == null) {
            throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value");
        }
        super(application, fileTasksManager, operationsApi, selectNameAction);
        this.fileTasksManager2 = fileTasksManager;
        this.operationsApi = operationsApi;
        this.accountsApi = accountsApi;
        this.logger = logger;
        this.asyncRunner = Structured.newTaskScope();
        this.mutableOperationResult = new MutableLiveData();
        this.operationResult = LifecycleUtilsKt.toEventLiveData(this.mutableOperationResult);
        this.mutablePasswordMessage = new MutableLiveData();
        this.passwordMessage = this.mutablePasswordMessage;
        this.mutablePasswordMatchMessage = new MutableLiveData();
        this.passwordMatchMessage = this.mutablePasswordMatchMessage;
        this.consumed = new AtomicBoolean(false);
    }

    /**
     * Nothing is queued when the source folder lists no files. When it does, all its files go into
     * one transfer task aimed at the bookmarked root for fsUrl2's account, and that root must
     * exist. The name state is posted in both cases.
     */
    public static final void enqueueSelectedFiles(final GsSelectFileNameViewModel gsSelectFileNameViewModel, final FsUrl fsUrl, final FsUrl fsUrl2, final FileTask$Type fileTask$Type, final OperationProgress operationProgress) {
        gsSelectFileNameViewModel.operationsApi.getClass();
        final List listFiles = FileOperations.listFiles(fsUrl, operationProgress);
        if (!listFiles.isEmpty()) {
            final AccountRoots accountsApi = gsSelectFileNameViewModel.accountsApi;
            final String accountId = fsUrl2.getAccountId();
            final String fullUrl = fsUrl2.getFullUrl();
            accountsApi.getClass();
            final FsUrl bookmarkedRootUrl = AccountRoots.getBookmarkedRootUrl(accountId, fullUrl);
            Intrinsics.b((Object)bookmarkedRootUrl);
            final FolderTransferTask folderTransferTask = new FolderTransferTask((String)null, bookmarkedRootUrl, fileTask$Type, listFiles);
            final FileTasksManager fileTasksManager2 = gsSelectFileNameViewModel.fileTasksManager2;
            fileTasksManager2.getClass();
            fileTasksManager2.checkListUpdates(folderTransferTask);
        }
        LifecycleUtilsKt.postUnit(gsSelectFileNameViewModel.mutableNameState);
    }

    /**
     * The flag is set before the type check, so a first call with some other task type also uses
     * up the one allowed start. That call returns false, and any later call returns true.
     */
    @Override
    public final boolean isValidName(final FileTask fileTask) {
        // Only the first request is handled; later ones are reported as handled
        if (this.consumed.getAndSet(true)) {
            return true;
        }
        final boolean b = fileTask instanceof CreateNamedFolderTask;
        final TaskScope asyncRunner = this.asyncRunner;
        if (b) {
            // A created named folder gets the encrypt step, and a created encrypted folder gets
            // the compress step. Each completion callback is told which step finished by its mode
            // argument.
            asyncRunner.launch(new GsSelectFileNameViewModel$encryptCreatedFolder$1((CreateNamedFolderTask)fileTask, this, null)).doOnComplete(new TaskCompletionCallback(this, 1)).start();
            return true;
        }
        if (fileTask instanceof CreateEncryptedFolderTask) {
            asyncRunner.launch(new GsSelectFileNameViewModel$compressCreatedFolder$1((CreateEncryptedFolderTask)fileTask, this, null)).doOnComplete(new TaskCompletionCallback(this, 0)).start();
            return true;
        }
        return false;
    }

    /**
     * The empty-password check runs first and returns early. The match check, which is an exact,
     * case-sensitive comparison, runs only for a non-empty password.
     */
    public final boolean validatePassword(final String s, final String s2) {
        final LiteralText empty = UiTextConstants.EMPTY;
        final MutableLiveData mutablePasswordMessage = this.mutablePasswordMessage;
        mutablePasswordMessage.k((Object)empty);
        if (s.length() == 0) {
            mutablePasswordMessage.k((Object)new ResourceText(StringIds.IDS_Iphone_Empty_Password_Message));
            return false;
        }
        final MutableLiveData mutablePasswordMatchMessage = this.mutablePasswordMatchMessage;
        mutablePasswordMatchMessage.k((Object)empty);
        if (!s2.equals((Object)s)) {
            mutablePasswordMatchMessage.k((Object)new ResourceText(StringIds.IDS_GsConnSetup_ErrPasswordMatch));
            return false;
        }
        return true;
    }
}
