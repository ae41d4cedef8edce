/*
 * Read-only view of a running file operation's progress: bytes done, current file, time left, new
 * copy names and conflict.
 */
package app.operations;

import conflicts.FileConflict;

import java.util.List;

public interface FileOperationProgress2 {
    long getTotalBytes();

    long getTotalBytesDone();

    String getCurrentFilePath();

    String getCurrentParentPath();

    String getCurrentFileName();

    long getSecondsLeft();
    int getTotalProgressPercent();

    List getNewCopiesNames();

    FileConflict getCurrentConflict();
}
