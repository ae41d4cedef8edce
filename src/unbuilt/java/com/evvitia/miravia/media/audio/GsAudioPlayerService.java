package com.evvitia.miravia.media.audio;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import settings.SettingsStorage;

import com.evvitia.viewers.media.audio.model.AudioPlayerModel;
import com.evvitia.viewers.media.audio.service.AudioPlayerService;

public final class GsAudioPlayerService extends AudioPlayerService {
    public static final int DEFAULT_ID = 0;
    public AudioPlayerModel audioPlayer;
    public Logger logger;
    public final int notificationId = 103;
    public SettingsStorage playerSettings;

    /**
     * Fails instead of returning null if audioPlayer was never assigned; getLogger does the same
     * for logger.
     */
    @Override
    public final AudioPlayerModel getPlayer() {
        AudioPlayerModel audioPlayerModel = this.audioPlayer;
        if (audioPlayerModel != null) {
            return audioPlayerModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("audioPlayer");
        throw null;
    }

    @Override
    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }
}
