/*
 * Stand-in (part of the ShadowGoodSyncLib stand-in for the native engine libgsserverlib, which can't
 * be had): the engine's file tasks done for real on local files with java.io.File. Create folder,
 * rename, delete, copy/move (asking the progress object on a name conflict), name checks, caching a
 * copy, open/read/close by handle, and the progress state of running operations. Encrypted,
 * compressed and adapted roots are only kept: the engine's containers are not rebuilt. Errors go
 * back through the progress object, as the engine does.
 */
package com.evvitia.miravia.api;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FileOperationProgress;
import com.evvitia.filesystems.file.operations.FileOperationState;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.lib_util.SibErrorInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class FileTaskEngine {
    /** Task-specific error codes the app maps to its name exceptions. */
    static final int EMPTY_NAME = 1;
    static final int WRONG_SYMBOLS = 2;
    static final int ALREADY_EXISTS = 3;
    private static final String WRONG_SYMBOLS_CHARS = "/\\:*?\"<>|";

    /** Answers of FileOperationProgress.askOverwrite (OverwriteConflict.Action codes). */
    private static final int FAIL = 1, SKIP = 3, TAKE_NEWER = 4, CREATE_COPY = 6, SKIP_ALL = 8, TAKE_NEWER_ALL = 9, OVERWRITE_ALL = 10;

    static final Map<Long, FileOperationState> states = new ConcurrentHashMap<>();
    static final Map<Long, RandomAccessFile> openFiles = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong();
    static final List<Object[]> savedRoots = new CopyOnWriteArrayList<>();

    private FileTaskEngine() {
    }

    private static void fail(OperationProgress progress, SibErrorInfo.SibErrorType type, String message, int code) {
        progress.onError(type.ordinal(), message, code);
    }

    /** The engine's name checks: not empty, no path or reserved characters, not taken in the folder. */
    static boolean checkName(File folder, String name, OperationProgress progress) {
        if (name.trim().isEmpty()) {
            fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "File name is empty", EMPTY_NAME);
            return false;
        }
        for (char c : name.toCharArray()) {
            if (WRONG_SYMBOLS_CHARS.indexOf(c) >= 0 || c < ' ') {
                fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "File name contains wrong symbols: " + name, WRONG_SYMBOLS);
                return false;
            }
        }
        if (new File(folder, name).exists()) {
            fail(progress, SibErrorInfo.SibErrorType.EXIST, "File already exists: " + name, ALREADY_EXISTS);
            return false;
        }
        return true;
    }

    static void checkNewFilePath(FsUrl folderUrl, String name, OperationProgress progress) {
        checkName(LocalFolderEngine.toFile(folderUrl), name, progress);
    }

    static void createFolder(FsUrl folderUrl, String name, FileOperationProgress progress) {
        File folder = LocalFolderEngine.toFile(folderUrl);
        if (!checkName(folder, name, progress)) {
            return;
        }
        File created = new File(folder, name);
        progress.setCurrentFilePath(created.getPath());
        if (!created.mkdirs()) {
            fail(progress, SibErrorInfo.SibErrorType.ACCESS_DENIED, "Cannot create folder " + created, 0);
        }
    }

    static void renameFile(FsUrl url, FsUrl newUrl, String newName, FileOperationProgress progress) {
        File file = LocalFolderEngine.toFile(url);
        if (newName.equals(file.getName())) {
            return;
        }
        if (!checkName(file.getParentFile(), newName, progress)) {
            return;
        }
        progress.setCurrentFilePath(file.getPath());
        if (!file.renameTo(new File(file.getParentFile(), newName))) {
            fail(progress, SibErrorInfo.SibErrorType.ACCESS_DENIED, "Cannot rename " + file, 0);
        }
    }

    static void deleteFiles(FsUrl rootUrl, String[] paths, FileOperationProgress progress) {
        for (String path : paths) {
            if (progress.isCancelled()) {
                return;
            }
            File file = LocalFolderEngine.toFile(rootUrl.createFileUrl(path));
            progress.setCurrentFilePath(file.getPath());
            if (!deleteRecursively(file)) {
                fail(progress, SibErrorInfo.SibErrorType.ACCESS_DENIED, "Cannot delete " + file, 0);
                return;
            }
        }
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return file.delete() || !file.exists();
    }

    static void copyMove(FsUrl rootUrl, String[] paths, FsUrl targetUrl, boolean move, FileOperationProgress progress) {
        File target = LocalFolderEngine.toFile(targetUrl);
        long total = 0;
        for (String path : paths) {
            total += size(LocalFolderEngine.toFile(rootUrl.createFileUrl(path)));
        }
        long[] done = {0};
        int allAnswer = 0;
        try {
            for (String path : paths) {
                if (progress.isCancelled()) {
                    break;
                }
                File source = LocalFolderEngine.toFile(rootUrl.createFileUrl(path));
                File destination = new File(target, source.getName());
                if (isInside(target, source)) {
                    fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "Cannot copy a folder into itself: " + source, 0);
                    break;
                }
                if (destination.exists()) {
                    int answer = allAnswer != 0 ? allAnswer : progress.askOverwrite(source.getPath(), size(source),
                            source.lastModified() / 1000L, destination.getPath(), size(destination), destination.lastModified() / 1000L);
                    if (answer == SKIP_ALL || answer == TAKE_NEWER_ALL || answer == OVERWRITE_ALL) {
                        allAnswer = answer;
                    }
                    if (answer == FAIL) {
                        fail(progress, SibErrorInfo.SibErrorType.EXIST, "File already exists: " + destination, ALREADY_EXISTS);
                        break;
                    }
                    if (answer == SKIP || answer == SKIP_ALL
                            || ((answer == TAKE_NEWER || answer == TAKE_NEWER_ALL) && source.lastModified() <= destination.lastModified())
                            || answer == 11 || progress.isCancelled()) {
                        continue;
                    }
                    if (answer == CREATE_COPY) {
                        String name = progress.getLastNewCopyName();
                        destination = new File(target, name.isEmpty() ? copyName(target, source.getName()) : name);
                    } else if (!deleteRecursively(destination)) {
                        fail(progress, SibErrorInfo.SibErrorType.ACCESS_DENIED, "Cannot overwrite " + destination, 0);
                        break;
                    }
                }
                transfer(source, destination, move, progress, done, total);
            }
        } catch (IOException e) {
            fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, String.valueOf(e.getMessage()), 0);
        } finally {
            states.remove(progress.getId());
        }
    }

    private static boolean isInside(File folder, File file) {
        try {
            return folder.getCanonicalFile().toPath().startsWith(file.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }

    private static String copyName(File folder, String name) {
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = base + " (" + i + ")" + ext;
            if (!new File(folder, candidate).exists()) {
                return candidate;
            }
        }
    }

    private static long size(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long sum = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                sum += size(child);
            }
        }
        return sum;
    }

    private static void transfer(File source, File destination, boolean move, FileOperationProgress progress,
                                 long[] done, long total) throws IOException {
        if (progress.isCancelled()) {
            return;
        }
        if (move && source.renameTo(destination)) {
            done[0] += size(destination);
            report(progress, destination, done[0], total);
            return;
        }
        if (source.isDirectory()) {
            if (!destination.isDirectory() && !destination.mkdirs()) {
                throw new IOException("Cannot create folder " + destination);
            }
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    transfer(child, new File(destination, child.getName()), move, progress, done, total);
                }
            }
        } else {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            done[0] += source.length();
            report(progress, destination, done[0], total);
        }
        if (move && !progress.isCancelled() && !source.delete()) {
            throw new IOException("Cannot remove " + source);
        }
    }

    private static void report(FileOperationProgress progress, File file, long done, long total) {
        int percent = total == 0 ? 100 : (int) (done * 100 / total);
        states.put(progress.getId(), new FileOperationState(file.getPath(), total, done, 0L, 0L, percent));
    }

    static FileOperationState getState(long id) {
        return states.get(id);
    }

    static void cancel(long id) {
        states.remove(id);
    }

    static void cacheFile(FsUrl source, FsUrl destination, OperationProgress progress) {
        File from = LocalFolderEngine.toFile(source);
        File to = LocalFolderEngine.toFile(destination);
        try {
            File parent = to.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "Cannot cache " + from + ": " + e.getMessage(), 0);
        }
    }

    static long openFile(FsUrl url, OperationProgress progress) {
        File file = LocalFolderEngine.toFile(url);
        try {
            long handle = handles.incrementAndGet();
            openFiles.put(handle, new RandomAccessFile(file, "r"));
            return handle;
        } catch (IOException e) {
            fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "Cannot open " + file, 0);
            return 0L;
        }
    }

    static int readFile(long handle, long offset, int length, byte[] bytes, int bytesOffset, SibErrorInfo errorInfo) {
        RandomAccessFile file = openFiles.get(handle);
        if (file == null) {
            errorInfo.sibErrorType = SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal();
            errorInfo.setErrorMessage("File is not open");
            return -1;
        }
        try {
            synchronized (file) {
                file.seek(offset);
                return file.read(bytes, bytesOffset, length);
            }
        } catch (IOException e) {
            errorInfo.sibErrorType = SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal();
            errorInfo.setErrorMessage(String.valueOf(e.getMessage()));
            return -1;
        }
    }

    static void closeFile(long handle) {
        RandomAccessFile file = openFiles.remove(handle);
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    static boolean isSomeFileOpened() {
        return !openFiles.isEmpty();
    }

    /** Keeps a root the app made (encrypted, compressed or adapted); it is handed back as given. */
    static FsUrl saveRoot(FsUrl url, Object... settings) {
        savedRoots.add(new Object[]{url, settings});
        return url;
    }
}
