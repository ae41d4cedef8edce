/*
 * Creates an AudioTrackRepository for Dagger from five dependencies: the Application, an
 * FsFileUriProvider, a FileCacher, an FsOperationsApi and an AppLogger. Each comes from its own
 * Provider, which the constructor stores and only get() resolves. get() forwards the values to the
 * static provideAudioTrackRepository, which passes them on to the module method of the same name.
 * The values are passed by position, so the parameter order of the static method must match that
 * of the module method.
 */
package com.evvitia.miravia.api.dagger;

import android.app.Application;

import com.evvitia.filesystems.file.cache.FileCacher;
import com.evvitia.filesystems.file.provider.FsFileUriProvider;
import com.evvitia.filesystems.operations.FsOperationsApi;
import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.viewers.media.audio.model.AudioTrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideAudioTrackRepositoryFactory implements Factory<AudioTrackRepository> {
  private final AndroidApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FsFileUriProvider> uriProviderProvider;

  private final Provider<FileCacher> cacherProvider;

  private final Provider<FsOperationsApi> operationsApiProvider;

  private final Provider<AppLogger> loggerProvider;

  public AndroidApplicationModule_ProvideAudioTrackRepositoryFactory(AndroidApplicationModule module,
      Provider<Application> applicationProvider, Provider<FsFileUriProvider> uriProviderProvider,
      Provider<FileCacher> cacherProvider, Provider<FsOperationsApi> operationsApiProvider,
      Provider<AppLogger> loggerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.uriProviderProvider = uriProviderProvider;
    this.cacherProvider = cacherProvider;
    this.operationsApiProvider = operationsApiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AudioTrackRepository get() {
    // Each of the five providers is asked again on every get(), in the order the fields are
    // declared, and this factory keeps none of the resulting values.
    return provideAudioTrackRepository(module, applicationProvider.get(), uriProviderProvider.get(), cacherProvider.get(), operationsApiProvider.get(), loggerProvider.get());
  }

  public static AndroidApplicationModule_ProvideAudioTrackRepositoryFactory create(
      AndroidApplicationModule module, Provider<Application> applicationProvider,
      Provider<FsFileUriProvider> uriProviderProvider, Provider<FileCacher> cacherProvider,
      Provider<FsOperationsApi> operationsApiProvider, Provider<AppLogger> loggerProvider) {
    // Keeps the providers in the order they are received, which matches the order of the
    // constructor's parameters.
    return new AndroidApplicationModule_ProvideAudioTrackRepositoryFactory(module, applicationProvider, uriProviderProvider, cacherProvider, operationsApiProvider, loggerProvider);
  }

  public static AudioTrackRepository provideAudioTrackRepository(AndroidApplicationModule instance,
      Application application, FsFileUriProvider uriProvider, FileCacher cacher,
      FsOperationsApi operationsApi, AppLogger logger) {
    // The module's return value passes through Preconditions.d before it reaches the caller.
    return Preconditions.d(instance.provideAudioTrackRepository(application, uriProvider, cacher, operationsApi, logger));
  }
}
