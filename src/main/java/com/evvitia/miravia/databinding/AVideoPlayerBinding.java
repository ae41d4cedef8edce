/*
 * Gives typed access to the video player screen: a translucent toolbar, a Group of media controls,
 * a seek bar, timer and middle control panels, an overlay view and a VLCVideoLayout from libvlc.
 * bind checks the children in a fixed order, wraps the three included layouts in their own
 * bindings, and builds the instance only once every lookup has succeeded. The first missing view
 * stops the search and is reported by resource name in a NullPointerException, so later views are
 * never examined.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class AVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VToolbarTranslucentBinding appbarView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so
   * callers can show or hide those controls together.
   */
  @NonNull
  public final Group mediaControls;

  @NonNull
  public final SeekBar mediaSeekBar;

  @NonNull
  public final VMediaTimersBinding mediaTimers;

  @NonNull
  public final VMediaControlsBinding middleControls;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View vOverlay;

  @NonNull
  public final VLCVideoLayout videoView;

  private AVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VToolbarTranslucentBinding appbarView, @NonNull Group mediaControls,
      @NonNull SeekBar mediaSeekBar, @NonNull VMediaTimersBinding mediaTimers,
      @NonNull VMediaControlsBinding middleControls, @NonNull ConstraintLayout contentLayout,
      @NonNull View vOverlay, @NonNull VLCVideoLayout videoView) {
    this.rootView = rootView;
    this.appbarView = appbarView;
    this.mediaControls = mediaControls;
    this.mediaSeekBar = mediaSeekBar;
    this.mediaTimers = mediaTimers;
    this.middleControls = middleControls;
    this.contentLayout = contentLayout;
    this.vOverlay = vOverlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AVideoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The toolbar is looked up under the id videoToolbar, not an id matching the field name
      // appbarView.
      id = R.id.appbarView;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      VToolbarTranslucentBinding binding_toolbarBinding
          = VToolbarTranslucentBinding.bind(appbarView);

      id = R.id.mediaControls;
      Group mediaControls = ViewBindings.findChildViewById(rootView, id);
      if (mediaControls == null) {
        break missingId;
      }

      id = R.id.mediaSeekBar;
      SeekBar mediaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaSeekBar == null) {
        break missingId;
      }

      id = R.id.mediaTimers;
      View mediaTimers = ViewBindings.findChildViewById(rootView, id);
      if (mediaTimers == null) {
        break missingId;
      }
      // The timer panel is an included layout, so the raw view is wrapped in VMediaTimersBinding
      // before it is stored; anything that call throws leaves this method uncaught.
      VMediaTimersBinding binding_timersBinding = VMediaTimersBinding.bind(mediaTimers);

      id = R.id.middleControls;
      View middleControls = ViewBindings.findChildViewById(rootView, id);
      if (middleControls == null) {
        break missingId;
      }
      VMediaControlsBinding binding_controlsBinding = VMediaControlsBinding.bind(middleControls);

      // Cast, not looked up: a root of any other class throws ClassCastException here, after the
      // first five lookups have already passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The declared type makes the generic result be cast at assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id report.
      VLCVideoLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again here; since contentLayout is the same object, the binding exposes
      // the root through two fields.
      return new AVideoPlayerBinding((ConstraintLayout) rootView, binding_toolbarBinding,
          mediaControls, mediaSeekBar, binding_timersBinding, binding_controlsBinding, contentLayout,
          vOverlay, videoView);
    }
    // id holds whichever lookup broke out. For example, it is R.id.mediaSeekBar if the seek bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
