/*
 * Fills the injected fields of an already constructed GsAudioPlayerService instead of creating
 * one. The constructor stores four providers. injectMembers() reads each provider once and hands
 * the value to a static injectX method, which assigns one field directly. Because the fields are
 * written from outside the service, they cannot be private, and they stay unset until
 * injectMembers() has run on the instance.
 */
package com.evvitia.miravia.media.audio;

import android.app.NotificationManager;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.media.audio.service.GsAudioNotificationView;
import com.evvitia.viewers.media.audio.model.FsAudioPlayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsAudioPlayerService_MembersInjector implements MembersInjector<GsAudioPlayerService> {
  // Fields are set in the order notification view, audio player, logger, notification manager,
  // which is not the order the constructor takes its providers; each provider is read exactly once
  // per call.
  @Override
  public void injectMembers(GsAudioPlayerService instance) {
    injectNotificationView(instance, notificationViewProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  // One provider per injected field; each is read on every injectMembers() call, so injecting two
  // services asks the providers twice.
  private final Provider<GsAudioNotificationView> notificationViewProvider;

  private final Provider<FsAudioPlayer> audioPlayerProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  // Parameter order here fixes how generated code must pass the providers and is independent of
  // the order fields are filled.
  public GsAudioPlayerService_MembersInjector(Provider<GsAudioNotificationView> notificationViewProvider,
      Provider<FsAudioPlayer> audioPlayerProvider, Provider<AppLogger> loggerProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationViewProvider = notificationViewProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.loggerProvider = loggerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  // The annotation ties this method to the named field of GsAudioPlayerService, so renaming that
  // field means changing the string too.
  @InjectedFieldSignature("com.evvitia.miravia.media.audio.GsAudioPlayerService.notificationView")
  public static void injectNotificationView(GsAudioPlayerService instance,
      GsAudioNotificationView notificationView) {
    // Direct field assignment with no checks: a null argument is stored as is, and an earlier
    // value is overwritten.
    instance.notificationView = notificationView;
  }

  @InjectedFieldSignature("com.evvitia.miravia.media.audio.GsAudioPlayerService.audioPlayer")
  public static void injectAudioPlayer(GsAudioPlayerService instance,
      FsAudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  @InjectedFieldSignature("com.evvitia.miravia.media.audio.GsAudioPlayerService.logger")
  public static void injectLogger(GsAudioPlayerService instance, AppLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.evvitia.miravia.media.audio.GsAudioPlayerService.notificationManager")
  public static void injectNotificationManager(GsAudioPlayerService instance,
      NotificationManager notificationManager) {
    // Callable on its own, for example to swap in another NotificationManager, without going
    // through injectMembers().
    instance.notificationManager = notificationManager;
  }
}
