/*
 * Supplies GsNotificationManager instances built from the Android Application. get() pulls the
 * Application from its provider at call time and passes it to newInstance, which calls the
 * constructor. Every get() creates a new GsNotificationManager.
 */
package com.evvitia.miravia.app.notifications;

import android.app.Application;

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
public final class GsNotificationManager_Factory implements Factory<GsNotificationManager> {
    private final Provider<Application> applicationProvider;

    public GsNotificationManager_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GsNotificationManager get() {
        return newInstance(applicationProvider.get());
    }

    public static GsNotificationManager_Factory create(
            Provider<Application> applicationProvider) {
        // Only stores the provider. A null provider is not checked here and would fail with a
        // NullPointerException at the first get().
        return new GsNotificationManager_Factory(applicationProvider);
    }

    /**
     * Proxies {@link GsNotificationManager#GsNotificationManager(Application)} constructor.
     */
    public static GsNotificationManager newInstance(Application application) {
        return new GsNotificationManager(application);
    }
}
