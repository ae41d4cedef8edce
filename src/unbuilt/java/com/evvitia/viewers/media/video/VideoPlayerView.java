package com.evvitia.viewers.media.video;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import app.observers.ObserverAdapter;

import app.player.PlaybackControls;

import app.resources4.ColorIds;

import app.ui.menu.CompatHelpers;

import app.viewers.FileSharePresenter;

import com.evvitia.miravia.media.video.GsVideoPlayerActivity;

import com.evvitia.miravia.media.video.GsVideoPlayerScreenView;

import content.FragmentPermissionHelper;

import screens.ObserverCallback;

import screens.ToolbarTitleOwner;

import widget.SeekBarListener;

/**
 * Wires a PlaybackControls binding to a VideoPlayerPresenter. It tints the controls, sets menu
 * item visibility and click actions, and observes presenter data bound to the activity's
 * lifecycle.
 */
public final class VideoPlayerView {
    public final PlaybackControls binding;
    public final VideoPlayerPresenter presenter;
    public final GsVideoPlayerScreenView host;
    public final GsVideoPlayerActivity activity;

    public VideoPlayerView(PlaybackControls playbackControls, VideoPlayerPresenter videoPlayerPresenter, GsVideoPlayerScreenView gsVideoPlayerScreenView, GsVideoPlayerActivity gsVideoPlayerActivity) {
        Intrinsics.checkNotNullParameter(videoPlayerPresenter, "presenter");
        this.binding = playbackControls;
        this.presenter = videoPlayerPresenter;
        this.host = gsVideoPlayerScreenView;
        this.activity = gsVideoPlayerActivity;
        playbackControls.seekBar.setOnSeekBarChangeListener(new SeekBarListener(2, this));
        // Both colours read the same white resource. The buttons use one and the two text labels
        // use the other, so either can change alone.
        int color = FragmentPermissionHelper.getColor(gsVideoPlayerScreenView.hostActivity, ColorIds.white);
        int color2 = FragmentPermissionHelper.getColor(gsVideoPlayerScreenView.hostActivity, ColorIds.white);
        playbackControls.rewindButton.setColorFilter(color);
        playbackControls.pauseButton.setColorFilter(color);
        playbackControls.playButton.setColorFilter(color);
        playbackControls.forwardButton.setColorFilter(color);
        playbackControls.durationText.setTextColor(color2);
        playbackControls.positionText.setTextColor(color2);
        // Menu items are read by index into menuItemProperties: 0 share, 1 download, 2 delete, 3
        // save. Each index must match the field it is passed with.
        GsVideoPlayerScreenView gsVideoPlayerScreenView2 = this.host;
        ((MenuItem) gsVideoPlayerScreenView2.miShare.p(gsVideoPlayerScreenView2, GsVideoPlayerScreenView.menuItemProperties[0])).setVisible(this.presenter.sharingPresenter.available);
        GsVideoPlayerScreenView gsVideoPlayerScreenView3 = this.host;
        ((MenuItem) gsVideoPlayerScreenView3.miDelete.p(gsVideoPlayerScreenView3, GsVideoPlayerScreenView.menuItemProperties[2])).setVisible(this.presenter.deletingPresenter.available);
        GsVideoPlayerScreenView gsVideoPlayerScreenView4 = this.host;
        ((MenuItem) gsVideoPlayerScreenView4.miDownload.p(gsVideoPlayerScreenView4, GsVideoPlayerScreenView.menuItemProperties[1])).setVisible(this.presenter.downloadingPresenter.available);
        GsVideoPlayerScreenView gsVideoPlayerScreenView5 = this.host;
        ((MenuItem) gsVideoPlayerScreenView5.miSave.p(gsVideoPlayerScreenView5, GsVideoPlayerScreenView.menuItemProperties[3])).setVisible(this.presenter.savingPresenter.unavailable);
        GsVideoPlayerScreenView gsVideoPlayerScreenView6 = this.host;
        CompatHelpers.setMenuItemClickAction((MenuItem) gsVideoPlayerScreenView6.miShare.p(gsVideoPlayerScreenView6, GsVideoPlayerScreenView.menuItemProperties[0]), new VideoPlayerView$initMenuBar$1(0, this.presenter, VideoPlayerPresenter.class, "shareSelectedVideo", "shareSelectedVideo()V", 0));
        GsVideoPlayerScreenView gsVideoPlayerScreenView7 = this.host;
        CompatHelpers.setMenuItemClickAction((MenuItem) gsVideoPlayerScreenView7.miDownload.p(gsVideoPlayerScreenView7, GsVideoPlayerScreenView.menuItemProperties[1]), new VideoPlayerView$initMenuBar$2(0, this.presenter, VideoPlayerPresenter.class, "downloadSelectedVideo", "downloadSelectedVideo()V", 0));
        GsVideoPlayerScreenView gsVideoPlayerScreenView8 = this.host;
        CompatHelpers.setMenuItemClickAction((MenuItem) gsVideoPlayerScreenView8.miDelete.p(gsVideoPlayerScreenView8, GsVideoPlayerScreenView.menuItemProperties[2]), new VideoPlayerView$initMenuBar$3(0, this.presenter, VideoPlayerPresenter.class, "deleteSelectedVideo", "deleteSelectedVideo()V", 0));
        GsVideoPlayerScreenView gsVideoPlayerScreenView9 = this.host;
        // Save goes to savingPresenter as a FileSharePresenter, not to the video presenter.
        CompatHelpers.setMenuItemClickAction((MenuItem) gsVideoPlayerScreenView9.miSave.p(gsVideoPlayerScreenView9, GsVideoPlayerScreenView.menuItemProperties[3]), new VideoPlayerView$initMenuBar$4(0, this.presenter.savingPresenter, FileSharePresenter.class, "saveCurrentFile", "saveCurrentFile()V", 0));
        VideoPlayerPresenter videoPlayerPresenter2 = this.presenter;
        // The controls and this view each get every mediaLiveData value. Observers are tied to the
        // activity, so they stop with its lifecycle.
        videoPlayerPresenter2.mediaLiveData.observe(this.activity, new ObserverAdapter(25, new VideoPlayerView$observeChanges$1(1, this.binding, PlaybackControls.class, "updatePlaybackState", "updatePlaybackState(Lcom/evvitia/viewers/media/Playback;)V", 0)));
        videoPlayerPresenter2.mediaLiveData.observe(this.activity, new ObserverAdapter(25, new VideoPlayerView$observeChanges$2(1, this, VideoPlayerView.class, "onPlaybackStateChanged", "onPlaybackStateChanged(Lcom/evvitia/viewers/media/Playback;)V", 0)));
        videoPlayerPresenter2.title.observe(this.activity, new ObserverAdapter(25, new VideoPlayerView$observeChanges$3(1, this.host, ToolbarTitleOwner.class, "setToolbarTitle", "setToolbarTitle(Ljava/lang/String;)V", 0)));
        // ObserverCallback kind 0 handles previousEnabled2; kind 1 handles lastTrackFlag2.
        videoPlayerPresenter2.previousEnabled2.observe(this.activity, new ObserverAdapter(25, new ObserverCallback(this, 0)));
        videoPlayerPresenter2.lastTrackFlag2.observe(this.activity, new ObserverAdapter(25, new ObserverCallback(this, 1)));
    }
}
