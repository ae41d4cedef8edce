/*
 * Binds an already inflated audio player view. bind finds a playlist RecyclerView, a seek bar, a
 * ViewPager2, a content frame and a spacer under the root. It wraps the two included sub-layouts
 * for media controls and timers in their own bindings. The lookups run in a fixed order, and the
 * first missing id ends in NullPointerException with that id's resource name, so a returned
 * instance holds every child. There is no inflate method, so callers inflate the layout and pass
 * its root.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvitia.miravia.R;

public final class VAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView playlistView;

  @NonNull
  public final VMediaControlsBinding mediaControls;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final VMediaTimersBinding mediaTimers;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout audioPlayerLayout;

  @NonNull
  public final Space spacer;

  private VAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playlistView, @NonNull VMediaControlsBinding mediaControls,
      @NonNull SeekBar seekBar, @NonNull VMediaTimersBinding mediaTimers, @NonNull ViewPager2 pager,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout audioPlayerLayout,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.playlistView = playlistView;
    this.mediaControls = mediaControls;
    this.seekBar = seekBar;
    this.mediaTimers = mediaTimers;
    this.pager = pager;
    this.contentFrame = contentFrame;
    this.audioPlayerLayout = audioPlayerLayout;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAudioPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.playlist_view;
      RecyclerView playlistView = ViewBindings.findChildViewById(rootView, id);
      if (playlistView == null) {
        break missingId;
      }

      // Included layouts are found as plain Views and then converted by their own binding's bind,
      // so callers reach the controls inside through mediaControls.
      id = R.id.media_controls;
      View mediaControls = ViewBindings.findChildViewById(rootView, id);
      if (mediaControls == null) {
        break missingId;
      }
      VMediaControlsBinding binding_mediaControls = VMediaControlsBinding.bind(mediaControls);

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.media_timers;
      View mediaTimers = ViewBindings.findChildViewById(rootView, id);
      if (mediaTimers == null) {
        break missingId;
      }
      VMediaTimersBinding binding_mediaTimers = VMediaTimersBinding.bind(mediaTimers);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no id to check; it is the same
      // object that is passed as rootView below.
      ConstraintLayout audioPlayerLayout = (ConstraintLayout) rootView;

      // The spacer is checked last, so a missing spacer is reported only when every earlier id was
      // found.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new VAudioPlayerBinding((ConstraintLayout) rootView, playlistView, binding_mediaControls,
          seekBar, binding_mediaTimers, pager, contentFrame, audioPlayerLayout, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
