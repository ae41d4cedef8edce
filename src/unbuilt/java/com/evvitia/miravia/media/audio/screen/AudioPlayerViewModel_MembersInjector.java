/*
 * Fills the audio player and preferences fields of an existing AudioPlayerViewModel.
 * injectMembers() reads each stored provider once and passes the value to a static method that
 * assigns the field directly. Those fields therefore cannot be private, and they remain unset
 * until injection runs.
 */
package com.evvitia.miravia.media.audio.screen;

import com.evvitia.miravia.app.preferences.GsAppPreferences;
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
public final class AudioPlayerViewModel_MembersInjector implements MembersInjector<AudioPlayerViewModel> {
  @Override
  public void injectMembers(AudioPlayerViewModel instance) {
    // The audio player is set before the preferences; each provider is read once per call.
    injectAudioPlayer(instance, audioPlayerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  private final Provider<FsAudioPlayer> audioPlayerProvider;

  private final Provider<GsAppPreferences> preferencesProvider;

  public AudioPlayerViewModel_MembersInjector(Provider<FsAudioPlayer> audioPlayerProvider,
      Provider<GsAppPreferences> preferencesProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Annotation links this method to the named field; renaming the field requires updating the
  // string.
  @InjectedFieldSignature("com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel.audioPlayer")
  public static void injectAudioPlayer(AudioPlayerViewModel instance,
      FsAudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  // Plain assignment that replaces any previous value and accepts null unchanged.
  @InjectedFieldSignature("com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel.preferences")
  public static void injectPreferences(AudioPlayerViewModel instance,
      GsAppPreferences preferences) {
    instance.preferences = preferences;
  }
}
