/*
 * Deletes log files chosen by a file-name prefix and suffix filter, which the constructor builds
 * along with the stored context. cleanUp runs two steps in a fixed order, sharing that filter.
 * First, if the logs directory is not under the documents directory, it deletes every matching
 * file in the documents directory. Then it deletes matching files in the logs directory that were
 * last modified more than seven days ago.
 */
package com.evvitia.lib_util.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evvitia.lib_util.Compatibility;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LogUtils {
    private FilenameFilter fileFilter;
    private Context context;

    public LogUtils(Application context, final String prefix, final String suffix) {
        this.fileFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // An empty or null prefix or suffix turns that check off, so with both empty every
                // name matches. For example, prefix "log" and suffix ".txt" accept "log_1.txt" but
                // reject "app.txt".
                return (TextUtils.isEmpty(suffix) || name.endsWith(suffix))
                    && (TextUtils.isEmpty(prefix) || name.startsWith(prefix));
            }
        };
        this.context = context;
    }

    /**
     * Удаляет файлы, которые лежат во внешней дирекотрии не в документах
     */
    private void deleteFilesOutside(@NonNull File logsDirectory) {
        String documentsPath = Compatibility.getDocumentsPath(context);
        // A null or empty documents path leaves nothing to compare against, so no files are
        // deleted.
        if (TextUtils.isEmpty(documentsPath)) {
            return;
        }
        File documentsDirectory = new File(documentsPath);
        // This is a plain substring test on absolute paths, so a logs directory at or below the
        // documents path skips deletion.
        if (logsDirectory.getAbsolutePath().contains(documentsDirectory.getAbsolutePath())) {
            return;
        }

        if (documentsDirectory.exists() && documentsDirectory.isDirectory()) {
            File[] files = documentsDirectory.listFiles(fileFilter);
            if (files == null || files.length == 0) {
                return;
            }

            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Удаляет файлы в указанной директории,т.к. время хранения которых истекло (семь дней)
     */
    private void deleteExpiredFiles(@NonNull File logsDirectory) {
        File[] files = logsDirectory.listFiles(fileFilter);
        // listFiles returns null when the path is not a readable directory, and in that case
        // nothing is deleted.
        if (files == null) {
            return;
        }

        for (File file : files) {
            // Age is the current time minus lastModified, in milliseconds, compared with
            // 604,800,000 ms. A file exactly seven days old is kept, and a failed delete is
            // ignored.
            if ((new Date().getTime() - file.lastModified() > TimeUnit.DAYS.toMillis(7))) {
                file.delete();
            }
        }
    }

    /**
     * Удаляет просроченные логи и логи, лежащие вне папки документы
     */
    public void cleanUp(@NonNull File logsDirectory) {
        deleteFilesOutside(logsDirectory);
        deleteExpiredFiles(logsDirectory);
    }
}
