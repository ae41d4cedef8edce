/*
 * Builds GsFolders from the Android Application, GsAppPreferences and AppLogger. The constructor
 * or create stores the three providers, and they are called only in get(). get() passes their
 * results to newInstance, the one caller of the GsFolders constructor, so each get() returns a new
 * GsFolders.
 */
package com.evvitia.miravia.app;

import android.app.Application;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class GsFolders_Factory implements Factory<GsFolders> {
    // Holding providers rather than values means nothing is resolved while the factory is being
    // wired; resolution waits for get().
    private final Provider<Application> applicationProvider;

    private final Provider<GsAppPreferences> preferencesProvider;

    private final Provider<AppLogger> loggerProvider;

    public GsFolders_Factory(Provider<Application> applicationProvider,
                             Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public GsFolders get() {
        // Resolution order is application, preferences, logger. A failure in an earlier provider
        // prevents the later ones from being called.
        return newInstance(applicationProvider.get(), preferencesProvider.get(), loggerProvider.get());
    }

    public static GsFolders_Factory create(Provider<Application> applicationProvider,
                                           Provider<GsAppPreferences> preferencesProvider, Provider<AppLogger> loggerProvider) {
        return new GsFolders_Factory(applicationProvider, preferencesProvider, loggerProvider);
    }

    /**
     * Proxies {@link GsFolders#GsFolders(Application, GsAppPreferences, AppLogger)} constructor.
     */
    public static GsFolders newInstance(Application application, GsAppPreferences preferences,
                                        AppLogger logger) {
        return new GsFolders(application, preferences, logger);
    }
}
