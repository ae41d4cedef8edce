/*
 * Stand-in (part of the ShadowGoodSyncLib stand-in for the native engine libgsserverlib, which can't
 * be had): caching a file and making an image thumbnail, done for real on local "file://" files
 * with java.io.File and android.graphics. Remote urls answer through the error path (the
 * OperationProgress), as the engine does when it cannot connect.
 */
package com.evvitia.miravia.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.operations.OperationProgress;
import com.evvitia.lib_util.SibErrorInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

final class FileCacheEngine {
    private FileCacheEngine() {
    }

    private static File localFile(FsUrl url, OperationProgress progress) {
        if (url.getFullUrl().startsWith(LocalFolderEngine.SCHEME)) {
            return LocalFolderEngine.toFile(url);
        }
        progress.onError(SibErrorInfo.SibErrorType.CONNECTIVITY.ordinal(), "Cannot connect to " + url.getDisplayUrl(), 0);
        return null;
    }

    private static File target(String path) {
        return new File(path.startsWith(LocalFolderEngine.SCHEME) ? path.substring(LocalFolderEngine.SCHEME.length()) : path);
    }

    static void CacheFile(FsUrl source, FsUrl destination, OperationProgress progress) {
        File from = localFile(source, progress);
        if (from == null) {
            return;
        }
        File to = target(destination.getFullUrl());
        try {
            File parent = to.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            progress.onError(SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal(), "Cannot cache " + from.getName() + ": " + e.getMessage(), 0);
        }
    }

    static boolean DownloadImageThumbnail(FsUrl url, String destination, int width, int height, OperationProgress progress) {
        File from = localFile(url, progress);
        if (from == null) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(from.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The largest power of two that keeps the decoded image at least as large as asked.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(from.getAbsolutePath(), options);
        if (bitmap == null) {
            progress.onError(SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal(), "Not an image: " + from.getName(), 0);
            return false;
        }
        float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File to = target(destination);
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return true;
        } catch (IOException e) {
            progress.onError(SibErrorInfo.SibErrorType.LOCAL_ERR.ordinal(), "Cannot write " + to.getName() + ": " + e.getMessage(), 0);
            return false;
        }
    }
}
