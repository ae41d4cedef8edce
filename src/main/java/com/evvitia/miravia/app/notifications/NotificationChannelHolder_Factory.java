/*
 * Supplies NotificationChannelHolder instances from an Application and an Android
 * NotificationManager. Both providers are stored unresolved and called in get(), first the
 * Application and then the NotificationManager. The pair goes to newInstance, the one path to the
 * constructor, so each get() builds a new holder.
 */
package com.evvitia.miravia.app.notifications;

import android.app.Application;
import android.app.NotificationManager;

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
public final class NotificationChannelHolder_Factory implements Factory<NotificationChannelHolder> {
    private final Provider<Application> applicationProvider;

    // The platform NotificationManager arrives through its own provider rather than being looked
    // up from the Application here, so this factory does no system-service lookup itself.
    private final Provider<NotificationManager> notificationManagerProvider;

    public NotificationChannelHolder_Factory(Provider<Application> applicationProvider,
                                             Provider<NotificationManager> notificationManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public NotificationChannelHolder get() {
        return newInstance(applicationProvider.get(), notificationManagerProvider.get());
    }

    public static NotificationChannelHolder_Factory create(
            Provider<Application> applicationProvider,
            Provider<NotificationManager> notificationManagerProvider) {
        return new NotificationChannelHolder_Factory(applicationProvider, notificationManagerProvider);
    }

    /**
     * Proxies {@link NotificationChannelHolder#NotificationChannelHolder(Application,
     * NotificationManager)} constructor.
     */
    public static NotificationChannelHolder newInstance(Application application,
                                                        NotificationManager notificationManager) {
        // Arguments pass straight through in the order Application, NotificationManager.
        return new NotificationChannelHolder(application, notificationManager);
    }
}
