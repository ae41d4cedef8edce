package com.evvitia.miravia.file.operations.tasks.service;

import app.filetask.view.FileTaskRunner;
import app.logging.Logger;
import app.notification.ContentIntentFactory;
import app.signal.SignalFactory;

import filetasks.FileTasksServiceBase;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GsFileTasksService extends FileTasksServiceBase {

    /**
     * Shared by all instances and readable without a service reference. This class only ever sets
     * it to false.
     */
    public static final AtomicBoolean RUNNING = new AtomicBoolean(false);
    public final int notificationId;
    public FileTaskRunner taskStore;
    public Logger taskRunner;
    public ContentIntentFactory taskQueue;

    public GsFileTasksService() {
        SignalFactory.create();
        SignalFactory.create();
        new ConcurrentLinkedQueue<>();
        notificationId = 101;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown runs, so the flag stays true until the base onDestroy
        // has returned.
        RUNNING.set(false);
    }
}
