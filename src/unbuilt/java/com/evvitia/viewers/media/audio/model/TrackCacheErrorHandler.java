package com.evvitia.viewers.media.audio.model;

import S7.l_2;

import T7.f_2;

import app.meta.UnitValue;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.util.List;

public final class TrackCacheErrorHandler implements l_2 {
    public final List tracks;
    public final AudioTrackRepository repository;

    public TrackCacheErrorHandler(List list, AudioTrackRepository audioTrackRepository) {
        this.tracks = list;
        this.repository = audioTrackRepository;
    }

    @Override
    public final Object k(Object obj) {
        f_2.e("it", (Throwable) obj);
        // Whatever the throwable, the checkIfTracksAreCached job is launched on IO for the same
        // tracks; the throwable is not otherwise used.
        LifecycleUtilsKt.launchIoJob(new AudioTrackRepository$checkIfTracksAreCached$2$1(this.tracks, this.repository, null));
        return UnitValue.instance;
    }
}
