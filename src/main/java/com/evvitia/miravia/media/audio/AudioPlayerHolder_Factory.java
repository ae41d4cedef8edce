/*
 * Builds AudioPlayerHolder objects for Dagger from six dependencies held as providers. The
 * constructor and create() store the providers. Each get() asks every provider for a value once
 * and passes the values to newInstance(), which calls the AudioPlayerHolder constructor in the
 * same fixed order. Whether two holders share a dependency depends on the providers handed in, not
 * on this class.
 */
package com.evvitia.miravia.media.audio;

import android.app.Application;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.app.preferences.GsAppPreferences;
import com.evvitia.miravia.filesystems.operations.GsOperationsApi;
import com.evvitia.miravia.media.GsMediaApi;
import com.evvitia.miravia.media.GsVlcHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPlayerHolder_Factory implements Factory<AudioPlayerHolder> {
  // Providers are kept instead of the objects themselves so that each get() fetches the
  // dependencies again at the time of the call.
  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<GsMediaApi> mediaApiProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GsVlcHolder> vlcHolderProvider;

  public AudioPlayerHolder_Factory(Provider<GsOperationsApi> operationsApiProvider,
      Provider<GsMediaApi> mediaApiProvider, Provider<AppLogger> loggerProvider,
      Provider<GsAppPreferences> preferencesProvider, Provider<Application> applicationProvider,
      Provider<GsVlcHolder> vlcHolderProvider) {
    this.operationsApiProvider = operationsApiProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.vlcHolderProvider = vlcHolderProvider;
  }

  @Override
  public AudioPlayerHolder get() {
    // The providers are queried left to right in the constructor's parameter order, once each, and
    // a new AudioPlayerHolder is built on every call.
    return newInstance(operationsApiProvider.get(), mediaApiProvider.get(), loggerProvider.get(), preferencesProvider.get(), applicationProvider.get(), vlcHolderProvider.get());
  }

  public static AudioPlayerHolder_Factory create(
      Provider<GsOperationsApi> operationsApiProvider, Provider<GsMediaApi> mediaApiProvider,
      Provider<AppLogger> loggerProvider, Provider<GsAppPreferences> preferencesProvider,
      Provider<Application> applicationProvider, Provider<GsVlcHolder> vlcHolderProvider) {
    // Returns a new factory each time, so two calls with the same providers give two independent
    // factories.
    return new AudioPlayerHolder_Factory(operationsApiProvider, mediaApiProvider, loggerProvider, preferencesProvider, applicationProvider, vlcHolderProvider);
  }

  // Lets generated code build a holder from values it already has, without going through
  // providers; the argument order must match the AudioPlayerHolder constructor.
  public static AudioPlayerHolder newInstance(GsOperationsApi operationsApi, GsMediaApi mediaApi,
      AppLogger logger, GsAppPreferences preferences, Application application,
      GsVlcHolder vlcHolder) {
    return new AudioPlayerHolder(operationsApi, mediaApi, logger, preferences, application, vlcHolder);
  }
}
