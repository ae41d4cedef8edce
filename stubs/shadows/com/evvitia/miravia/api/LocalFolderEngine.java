/*
 * Stand-in (part of the ShadowGoodSyncLib stand-in for the native engine libgsserverlib, which can't
 * be had): the engine's browsing calls done for real on local files with java.io.File. Listing,
 * paging, file info, folder disk usage, path normalising and url resolving of "file://" urls; the
 * local roots and the document resolver the app hands in are kept in memory. Errors go back through
 * the OperationProgress the caller passes, as the engine does.
 */
package com.evvitia.miravia.api;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.HomeFolderProperties;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.operations.FilesPage;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.lib_util.SibErrorInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalFolderEngine {
    static final String SCHEME = "file://";
    static final String FOLDER_MIME_TYPE = "vnd.android.document/directory";
    /** Entries per page when the caller asks for paged listing. */
    static final int PAGE_SIZE = 100;

    static final List<FsUrl> localRoots = new CopyOnWriteArrayList<>();
    static volatile Object documentResolver;

    private LocalFolderEngine() {
    }

    static File toFile(FsUrl url) {
        String full = url.getFullUrl();
        return new File(full.startsWith(SCHEME) ? full.substring(SCHEME.length()) : full);
    }

    static FsFile toFsFile(File file, FsUrl url) {
        boolean folder = file.isDirectory();
        String name = file.getName();
        String mime = folder ? FOLDER_MIME_TYPE : FsFile.getMimeType(name);
        long modified = file.lastModified() / 1000L;
        return new FsFile(name, name, folder, Files.isSymbolicLink(file.toPath()), name.startsWith("."),
                folder ? 0L : file.length(), modified, modified, 0L, true, url, mime);
    }

    private static void fail(OperationProgress progress, SibErrorInfo.SibErrorType type, String message) {
        progress.onError(type.ordinal(), message, 0);
    }

    private static boolean checkLocal(FsUrl url, OperationProgress progress) {
        if (url.getFullUrl().startsWith(SCHEME)) {
            return true;
        }
        fail(progress, SibErrorInfo.SibErrorType.CONNECTIVITY, "Cannot connect to " + url.getDisplayUrl());
        return false;
    }

    static FsFile[] listFiles(FsUrl folderUrl, OperationProgress progress) {
        if (!checkLocal(folderUrl, progress)) {
            return new FsFile[0];
        }
        File folder = toFile(folderUrl);
        String[] names = folder.list();
        if (names == null) {
            if (folder.isDirectory()) {
                fail(progress, SibErrorInfo.SibErrorType.ACCESS_DENIED, "Access denied: " + folder.getPath());
            } else {
                fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "Folder not found: " + folder.getPath());
            }
            return new FsFile[0];
        }
        Arrays.sort(names);
        FsFile[] files = new FsFile[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = toFsFile(new File(folder, names[i]), folderUrl.createChild(names[i]));
        }
        return files;
    }

    /**
     * The first page has connection id -1; later pages carry the offset of their first entry as
     * token. An empty token marks the last page.
     */
    static FilesPage loadNextPage(FilesPage page, boolean paged, OperationProgress progress) {
        int offset = 0;
        if (page.getConnectionId() != -1) {
            try {
                offset = Integer.parseInt(page.getToken());
            } catch (NumberFormatException e) {
                fail(progress, SibErrorInfo.SibErrorType.BAD_PAGE_TOKEN, "Bad page token " + page.getToken());
                return new FilesPage(page.getFolderUrl(), page.getConnectionId(), "", new FsFile[0]);
            }
        }
        FsFile[] all = listFiles(page.getFolderUrl(), progress);
        int end = paged ? Math.min(all.length, offset + PAGE_SIZE) : all.length;
        FsFile[] files = Arrays.copyOfRange(all, Math.min(offset, end), end);
        String token = end < all.length ? String.valueOf(end) : "";
        return new FilesPage(page.getFolderUrl(), 1, token, files);
    }

    static FsFile getFileInfo(FsUrl url, OperationProgress progress) {
        if (!checkLocal(url, progress)) {
            return null;
        }
        File file = toFile(url);
        if (!file.exists()) {
            fail(progress, SibErrorInfo.SibErrorType.LOCAL_ERR, "File not found: " + file.getPath());
            return null;
        }
        return toFsFile(file, url);
    }

    static HomeFolderProperties getHomeFolderProperties(FsUrl url, OperationProgress progress) {
        if (!checkLocal(url, progress)) {
            return null;
        }
        return new HomeFolderProperties(url.getAccountId(), true, true, true);
    }

    static long computeFolderDiskUsage(FsUrl url, OperationProgress progress) {
        if (!checkLocal(url, progress)) {
            return 0L;
        }
        long total = 0L;
        Deque<File> pending = new ArrayDeque<>();
        pending.push(toFile(url));
        while (!pending.isEmpty()) {
            if (progress.isCancelled()) {
                fail(progress, SibErrorInfo.SibErrorType.STOPPED_BY_USER, "Stopped by user");
                return total;
            }
            File file = pending.pop();
            if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        pending.push(child);
                    }
                }
            } else {
                total += file.length();
            }
        }
        return total;
    }

    /** "/a//b/./c/../d/" gives "/a/b/d". */
    static String normalizePath(String path) {
        boolean absolute = path.startsWith("/");
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                if (!parts.isEmpty() && !parts.get(parts.size() - 1).equals("..")) {
                    parts.remove(parts.size() - 1);
                } else if (!absolute) {
                    parts.add(part);
                }
                continue;
            }
            parts.add(part);
        }
        String joined = String.join("/", parts);
        return absolute ? "/" + joined : joined;
    }

    /**
     * A "file://" url under one of the local roots becomes a url of that root (the longest match);
     * any other local path gets the file system root as its root. Other schemes resolve to null.
     */
    static FsUrl resolveFsUrl(String fullUrl, String accountId) {
        if (!fullUrl.startsWith(SCHEME)) {
            return null;
        }
        String full = SCHEME + normalizePath(fullUrl.substring(SCHEME.length()));
        FsUrl best = null;
        for (FsUrl root : localRoots) {
            String rootUrl = root.getRootUrl();
            if (!rootUrl.isEmpty() && (full.equals(rootUrl) || full.startsWith(rootUrl + "/"))
                    && (best == null || rootUrl.length() > best.getRootUrl().length())) {
                best = root;
            }
        }
        if (best == null) {
            return new FsUrl(full, SCHEME, full.substring(SCHEME.length()), "My Device",
                    accountId.isEmpty() ? "local" : accountId, "Root", 0, true);
        }
        return best.createFileUrl(full.substring(best.getRootUrl().length()));
    }

    /** The bookmarked folder as a root of its own. */
    static FsUrl getBookmarkedRootUrl(String accountKey, String folderUrl) {
        FsUrl url = resolveFsUrl(folderUrl, accountKey);
        if (url == null) {
            return null;
        }
        String name = url.getPath().isEmpty() ? url.getRootName() : new File(url.getPath()).getName();
        return new FsUrl(url.getFullUrl(), url.getFullUrl(), "", url.getAccountName(), url.getAccountId(), name,
                url.getRootId(), true);
    }

    static void updateLocalRoots(FsUrl[] roots) {
        localRoots.clear();
        localRoots.addAll(Arrays.asList(roots));
    }
}
