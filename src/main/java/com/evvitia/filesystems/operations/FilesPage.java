/*
 * Holds one page of a folder listing: the folder URL, a connection id, a token and the files. The
 * constructor rejects a null URL, token or file array, and the getters only return the stored
 * values.
 */
package com.evvitia.filesystems.operations;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;

import kotlin.jvm.internal.Intrinsics;

public final class FilesPage {
    private final int connectionId;
    /**
     * Kept as passed in and returned as is by getFiles, so a caller that changes the array changes
     * this page.
     */
    private final FsFile[] files;
    private final FsUrl folderUrl;
    private final String token;

    public FilesPage(FsUrl folderUrl, int connectionId, String token, FsFile[] files) {
        Intrinsics.checkNotNullParameter(folderUrl, "folderUrl");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(files, "files");
        this.folderUrl = folderUrl;
        this.connectionId = connectionId;
        this.token = token;
        this.files = files;
    }

    public final int getConnectionId() {
        return this.connectionId;
    }

    public final FsFile[] getFiles() {
        return this.files;
    }

    public final FsUrl getFolderUrl() {
        return this.folderUrl;
    }

    public final String getToken() {
        return this.token;
    }
}
