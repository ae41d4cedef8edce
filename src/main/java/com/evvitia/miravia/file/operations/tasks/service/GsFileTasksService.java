/*
 * Runs file tasks as an Android service on top of FileTasksService, which asks for its tasks
 * manager, logger, notification id and notifications through the overrides here. Those
 * collaborators are public fields filled by initialize() through the app injector, so the getters
 * return null until it has run. A static RUNNING flag guards startup: start() sets it before
 * asking the context to start the service, and onDestroy clears it so a later start() can launch
 * the service again.
 */
package com.evvitia.miravia.file.operations.tasks.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.di.AppContext;
import com.evvitia.filesystems.file.operations.tasks.FileTask;
import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.file.operations.tasks.FileTasksService;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.notifications.GsNotificationManager;
import com.evvitia.miravia.file.operations.tasks.GsFileTasksManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GsFileTasksService extends FileTasksService {

    /**
     * Shared by all instances and readable without a service reference. This class only ever sets
     * it to false; start() sets it to true.
     */
    public static final AtomicBoolean RUNNING = new AtomicBoolean(false);
    public final int notificationId;
    public AppLogger logger;
    public GsNotificationManager notificationManager;
    public NotificationManager systemNotificationManager;
    public GsFileTasksManager fileTasksManager;

    public GsFileTasksService() {
        // Fixed id that getNotificationId hands to the superclass for this service's notification.
        notificationId = 101;
    }

    /** Starts the service unless it is already running (the callers' isStarted.getAndSet check). */
    public static void start(Context context) {
        if (!RUNNING.getAndSet(true)) {
            try {
                context.startService(new Intent(context, GsFileTasksService.class));
            } catch (RuntimeException e) {
                // Resets the flag so one failed launch does not make every later start() skip the
                // launch; the exception still reaches the caller.
                RUNNING.set(false);
                throw e;
            }
        }
    }

    @Override
    public FileTasksManager getTasksManager() {
        return fileTasksManager;
    }

    @Override
    public AppLogger getLogger() {
        return logger;
    }

    @Override
    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public void initialize() {
        AppContext.getInjector().inject(this);
    }

    @Override
    public Notification buildNotification(FileTask task, Intent cancelIntent) {
        return notificationManager.buildTaskNotification(task, cancelIntent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown, so the next start() passes its getAndSet check
        // and starts the service again.
        RUNNING.set(false);
    }
}
