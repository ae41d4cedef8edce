/*
 * Backs the select-name screen with steps that run after a folder is created. The constructor
 * reads the required "action" argument from saved state before the superclass is built.
 * isValidName claims the first task it sees: a named-folder task starts an encrypt step and an
 * encrypted-folder task starts a compress step. Each step's error callback goes to onStepDone,
 * which posts a message to mutableOperationResult for observers of operationResult.
 * validatePassword writes its messages into two live-data pairs, and enqueueSelectedFiles hands a
 * folder transfer to the tasks manager before signalling mutableNameState.
 */
package com.evvitia.miravia.file.operations.tasks.select_name;

import filetasks.CreateEncryptedFolderTask;
import filetasks.CreateNamedFolderTask;
import filetasks.FileTask;
import filetasks.FolderTransferTask;

import kotlin.jvm.internal.Intrinsics;


import app.liveevent.EventLiveData;
import app.filesystem2.FileOperations;
import app.miravia.accounts.GoodSyncRoots;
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
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.filesystems.util.async.TaskScope;
import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import com.evvitia.filesystems.util.log.AppLogger;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GsSelectFileNameViewModel extends SelectNameViewModel {
    public final FileTasksManager fileTasksManager2;
    public final FileOperations operationsApi;
    public final GoodSyncRoots accountsApi;
    public final AppLogger logger;
    public final TaskScope asyncRunner;
    public final MutableLiveData mutableOperationResult;
    /**
     * Observers get results through this event wrapper built from mutableOperationResult, not
     * through the mutable field itself.
     */
    public final EventLiveData operationResult;
    public final MutableLiveData mutablePasswordMessage;
    /**
     * This is the same object as mutablePasswordMessage, so writes made by validatePassword show
     * here directly; passwordMatchMessage below is paired with its mutable field the same way.
     */
    public final MutableLiveData passwordMessage;
    public final MutableLiveData mutablePasswordMatchMessage;
    public final MutableLiveData passwordMatchMessage;
    /**
     * Starts false and is set by the first isValidName call, whatever task type that call
     * receives.
     */
    public final AtomicBoolean consumed;
    public GsSelectFileNameViewModel(final Application application, final SavedStateHandle savedStateHandle, final FileTasksManager fileTasksManager, final FileOperations operationsApi, final GoodSyncRoots accountsApi, final AppLogger logger) {
        super(application, fileTasksManager, operationsApi, actionOf(savedStateHandle));
        this.fileTasksManager2 = fileTasksManager;
        this.operationsApi = operationsApi;
        this.accountsApi = accountsApi;
        this.logger = logger;
        this.asyncRunner = createTaskScope();
        this.mutableOperationResult = new MutableLiveData();
        this.operationResult = LifecycleUtilsKt.toEventLiveData(this.mutableOperationResult);
        this.mutablePasswordMessage = new MutableLiveData();
        this.passwordMessage = this.mutablePasswordMessage;
        this.mutablePasswordMatchMessage = new MutableLiveData();
        this.passwordMatchMessage = this.mutablePasswordMatchMessage;
        this.consumed = new AtomicBoolean(false);
    }

    // The checks the constructor ran before super(...), as a helper so that they still run first.
    private static SelectNameAction actionOf(final SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "ssh");
        // A missing key and a stored null fail separately: the first throws here, the second after
        // the get below.
        if (!savedStateHandle.contains("action")) {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        // This tests the declared class, not the stored value, so it gives the same outcome on
        // every call.
        if (!Parcelable.class.isAssignableFrom(SelectNameAction.class) && !Serializable.class.isAssignableFrom(SelectNameAction.class)) {
            throw new UnsupportedOperationException(SelectNameAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        final SelectNameAction selectNameAction = (SelectNameAction)savedStateHandle.get("action");
        if (selectNameAction == null) {
            throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value");
        }
        return selectNameAction;
    }

    /**
     * Static, taking the view model as a parameter. Files under fsUrl are listed with progress
     * reported to operationProgress, and the destination is the bookmarked root for fsUrl2's
     * account id and full URL.
     */
    public static final void enqueueSelectedFiles(final GsSelectFileNameViewModel gsSelectFileNameViewModel, final FsUrl fsUrl, final FsUrl fsUrl2, final Type fileTask$Type, final OperationProgress operationProgress) {
        final List listFiles = FileOperations.INSTANCE.listFiles(fsUrl, operationProgress);
        // With an empty listing no task is built, but name state is still posted below, so
        // observers are signalled either way.
        if (!listFiles.isEmpty()) {
                        final String accountId = fsUrl2.getAccountId();
            final String fullUrl = fsUrl2.getFullUrl();
            final FsUrl bookmarkedRootUrl = GoodSyncRoots.getBookmarkedRootUrl(accountId, fullUrl);
            // Throws when no bookmarked root matches, before any task is built or handed over.
            Intrinsics.checkNotNull((Object)bookmarkedRootUrl);
            final FolderTransferTask folderTransferTask = new FolderTransferTask(null, bookmarkedRootUrl, fileTask$Type, listFiles);
            final FileTasksManager fileTasksManager2 = gsSelectFileNameViewModel.fileTasksManager2;
            fileTasksManager2.checkListUpdates(folderTransferTask);
        }
        LifecycleUtilsKt.postUnit(gsSelectFileNameViewModel.mutableNameState);
    }

    /**
     * Returns true once a task has been taken or started, and false only on a first call whose
     * task is neither folder type. The flag is set before the type check, so a first call with
     * another task type also makes every later call return true.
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
            // The step is only started here, and the method returns without waiting for it; its
            // error callback routes to onStepDone with the cannot-encrypt message.
            FolderStepsKt.encryptCreatedFolder(this, (CreateNamedFolderTask)fileTask).onError(error -> onStepDone(error, StringIds.IDS_Android_cannot_encrypt_folder)).start();
            return true;
        }
        if (fileTask instanceof CreateEncryptedFolderTask) {
            // Follows the encrypt branch, with the cannot-compress message instead.
            FolderStepsKt.compressCreatedFolder(this, (CreateEncryptedFolderTask)fileTask).onError(error -> onStepDone(error, StringIds.IDS_Android_cannot_compress_folder)).start();
            return true;
        }
        return false;
    }

    /**
     * The end of an encrypt or compress step: its message is shown and the dialog closes; a failure
     * is logged too.
     */
    public final kotlin.Unit onStepDone(final Throwable error, final int messageId) {
        // A null error only skips logging; the message id is posted in both cases.
        if (error != null) {
            this.logger.logError("SFNVM", "Cannot save encrypted or compressed root", error);
        }
        // postValue is used, which LiveData accepts from any thread.
        this.mutableOperationResult.postValue(new ResourceText(messageId));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * s is the password and s2 its confirmation. For example, ("abc", "abd") leaves the password
     * message empty, sets the mismatch message and returns false, while ("", anything) sets only
     * the empty-password message.
     */
    public final boolean validatePassword(final String s, final String s2) {
        final LiteralText empty = UiTextConstants.EMPTY;
        final MutableLiveData mutablePasswordMessage = this.mutablePasswordMessage;
        mutablePasswordMessage.setValue(empty);
        // On an empty password the match message is not cleared, so any earlier mismatch text
        // stays shown.
        if (s.length() == 0) {
            mutablePasswordMessage.setValue(new ResourceText(StringIds.IDS_Iphone_Empty_Password_Message));
            return false;
        }
        final MutableLiveData mutablePasswordMatchMessage = this.mutablePasswordMatchMessage;
        mutablePasswordMatchMessage.setValue(empty);
        // The comparison is exact and case-sensitive; these setValue calls must run on the main
        // thread, as LiveData requires.
        if (!s2.equals((Object)s)) {
            mutablePasswordMatchMessage.setValue(new ResourceText(StringIds.IDS_GsConnSetup_ErrPasswordMatch));
            return false;
        }
        return true;
    }
}
