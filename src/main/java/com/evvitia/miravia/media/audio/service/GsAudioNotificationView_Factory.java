/*
 * Builds GsAudioNotificationView objects for Dagger from the Application given by a stored
 * provider. create() returns a new factory per call, and each get() reads the provider once and
 * constructs a new view through newInstance().
 */
package com.evvitia.miravia.media.audio.service;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("all")
public final class GsAudioNotificationView_Factory implements Factory<GsAudioNotificationView> {

  /**
   * Set only in the constructor; get() reads it on every call.
   */
  private Provider<Application> appProvider;

  public GsAudioNotificationView_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static GsAudioNotificationView_Factory create(Provider<Application> appProvider) {
    return new GsAudioNotificationView_Factory(appProvider);
  }

  public static GsAudioNotificationView newInstance(Application app) {
    return new GsAudioNotificationView(app);
  }

  @Override
  public GsAudioNotificationView get() {
    return newInstance(appProvider.get());
  }
}
