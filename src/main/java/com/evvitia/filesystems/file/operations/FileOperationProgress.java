/*
 * Tracks a running file operation for observers on other threads: byte totals, percent, time left,
 * the current file, names of new copies and error messages. The worker calls computeIndicators to
 * pull figures from getFileOperationState. On a conflict it calls askOverwrite or askContinue,
 * which publish the conflict in currentConflict, take its answer, then clear it. cancel completes
 * any published conflict with a failing answer. Volatile fields and copy-on-write lists let
 * readers see updates without locking.
 */
package com.evvitia.filesystems.file.operations;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.conflict.ErrorConflict;
import com.evvitia.filesystems.file.operations.conflict.FileOperationConflict;
import com.evvitia.filesystems.file.operations.conflict.OverwriteConflict;
import com.evvitia.filesystems.operations.OperationProgress;


import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class FileOperationProgress extends OperationProgress implements FileOperation {
    /**
     * Non-null only while askContinue or askOverwrite is handling a conflict; cancel reads it to
     * answer that conflict.
     */
    private volatile FileOperationConflict currentConflict;
    private volatile String currentFileName;
    private volatile String currentFilePath;
    private volatile String currentParentPath;
    /**
     * When non-null, askOverwrite answers from it directly and never publishes a conflict.
     */
    private OverwriteConflict.Action defaultOverwriteAction;
    /**
     * Returned as is by getErrorMessages; copy-on-write lets readers iterate while another thread
     * adds.
     */
    private final CopyOnWriteArrayList<String> _errorMessages;
    private volatile String lastNewCopyName;
    /**
     * Collects each name chosen through a CreateCopy answer, in order; lastNewCopyName keeps the
     * latest.
     */
    private final CopyOnWriteArrayList<String> _newCopiesNames;
    private volatile long secondsLeft;
    private volatile long totalBytes;
    private volatile long totalBytesDone;
    private volatile int totalProgressPercent;

    public FileOperationProgress(OverwriteConflict.Action defaultOverwriteAction) {
        this.defaultOverwriteAction = defaultOverwriteAction;
        this.currentFilePath = "";
        this.currentFileName = "";
        this.currentParentPath = "";
        this._newCopiesNames = new CopyOnWriteArrayList<>();
        this._errorMessages = new CopyOnWriteArrayList<>();
        this.lastNewCopyName = "";
    }

    /**
     * Publishes an ErrorConflict for the failed path, returns its boolean result as the answer,
     * then clears the conflict.
     */
    public final boolean askContinue(String failedFilePath, String errorMessage) {
        Intrinsics.checkNotNullParameter(failedFilePath, "failedFilePath");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        ErrorConflict failedFileConflict = new ErrorConflict(failedFilePath, errorMessage);
        this.currentConflict = failedFileConflict;
        boolean booleanValue = failedFileConflict.getResult();
        this.currentConflict = null;
        return booleanValue;
    }

    public final int askOverwrite(String sourceFullUrl, long sourceSize, long sourceModified, String destinationFullUrl, long destinationSize, long destinationModified) {
        Intrinsics.checkNotNullParameter(sourceFullUrl, "sourceFullUrl");
        Intrinsics.checkNotNullParameter(destinationFullUrl, "destinationFullUrl");
        OverwriteConflict.Action defaultAction = this.defaultOverwriteAction;
        if (defaultAction != null) {
            // With SkipIfMetadataEqual, size and modification time decide: source 100 bytes at
            // time 50 against destination 100 bytes at time 50 gives 3, while any difference, such
            // as a destination of 120 bytes, gives 5; every other default returns its own code.
            return defaultAction != OverwriteConflict.Action.SkipIfMetadataEqual ? defaultAction.getCode() : sourceSize != destinationSize || sourceModified != destinationModified ? 5 : 3;
        }
        // No default, so the conflict is published for observers and its chosen action is read
        // through awaitResult.
        OverwriteConflict overwriteConflict = new OverwriteConflict(sourceFullUrl, sourceSize, sourceModified, destinationFullUrl, destinationSize, destinationModified);
        this.currentConflict = overwriteConflict;
        OverwriteConflict.Action action = overwriteConflict.awaitResult();
        // Only CreateCopy records a name, both in the list and as the latest copy name.
        if (action == OverwriteConflict.Action.CreateCopy) {
            this._newCopiesNames.add(overwriteConflict.getNewName());
            this.lastNewCopyName = overwriteConflict.getNewName();
        }
        // Cleared after the answer so a later cancel finds nothing to complete.
        this.currentConflict = null;
        return action.getCode();
    }

    @Override // com.evvitia.filesystems.operations.OperationProgress
    public void cancel() {
        // Cancels the base operation first, then gives any pending conflict an answer: false for
        // an error conflict, Fail for an overwrite conflict.
        super.cancel();
        // Read once into a local because the worker may clear the volatile field between the type
        // checks.
        FileOperationConflict fileConflict = this.currentConflict;
        if (fileConflict instanceof ErrorConflict) {
            ((ErrorConflict) fileConflict).complete(Boolean.FALSE);
        } else if (fileConflict instanceof OverwriteConflict) {
            ((OverwriteConflict) fileConflict).complete(OverwriteConflict.Action.Fail);
        } else if (fileConflict != null) {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void computeIndicators() {
        // A null state leaves every indicator at its previous value.
        FileOperationState fileOperationState = getFileOperationState();
        if (fileOperationState != null) {
            this.totalBytes = fileOperationState.getTotalBytes();
            this.totalBytesDone = fileOperationState.getTotalBytesDone();
            this.totalProgressPercent = fileOperationState.getProgressPercent();
            this.secondsLeft = fileOperationState.getTimeLeftSeconds();
            setCurrentFilePath(fileOperationState.getProcessingPath());
        }
    }

    @Override // FileOperation
    public FileOperationConflict getCurrentConflict() {
        return this.currentConflict;
    }

    @Override // FileOperation
    public String getCurrentFileName() {
        return this.currentFileName;
    }

    @Override // FileOperation
    public String getCurrentFilePath() {
        return this.currentFilePath;
    }

    @Override // FileOperation
    public String getCurrentParentPath() {
        return this.currentParentPath;
    }

    public List<String> getErrorMessages() {
        return this._errorMessages;
    }

    public final String getLastNewCopyName() {
        return this.lastNewCopyName;
    }

    @Override // FileOperation
    public List<String> getNewCopiesNames() {
        return this._newCopiesNames;
    }

    @Override // FileOperation
    public long getSecondsLeft() {
        return this.secondsLeft;
    }

    @Override // FileOperation
    public long getTotalBytes() {
        return this.totalBytes;
    }

    @Override // FileOperation
    public long getTotalBytesDone() {
        return this.totalBytesDone;
    }

    @Override // FileOperation
    public int getTotalProgressPercent() {
        return this.totalProgressPercent;
    }

    public final void setCurrentFilePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Empty paths are ignored, so the previous file name and parent stay in place.
        if (path.length() == 0) {
            return;
        }
        this.currentFilePath = path;
        // With separator '/', "/data/docs/a.txt" gives parent "/data/docs"; a path with no
        // separator gives an empty parent.
        this.currentParentPath = StringsKt.substringBeforeLast(path, File.separatorChar, "");
        this.currentFileName = FsUrl.Companion.getFileName(path);
    }

    public final void setLastNewCopyName(String lastNewCopyName) {
        Intrinsics.checkNotNullParameter(lastNewCopyName, "<set-?>");
        this.lastNewCopyName = lastNewCopyName;
    }
}
