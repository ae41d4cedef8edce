/*
 * Records a clash between a source file and an existing destination. Each side carries its URL,
 * size and modified time so the one deciding can compare them. One side blocks in awaitResult
 * until the other hands over an Action through complete, and isPending tells whether that has
 * happened yet. newName is a free, mutable string next to the decision.
 */
package com.evvitia.filesystems.file.operations.conflict;

import com.evvitia.filesystems.util.async.DeferredResult;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class OverwriteConflict extends FileOperationConflict {
    private final String sourceFullUrl;
    private final long sourceSize;
    private final long sourceModified;
    private final String destinationFullUrl;
    private final long destinationSize;
    private final long destinationModified;
    /**
     * Links complete, isPending and awaitResult; the waiting side and the answering side share
     * nothing else.
     */
    private final DeferredResult result;
    private String newName;

    public OverwriteConflict(String sourceFullUrl, long sourceSize, long sourceModified, String destinationFullUrl, long destinationSize, long destinationModified) {
        super();
        this.sourceFullUrl = sourceFullUrl;
        this.sourceSize = sourceSize;
        this.sourceModified = sourceModified;
        this.destinationFullUrl = destinationFullUrl;
        this.destinationSize = destinationSize;
        this.destinationModified = destinationModified;
        this.result = new DeferredResult();
        // Starts as an empty string rather than null.
        this.newName = "";
    }

    public enum Action {
        /**
         * Codes are not contiguous (2 and 7 are skipped), and Fail has ordinal 0 but code 1, so
         * use getCode rather than ordinal().
         */
        Fail(1),
        Skip(3),
        TakeNewer(4),
        Overwrite(5),
        CreateCopy(6),
        SkipAll(8),
        TakeNewerAll(9),
        OverwriteAll(10),
        SkipIfMetadataEqual(11);

        private final int code;

        Action(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        private static final EnumEntries<Action> entries = EnumEntriesKt.enumEntries(values());
    }

    public final String getDestinationFullUrl() {
        return this.destinationFullUrl;
    }

    public final long getDestinationModified() {
        return this.destinationModified;
    }

    public final long getDestinationSize() {
        return this.destinationSize;
    }

    public final String getNewName() {
        return this.newName;
    }

    public final String getSourceFullUrl() {
        return this.sourceFullUrl;
    }

    public final long getSourceModified() {
        return this.sourceModified;
    }

    public final long getSourceSize() {
        return this.sourceSize;
    }

    public final void complete(Action action) {
        this.result.complete(action);
    }

    @Override
    public boolean isPending() {
        // True until complete has been called.
        return !this.result.isCompleted();
    }

    public final void setNewName(String newName) {
        this.newName = newName;
    }

    public final Action awaitResult() {
        // The cast holds for values from complete, which accepts only Action.
        return (Action) this.result.waitResult();
    }
}
