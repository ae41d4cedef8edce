/*
 * Error callback that ignores the Throwable it receives, launches an IO job for the captured track
 * list and repository, and then returns Unit.
 */
package com.evvitia.viewers.media.audio.model;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import java.util.List;

public final class TrackCacheErrorHandler implements Function1 {
    public final List tracks;
    public final AudioTrackRepository repository;

    public TrackCacheErrorHandler(List list, AudioTrackRepository audioTrackRepository) {
        this.tracks = list;
        this.repository = audioTrackRepository;
    }

    @Override
    public final Object k(Object obj) {
        // The argument must be a non-null Throwable; nothing else about it is read.
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        LifecycleUtilsKt.launchIoJob(new AudioTrackRepository$checkIfTracksAreCached$2$1(this.tracks, this.repository, null));
        return Unit.instance;
    }
}
