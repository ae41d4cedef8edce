/*
 * Builds VideoPlayerHolder objects for Dagger from the same six dependencies that the audio holder
 * factory takes. The constructor and create() only store the providers. Each get() pulls one value
 * from every provider and passes them to newInstance(), which calls the VideoPlayerHolder
 * constructor with the arguments in a fixed order. The providers decide whether dependencies are
 * shared between holders or built anew.
 */
package com.evvitia.miravia.media.video;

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
public final class VideoPlayerHolder_Factory implements Factory<VideoPlayerHolder> {
  // Kept as providers so that each get() call resolves the dependencies at that moment rather than
  // when the factory was made.
  private final Provider<GsOperationsApi> operationsApiProvider;

  private final Provider<GsMediaApi> mediaApiProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GsVlcHolder> vlcHolderProvider;

  public VideoPlayerHolder_Factory(Provider<GsOperationsApi> operationsApiProvider,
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
  public VideoPlayerHolder get() {
    // Each provider is called once per get(), in the order the constructor declares them, and a
    // new VideoPlayerHolder is returned every time.
    return newInstance(operationsApiProvider.get(), mediaApiProvider.get(), loggerProvider.get(), preferencesProvider.get(), applicationProvider.get(), vlcHolderProvider.get());
  }

  public static VideoPlayerHolder_Factory create(
      Provider<GsOperationsApi> operationsApiProvider, Provider<GsMediaApi> mediaApiProvider,
      Provider<AppLogger> loggerProvider, Provider<GsAppPreferences> preferencesProvider,
      Provider<Application> applicationProvider, Provider<GsVlcHolder> vlcHolderProvider) {
    // A new factory on every call; no instance is cached here.
    return new VideoPlayerHolder_Factory(operationsApiProvider, mediaApiProvider, loggerProvider, preferencesProvider, applicationProvider, vlcHolderProvider);
  }

  // Builds a holder from values already at hand; the argument order must stay aligned with the
  // VideoPlayerHolder constructor.
  public static VideoPlayerHolder newInstance(GsOperationsApi operationsApi, GsMediaApi mediaApi,
      AppLogger logger, GsAppPreferences preferences, Application application,
      GsVlcHolder vlcHolder) {
    return new VideoPlayerHolder(operationsApi, mediaApi, logger, preferences, application, vlcHolder);
  }
}
