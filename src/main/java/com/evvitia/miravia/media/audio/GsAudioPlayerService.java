/*
 * Concrete audio playback service that supplies the base AudioPlayerService with its player,
 * logger, notification view, notification manager and notification id. The player, logger,
 * notificationView and notificationManager fields are public and not final, and none is set here,
 * so they must be assigned before use. The player and logger getters throw if their field is still
 * null, while the notification view and manager getters return null unchecked.
 */
package com.evvitia.miravia.media.audio;

import android.app.NotificationManager;

import kotlin.jvm.internal.Intrinsics;

import com.evvitia.filesystems.util.log.AppLogger;
import com.evvitia.miravia.media.audio.service.GsAudioNotificationView;
import com.evvitia.viewers.media.audio.model.FsAudioPlayer;
import com.evvitia.viewers.media.audio.service.AudioNotificationView;
import com.evvitia.viewers.media.audio.service.AudioPlayerService;

public final class GsAudioPlayerService extends AudioPlayerService {
    public static final int DEFAULT_ID = 0;
    public FsAudioPlayer audioPlayer;
    public AppLogger logger;
    /**
     * Fixed id returned by getNotificationId for this service's notification.
     */
    public final int notificationId = 103;
    public GsAudioNotificationView notificationView;
    public NotificationManager notificationManager;

    @Override
    public final FsAudioPlayer getPlayer() {
        FsAudioPlayer audioPlayerModel = this.audioPlayer;
        if (audioPlayerModel != null) {
            return audioPlayerModel;
        }
        // This call always throws, naming the unset field, so the following throw null is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("audioPlayer");
        throw null;
    }

    @Override
    public final AppLogger getLogger() {
        AppLogger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        throw null;
    }

    @Override
    public final AudioNotificationView getNotificationView() {
        // Unlike getPlayer, this returns null without error when the field was never assigned.
        return this.notificationView;
    }

    @Override
    public final NotificationManager getNotificationManager() {
        return this.notificationManager;
    }

    @Override
    public final int getNotificationId() {
        return this.notificationId;
    }
}
