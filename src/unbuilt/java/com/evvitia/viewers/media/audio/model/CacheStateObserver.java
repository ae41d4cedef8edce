/*
 * Observes a FileTask's update events for one track. Each notification passes the repository, the
 * track, the task and this observer to a coroutine launched on the repository's IO scope. Once the
 * task reports it is finished, the observer unregisters itself before launching that coroutine.
 */
package com.evvitia.viewers.media.audio.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import com.evvitia.filesystems.util.lifecycle.LifecycleUtilsKt;

import filetasks.FileTask;

import media.MediaTrack;

public final class CacheStateObserver implements Observer {
    public boolean removed;
    public final FileTask liveData;
    public final AudioTrackRepository repository;
    public final MediaTrack track;

    public CacheStateObserver(FileTask fileTask, AudioTrackRepository audioTrackRepository, MediaTrack mediaTrack) {
        this.liveData = fileTask;
        this.repository = audioTrackRepository;
        this.track = mediaTrack;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value must be a non-null Unit; a value of any other type fails the cast.
        Intrinsics.checkNotNullParameter((Unit) obj, "value");
        FileTask fileTask = this.liveData;
        // The notification that finds the task finished is still handed to the coroutine after
        // unregistering.
        if (fileTask.isFinished()) {
            fileTask.updateEventSource.removeObserver(this);
        }
        AudioTrackRepository audioTrackRepository = this.repository;
        LifecycleUtilsKt.launchOnIo(audioTrackRepository.scope, new AudioTrackRepository$observeTrackTask$observer$1$onChanged$1(audioTrackRepository, this.track, fileTask, this, null));
    }
}
