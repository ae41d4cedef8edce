/*
 * Supplies an FsAudioPlayer to Dagger by combining an AudioPlayerHolder, an AppLogger and an
 * AudioTrackRepository through the module's provideAudioPlayer. The constructor and create() only
 * keep the module and the three providers. Nothing is resolved until get() runs, and then each
 * provider is asked once per call. The static provideAudioPlayer takes values that are already
 * resolved, so it can be called without any provider.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.media.audio.AudioPlayerHolder;
import com.evvitia.viewers.media.audio.model.AudioTrackRepository;
import com.evvitia.viewers.media.audio.model.FsAudioPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AndroidApplicationModule_ProvideAudioPlayerFactory implements Factory<FsAudioPlayer> {
  private final AndroidApplicationModule module;

  private final Provider<AudioPlayerHolder> holderProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<AudioTrackRepository> repositoryProvider;

  public AndroidApplicationModule_ProvideAudioPlayerFactory(AndroidApplicationModule module,
      Provider<AudioPlayerHolder> holderProvider, Provider<AppLogger> loggerProvider,
      Provider<AudioTrackRepository> repositoryProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FsAudioPlayer get() {
    // Providers are resolved in the order holder, logger, repository, and a new module call is
    // made every time, because this factory holds no FsAudioPlayer between calls.
    return provideAudioPlayer(module, holderProvider.get(), loggerProvider.get(), repositoryProvider.get());
  }

  public static AndroidApplicationModule_ProvideAudioPlayerFactory create(
      AndroidApplicationModule module, Provider<AudioPlayerHolder> holderProvider,
      Provider<AppLogger> loggerProvider, Provider<AudioTrackRepository> repositoryProvider) {
    return new AndroidApplicationModule_ProvideAudioPlayerFactory(module, holderProvider, loggerProvider, repositoryProvider);
  }

  public static FsAudioPlayer provideAudioPlayer(AndroidApplicationModule instance,
      AudioPlayerHolder holder, AppLogger logger, AudioTrackRepository repository) {
    // The module's return value passes through Preconditions.d before it reaches the caller.
    return Preconditions.d(instance.provideAudioPlayer(holder, logger, repository));
  }
}
