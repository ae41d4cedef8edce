/*
 * Extends FileTasksManager by passing every collaborator except preferences to the superclass
 * constructor, then keeping preferences in its own field.
 */
package app.filetask.view;

import checks.NullChecks;

import android.app.Application;

import app.filesystem2.FileOperations;
import app.permission.StoragePermissions;
import app.preferences.AppPreferences;

import com.evvitia.filesystems.file.operations.tasks.FileTasksManager;
import com.evvitia.filesystems.partitions.PartitionsManager;
import com.evvitia.filesystems.util.android.MediaScanner;

import logging.Logger;

import settings.SettingsStorage;

public final class FileTaskRunner extends FileTasksManager {
    public final AppPreferences preferences;

    public FileTaskRunner(FileOperations fileOperations, MediaScanner mediaScanner, StoragePermissions storagePermissions, AppPreferences preferences, Logger logger, Application application, PartitionsManager partitionsManager, SettingsStorage settingsStorage) {
        super(fileOperations, mediaScanner, storagePermissions, logger, application, partitionsManager, settingsStorage);
        // These checks run only after the super constructor has already received the arguments,
        // because Java requires the super call first. application and settingsStorage are not
        // checked here.
        NullChecks.checkParameter("api", fileOperations);
        NullChecks.checkParameter("mediaScanner", mediaScanner);
        NullChecks.checkParameter("permissionsManager", storagePermissions);
        NullChecks.checkParameter("preferences", preferences);
        NullChecks.checkParameter("logger", logger);
        NullChecks.checkParameter("partitionsManager", partitionsManager);
        this.preferences = preferences;
    }
}
