/*
 * Sets three fields of an existing GsFileProviderService: the operations API, the app notification
 * manager and the platform NotificationManager. create keeps one provider per field. injectMembers
 * reads each once, in that order, and hands the value to a static method that only assigns the
 * field. The same static methods can be called directly when the values are already at hand,
 * bypassing the providers.
 */
package com.evvitia.miravia.file.provider;

import android.app.NotificationManager;

import com.evvitia.miravia.app.notifications.GsNotificationManager;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GsFileProviderService_MembersInjector implements MembersInjector<GsFileProviderService> {
  @Override
  public void injectMembers(GsFileProviderService instance) {
    // The operations API is fetched and stored first, so if a later provider throws, this field is
    // already set while the notification fields are not.
    injectOperationsApi(instance, operationsApiProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    // The platform NotificationManager and the app's GsNotificationManager are separate types with
    // separate providers, so the compiler keeps them from being mixed up.
    injectSystemNotificationManager(instance, systemNotificationManagerProvider.get());
  }

  public static MembersInjector<GsFileProviderService> create(
      Provider<GsOperationsApi> operationsApiProvider,
      Provider<GsNotificationManager> notificationManagerProvider,
      Provider<NotificationManager> systemNotificationManagerProvider) {
    return new GsFileProviderService_MembersInjector(operationsApiProvider, notificationManagerProvider, systemNotificationManagerProvider);
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.provider.GsFileProviderService.operationsApi")
  public static void injectOperationsApi(GsFileProviderService instance, GsOperationsApi operationsApi) {
    // This is a plain assignment with no null check. It compiles only because the service's
    // operationsApi field is not private.
    instance.operationsApi = operationsApi;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.provider.GsFileProviderService.notificationManager")
  public static void injectNotificationManager(GsFileProviderService instance,
      GsNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.evvitia.miravia.file.provider.GsFileProviderService.systemNotificationManager")
  public static void injectSystemNotificationManager(GsFileProviderService instance,
      NotificationManager systemNotificationManager) {
    instance.systemNotificationManager = systemNotificationManager;
  }

  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<GsNotificationManager> notificationManagerProvider;

  private final Provider<NotificationManager> systemNotificationManagerProvider;

  private GsFileProviderService_MembersInjector(Provider<GsOperationsApi> operationsApiProvider,
      Provider<GsNotificationManager> notificationManagerProvider,
      Provider<NotificationManager> systemNotificationManagerProvider) {
    this.operationsApiProvider = operationsApiProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }
}
