/*
 * Stand-in (part of the ShadowGoodSyncLib stand-in for the native engine libgsserverlib, which can't
 * be had): the built-in file server. It serves no other machine; it keeps the state the app drives
 * (running or not, the port) and reports through the FileServerCallback the app hands in, as the
 * engine does.
 */
package com.evvitia.miravia.api;

import com.evvitia.filesystems.file.server.FileServerCallback;
import com.evvitia.filesystems.file.server.FileServerStatus;
import com.evvitia.lib_util.SibErrorInfo;

final class FileServerEngine {
    /** The port the engine's server listens on by default. */
    static final int DEFAULT_PORT = 33333;

    static volatile boolean running;

    private FileServerEngine() {
    }

    static synchronized boolean StartFileServer(FileServerCallback cb, String[] names, String[] urls, SibErrorInfo error) {
        if (names == null || urls == null || names.length != urls.length) {
            error.sibErrorType = SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal();
            return false;
        }
        running = true;
        cb.onServerStatusChanged(FileServerStatus.Connecting.ordinal(), "Connecting");
        cb.onServerStatusChanged(FileServerStatus.Connected.ordinal(), "Serving " + names.length + " folder(s)");
        return true;
    }

    static synchronized void StopFileServer() {
        running = false;
    }

    static boolean IsFileServerRunning() {
        return running;
    }

    static int GetServerPort() {
        return running ? DEFAULT_PORT : 0;
    }
}
