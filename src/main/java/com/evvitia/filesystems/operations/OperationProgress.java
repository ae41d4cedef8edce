/*
 * Tracks one file operation's cancellation and error state under an id that is unique within the
 * process. Two static function hooks link that id to outside code: cancel() forwards the id to
 * nativeCanceller, and getFileOperationState() asks progressFetcher for the current state. onError
 * records a failure, throwOnError turns a recorded failure into a thrown SibErrorInfo, and reset()
 * clears the errors and the cancelled flag so the object can be reused.
 */
package com.evvitia.filesystems.operations;

import com.evvitia.filesystems.file.operations.FileOperationState;
import com.evvitia.lib_util.SibErrorInfo;
import com.evvitia.lib_util.SibErrorInfoFactory;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

public class OperationProgress {
    /**
     * Shared by every instance; while it is null, cancel() only sets the flag and nothing outside
     * is told.
     */
    public static Function1 nativeCanceller;
    /**
     * While null, getFileOperationState() returns null for every instance.
     */
    public static Function1 progressFetcher;
    /**
     * incrementAndGet runs before the first use, so the first id handed out is 1 and later ids
     * rise by one across threads.
     */
    private static final AtomicLong idCounter = new AtomicLong(0);
    private volatile boolean cancelled;
    private volatile boolean checked;
    private volatile String errorMessage = "";
    private volatile Integer errorType;
    private final long id;
    private volatile Integer taskSpecificErrorType;

    public OperationProgress() {
        this.id = idCounter.incrementAndGet();
    }

    public static final Function1 access$getNativeCanceller$cp() {
        return nativeCanceller;
    }

    public static final Function1 access$getProgressFetcher$cp() {
        return progressFetcher;
    }

    public static void getId$annotations() {
    }

    /**
     * The flag is set before the hook runs, so isCancelled() is already true by the time the hook
     * sees the id.
     */
    public void cancel() {
        this.cancelled = true;
        Function1 nativeCanceller = OperationProgress.nativeCanceller;
        if (nativeCanceller != null) {
            nativeCanceller.invoke(Long.valueOf(this.id));
        }
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final Integer getErrorType() {
        return this.errorType;
    }

    public final FileOperationState getFileOperationState() {
        Function1 progressFetcher = OperationProgress.progressFetcher;
        if (progressFetcher != null) {
            return (FileOperationState) progressFetcher.invoke(Long.valueOf(this.id));
        }
        return null;
    }

    public final long getId() {
        return this.id;
    }

    public final Integer getTaskSpecificErrorType() {
        return this.taskSpecificErrorType;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * The general error type and the message are overwritten on each call, but the task-specific
     * type keeps the first value set, here or through setTaskSpecificErrorType. For example,
     * onError(2, "a", 7) followed by onError(3, "b", 9) leaves type 3, message "b" and
     * task-specific type 7.
     */
    public final void onError(int errorType, String errorMessage, int taskSpecificErrorType) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorType = Integer.valueOf(errorType);
        this.errorMessage = errorMessage;
        if (this.taskSpecificErrorType == null) {
            this.taskSpecificErrorType = Integer.valueOf(taskSpecificErrorType);
        }
    }

    /**
     * checked is left as it is, so an object that has already been checked stays marked after
     * reset.
     */
    public final void reset() {
        this.errorMessage = "";
        this.errorType = null;
        this.taskSpecificErrorType = null;
        this.cancelled = false;
    }

    public final void setTaskSpecificErrorType(Integer taskSpecificErrorType) {
        this.taskSpecificErrorType = taskSpecificErrorType;
    }

    /**
     * Sets checked even when there is no error, so the flag records that the result was looked at,
     * not that it failed.
     */
    public final void throwOnError() {
        try {
            this.checked = true;
            Integer type = this.errorType;
            if (type == null) {
                return;
            }
            int typeIndex = type.intValue();
            String message = this.errorMessage;
            // errorType is used as an index into the enum's entries, so an out-of-range value
            // throws here instead, and that exception also passes through sneakyThrow.
            SibErrorInfo.SibErrorType errorType = SibErrorInfo.SibErrorType.entries.get(typeIndex);
            SibErrorInfo errorInfo = SibErrorInfoFactory.createErrorInfo(message, errorType);
            errorInfo.setAdditionalParameter(this.taskSpecificErrorType);
            throw errorInfo;
        } catch (Throwable thrown) {
            // Lets SibErrorInfo, or any other throwable, leave a method that declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
