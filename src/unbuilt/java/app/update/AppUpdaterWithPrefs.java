package app.update;

import T7.f_2;

import android.app.Application;

import app.preferences.AppPreferences;

import com.evvitia.filesystems.util.app.update.AppUpdateManager;

import logging.Logger;

/**
 * Update manager that also holds the app preferences; adds no behaviour of its own.
 */
public final class AppUpdaterWithPrefs extends AppUpdateManager {
    public final AppPreferences preferences;

    public AppUpdaterWithPrefs(Application application, Logger logger, AppPreferences appPreferences) {
        super(application, logger);
        f_2.e("logger", logger);
        f_2.e("preferences", appPreferences);
        this.preferences = appPreferences;
    }
}
