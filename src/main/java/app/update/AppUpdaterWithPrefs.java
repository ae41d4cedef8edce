package app.update;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.evvitia.miravia.app.preferences.GsAppPreferences;

import com.evvitia.filesystems.util.app.update.AppUpdateManager;
import com.evvitia.filesystems.util.app.update.AppUpdated;
import com.evvitia.filesystems.util.app.update.FlexibleUpdateDownloaded;
import com.evvitia.filesystems.util.app.update.FlexibleUpdateDownloading;
import com.evvitia.filesystems.util.app.update.FlexibleUpdateRequired;
import com.evvitia.filesystems.util.app.update.ImmediateUpdateRequired;

import com.evvitia.filesystems.util.log.AppLogger;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Update manager that also holds the app preferences, where a declined flexible update's version
 * is kept so it is not offered again.
 */
public final class AppUpdaterWithPrefs extends AppUpdateManager {
    public final GsAppPreferences preferences;

    public AppUpdaterWithPrefs(Application application, AppLogger logger, GsAppPreferences appPreferences) {
        super(application, logger);
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(appPreferences, "preferences");
        this.preferences = appPreferences;
    }

    /**
     * A downloaded flexible update waits for install; an immediate update (or one already running)
     * is required for version codes that are a positive multiple of 10; otherwise a flexible one is
     * offered unless its version was declined.
     */
    @Override
    public void onAppUpdateInfoChanged(AppUpdateInfo info) {
        int availability = info.updateAvailability();
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            setAppUpdateState(FlexibleUpdateDownloaded.INSTANCE);
        } else if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                || (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                        && info.availableVersionCode() > 0 && info.availableVersionCode() % 10 == 0)) {
            setAppUpdateState(new ImmediateUpdateRequired(info));
        } else if (availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && info.availableVersionCode() != preferences.getCancelledUpdateAppVersion()) {
            setAppUpdateState(new FlexibleUpdateRequired(info));
        } else {
            setAppUpdateState(AppUpdated.INSTANCE);
        }
    }

    /** Play reports the flexible download's progress here. */
    @Override
    public void onStateUpdate(InstallState state) {
        int status = state.installStatus();
        if (status == InstallStatus.DOWNLOADING) {
            setAppUpdateState(FlexibleUpdateDownloading.INSTANCE);
        } else if (status == InstallStatus.DOWNLOADED) {
            setAppUpdateState(FlexibleUpdateDownloaded.INSTANCE);
        }
    }
}
