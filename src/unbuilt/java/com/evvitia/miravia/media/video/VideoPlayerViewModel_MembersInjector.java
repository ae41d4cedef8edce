/*
 * Injects an Application, an FsAudioPlayer, an FsFileUriProvider and a VideoPlayerHolder into the
 * fields of an existing VideoPlayerViewModel. The constructor stores one provider per field.
 * injectMembers() reads each provider once and hands the value to a static method that assigns the
 * field directly, so the fields must not be private and stay unset until injection runs.
 */
package com.evvitia.miravia.media.video;

import android.app.Application;

import com.evvitia.filesystems.file.provider.FsFileUriProvider;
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
public final class VideoPlayerViewModel_MembersInjector implements MembersInjector<VideoPlayerViewModel> {
  @Override
  public void injectMembers(VideoPlayerViewModel instance) {
    // Fields are filled as application, audio player, URI provider, holder, which differs from the
    // constructor's parameter order where the URI provider comes first.
    injectApplication(instance, applicationProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectUriProvider(instance, uriProviderProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  // Declared in constructor order; each is read once on every injectMembers() call.
  private final Provider<FsFileUriProvider> uriProviderProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FsAudioPlayer> audioPlayerProvider;

  private final Provider<VideoPlayerHolder> holderProvider;

  // Generated callers must pass the providers in this order (URI provider first), whatever order
  // the fields are injected in.
  public VideoPlayerViewModel_MembersInjector(Provider<FsFileUriProvider> uriProviderProvider,
      Provider<Application> applicationProvider, Provider<FsAudioPlayer> audioPlayerProvider,
      Provider<VideoPlayerHolder> holderProvider) {
    this.uriProviderProvider = uriProviderProvider;
    this.applicationProvider = applicationProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.holderProvider = holderProvider;
  }

  // The annotation records which VideoPlayerViewModel field is written, so it must track renames
  // of that field.
  @InjectedFieldSignature("com.evvitia.miravia.media.video.VideoPlayerViewModel.application")
  public static void injectApplication(VideoPlayerViewModel instance,
      Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.evvitia.miravia.media.video.VideoPlayerViewModel.audioPlayer")
  public static void injectAudioPlayer(VideoPlayerViewModel instance,
      FsAudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  @InjectedFieldSignature("com.evvitia.miravia.media.video.VideoPlayerViewModel.uriProvider")
  public static void injectUriProvider(VideoPlayerViewModel instance,
      FsFileUriProvider uriProvider) {
    instance.uriProvider = uriProvider;
  }

  // The holder provider supplies the type built by VideoPlayerHolder_Factory; whether each view
  // model gets its own holder depends on that provider.
  @InjectedFieldSignature("com.evvitia.miravia.media.video.VideoPlayerViewModel.holder")
  public static void injectHolder(VideoPlayerViewModel instance, VideoPlayerHolder holder) {
    instance.holder = holder;
  }
}
