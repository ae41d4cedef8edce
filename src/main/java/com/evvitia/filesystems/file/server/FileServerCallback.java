/*
 * Declares three callbacks for receiving a list of file names, a status code with a message, and a
 * map of users.
 */
package com.evvitia.filesystems.file.server;

import java.util.Map;

public interface FileServerCallback {
    void onFilesChanged(String[] files);

    void onServerStatusChanged(int status, String message);

    void onUsersConnected(Map<String, String> users);
}
