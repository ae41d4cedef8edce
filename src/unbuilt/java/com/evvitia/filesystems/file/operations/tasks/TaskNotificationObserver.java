/*
 * Rebuilds the file-task notification each time the observed signal fires. It first picks an
 * active task that does not modify files. Failing that, it picks a finished, non-cancelled one
 * whose completion notification has not been sent. With no such task, it cancels cancelSignal,
 * clears started and passes a null notification to a_2.x. For a chosen task it builds the title,
 * the text, the progress, a content intent that opens the target folder and, while the task is
 * active, a cancel action. It then hands the notification to a_2.w, launches timing for a newly
 * seen task, or passes it to a_2.x once the task is finished.
 */
package com.evvitia.filesystems.file.operations.tasks;

import app.notification.ContentIntentFactory;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import collections.ListAccessors;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.browser.FileBrowserRoot;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.filesystems.file.operations.FsFileCompanion;
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService;
import com.evvitia.miravia.main.MainActivity;

import filetasks.FileTask;
import filetasks.FileTasksService;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import app.main.MainIntents;

import kotlin.Unit;

import notifications.FileProviderComponent;
import notifications.NotificationAction;
import notifications.NotificationBuilder;
import notifications.RemoteInput;

import app.resources4.DrawableIds;
import res.StringIds;

import runtime.Intrinsics;

import app.filetask.view.FileTaskIcons;

import app.ui.menu.LiteralText;
import app.ui.menu.ResourceText;

public final class TaskNotificationObserver implements Observer {
    /**
     * The service whose task list, fields and notification id every call reads and updates, cast
     * to GsFileTasksService for its manager, logger and notification manager.
     */
    public final FileTasksService owner;

    public TaskNotificationObserver(FileTasksService fileTasksService) {
        this.owner = fileTasksService;
    }

    /**
     * Runs entirely on the owner's state and ignores the emitted value, which must be a Unit. A
     * missing tasksManager, logger or notificationManager ends the call with an exception before
     * anything is posted.
     */
    @Override
    public final void onChanged(Object obj) {
        FileTasksService fileTasksService = this.owner;
        Intrinsics.e("it", (Unit) obj);
        GsFileTasksService gsFileTasksService = (GsFileTasksService) fileTasksService;
        FileTasksManager fileTasksManager = gsFileTasksService.tasksManager;
        if (fileTasksManager == null) {
            Intrinsics.i("tasksManager");
            throw null;
        }
        // An active task takes precedence over a finished one
        Iterator it = fileTasksManager.fileTasksView.iterator();
        FileTask task;
        while (true) {
            if (!it.hasNext()) {
                task = null;
                break;
            }
            FileTask fileTask = (FileTask) it.next();
            // Tasks that modify files are never chosen by either search, so such a task alone
            // leads to the no-task branch.
            if (!fileTask.modifiesFiles && fileTask.isActive()) {
                task = fileTask;
                break;
            }
        }
        if (task == null) {
            FileTasksManager fileTasksManager2 = gsFileTasksService.tasksManager;
            if (fileTasksManager2 == null) {
                Intrinsics.i("tasksManager");
                throw null;
            }
            // Otherwise a finished, not cancelled task whose notification was not sent yet
            Iterator it2 = fileTasksManager2.fileTasksView.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    task = null;
                    break;
                }
                FileTask fileTask2 = (FileTask) it2.next();
                if (!fileTask2.modifiesFiles && fileTask2.isFinished()
                        && !fileTask2.allFinishedNotificationSent.get()
                        && fileTask2.status != FileTask$Status.Cancelled) {
                    task = fileTask2;
                    break;
                }
            }
        }
        // With no task to show, the timing job is cancelled and started is cleared before a_2.x is
        // called with true and no notification.
        if (task == null) {
            fileTasksService.cancelSignal.cancel();
            fileTasksService.started = false;
            Logger logger = gsFileTasksService.logger;
            if (logger == null) {
                Intrinsics.i("logger");
                throw null;
            }
            android.support.v4.media.session.a_2.x(fileTasksService, logger, "FTS", true,
                    (FileProviderComponent) fileTasksService.lazyInitializer.getValue(),
                    gsFileTasksService.notificationId, null);
            return;
        }
        // Only an active task gets a cancel intent; it targets this service's own class and
        // carries the task id under CANCEL_TASK_ID.
        Intent cancelIntent;
        if (task.isActive()) {
            long taskId = task.id;
            cancelIntent = new Intent(fileTasksService.getApplicationContext(), fileTasksService.getClass());
            cancelIntent.putExtra("CANCEL_TASK_ID", taskId);
        } else {
            cancelIntent = null;
        }
        ContentIntentFactory notificationManager = gsFileTasksService.notificationManager;
        if (notificationManager == null) {
            Intrinsics.i("notificationManager");
            throw null;
        }
        NotificationBuilder builder = new NotificationBuilder(notificationManager.application,
                "gs_file_operation_notification_channel");
        Context context = notificationManager.application;
        Object obj2 = FileTaskIcons.typeIconMap;
        String statusText = context.getString(FileTaskIcons.getStatusText(task.status));
        Intrinsics.d("getString(...)", statusText);
        String typeText = notificationManager.application.getString(FileTaskIcons.getTaskTypeProgressText(task.type));
        Intrinsics.d("getString(...)", typeText);
        // The title joins the task-type text and the status text with one space, then passes
        // through limitCharSequenceLength.
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(typeText + " " + statusText);
        String currentFileName;
        // An active task reports the file it is working on now; a finished one falls back to the
        // display name of its first file, or to an empty string when there are no files or that
        // name is null.
        if (task.isActive()) {
            currentFileName = task.progressRef.getCurrentFileName();
        } else {
            FsFile fsFile = (FsFile) ListAccessors.firstOrNull(task.files);
            if (fsFile != null) {
                currentFileName = fsFile.getDisplayName();
                if (currentFileName == null) {
                    currentFileName = "";
                }
            } else {
                currentFileName = "";
            }
        }
        // An empty name is shown as the multiple-files resource string rather than a blank line.
        builder.contentText = NotificationBuilder.limitCharSequenceLength((currentFileName.length() > 0
                ? new LiteralText(currentFileName)
                : new ResourceText(StringIds.IDS_Android_multiple_files)).resolve(notificationManager.application));
        if (task.isActive()) {
            int totalProgressPercent = task.progressRef.getTotalProgressPercent();
            // A bar only appears determinate strictly between 0 and 100. For example, 45 shows 45
            // of 100, while 0 or 100 shows an indeterminate bar.
            boolean indeterminate = totalProgressPercent <= 0 || totalProgressPercent >= 100;
            builder.progressMax = 100;
            builder.progress = totalProgressPercent;
            builder.progressIndeterminate = indeterminate;
        }
        // The folder to open is the target URL when one is set, otherwise the folder the task
        // started from.
        FsUrl targetUrl = task.targetUrl;
        if (targetUrl == null) {
            targetUrl = task.parentUrl;
        }
        FsFileCompanion fsFileCompanion = FsFile.Companion;
        String path = targetUrl.getPath();
        FsUrl rootFsUrl = targetUrl.getRootFsUrl();
        fsFileCompanion.getClass();
        // Builds a file for that folder's path on its root so the content intent opens the browser
        // at that folder.
        FsFile targetFile = FsFileCompanion.create(rootFsUrl, path);
        FileBrowserRoot fileBrowserRoot = new FileBrowserRoot(targetUrl.getRootFsUrl(), targetFile, true, false, null,
                false, 48, null);
        MainIntents mainIntents = MainActivity.Companion;
        Application application = notificationManager.application;
        mainIntents.getClass();
        Intent openIntent = MainIntents.createIntent(application, fileBrowserRoot);
        Application application2 = notificationManager.application;
        int sdkInt = Build.VERSION.SDK_INT;
        // Request code 0 and the same flags are used on every rebuild, with the flag value chosen
        // by SDK level.
        PendingIntent activity = PendingIntent.getActivity(application2, 0, openIntent,
                sdkInt >= 23 ? 201326592 : 134217728);
        Intrinsics.d("getActivity(...)", activity);
        builder.contentIntent = activity;
        if (task.isActive() && cancelIntent != null) {
            PendingIntent cancelPendingIntent = PendingIntent.getService(notificationManager.application, 0,
                    cancelIntent, sdkInt >= 23 ? 201326592 : 134217728);
            String cancelText = notificationManager.application.getString(StringIds.IDS_Btn_Cancel);
            Bundle bundle = new Bundle();
            CharSequence actionTitle = NotificationBuilder.limitCharSequenceLength(cancelText);
            // Both input lists stay empty, so both arrays below are null and the action carries no
            // remote input.
            ArrayList dataOnlyInputs = new ArrayList();
            ArrayList remoteInputs = new ArrayList();
            RemoteInput[] dataOnlyInputArray = dataOnlyInputs.isEmpty() ? null
                    : (RemoteInput[]) dataOnlyInputs.toArray(new RemoteInput[dataOnlyInputs.size()]);
            RemoteInput[] remoteInputArray = remoteInputs.isEmpty() ? null
                    : (RemoteInput[]) remoteInputs.toArray(new RemoteInput[remoteInputs.size()]);
            // The action has no icon and sends the cancel intent to this service.
            NotificationAction cancelAction = new NotificationAction(null, actionTitle, cancelPendingIntent, bundle,
                    remoteInputArray, dataOnlyInputArray);
            builder.actions.add(cancelAction);
        }
        int icExplorer = DrawableIds.ic_explorer_24dp;
        builder.notification.icon = icExplorer;
        builder.setOnlyAlertOnce();
        // Flag 2 is set only while the task is active and cleared once it finishes.
        builder.setFlag(2, task.isActive());
        builder.priority = -1;
        Notification notification = builder.build();
        Intrinsics.d("build(...)", notification);
        // For an active task, a running service gets the fresh notification through a_2.w.
        // Otherwise the timing job is launched only when the task id differs from the last one
        // seen, so repeated changes for the same task do not restart it.
        if (task.isActive()) {
            if (fileTasksService.started) {
                Logger logger = gsFileTasksService.logger;
                if (logger == null) {
                    Intrinsics.i("logger");
                    throw null;
                }
                android.support.v4.media.session.a_2.w(fileTasksService, logger, "FTS",
                        (FileProviderComponent) fileTasksService.lazyInitializer.getValue(),
                        gsFileTasksService.notificationId, notification);
                return;
            }
            long lastTaskId = fileTasksService.lastTaskId;
            long taskId = task.id;
            if (lastTaskId != taskId) {
                fileTasksService.lastTaskId = taskId;
                fileTasksService.cancelSignal.launch(new FileTasksService$startCountingTaskTime$1(fileTasksService, null));
            }
            return;
        }
        // A finished task cancels the timing job, clears started and passes its final notification
        // to a_2.x with false, unlike the no-task path.
        fileTasksService.cancelSignal.cancel();
        fileTasksService.started = false;
        Logger logger = gsFileTasksService.logger;
        if (logger == null) {
            Intrinsics.i("logger");
            throw null;
        }
        android.support.v4.media.session.a_2.x(fileTasksService, logger, "FTS", false,
                (FileProviderComponent) fileTasksService.lazyInitializer.getValue(),
                gsFileTasksService.notificationId, notification);
    }
}
