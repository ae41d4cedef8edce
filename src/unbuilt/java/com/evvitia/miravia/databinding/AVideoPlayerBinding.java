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

/**
 * Binds the video player screen. Three fields wrap included layouts with their own bindings, and
 * contentLayout is the root itself.
 */
public final class AVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VToolbarTranslucentBinding toolbarBinding;

  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final VMediaTimersBinding timersBinding;

  @NonNull
  public final VMediaControlsBinding controlsBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final VLCVideoLayout videoLayout;

  private AVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VToolbarTranslucentBinding toolbarBinding, @NonNull Group controlsGroup,
      @NonNull SeekBar seekBar, @NonNull VMediaTimersBinding timersBinding,
      @NonNull VMediaControlsBinding controlsBinding, @NonNull ConstraintLayout contentLayout,
      @NonNull View overlayView, @NonNull VLCVideoLayout videoLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.controlsGroup = controlsGroup;
    this.seekBar = seekBar;
    this.timersBinding = timersBinding;
    this.controlsBinding = controlsBinding;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in field order and stop at the first absent view, whose resource name goes into the
   * NullPointerException.
   */
  @NonNull
  public static AVideoPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The toolbar is looked up under the id videoToolbar, not an id matching the field name
      // toolbarBinding.
      id = R.id.videoToolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Each nested bind can throw for its own missing children before later views here are
      // checked.
      VToolbarTranslucentBinding binding_toolbarBinding
          = VToolbarTranslucentBinding.bind(toolbarBinding);

      id = R.id.controlsGroup;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timersBinding;
      View timersBinding = ViewBindings.findChildViewById(rootView, id);
      if (timersBinding == null) {
        break missingId;
      }
      VMediaTimersBinding binding_timersBinding = VMediaTimersBinding.bind(timersBinding);

      id = R.id.controlsBinding;
      View controlsBinding = ViewBindings.findChildViewById(rootView, id);
      if (controlsBinding == null) {
        break missingId;
      }
      VMediaControlsBinding binding_controlsBinding = VMediaControlsBinding.bind(controlsBinding);

      // This is the same object as the root. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      VLCVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new AVideoPlayerBinding((ConstraintLayout) rootView, binding_toolbarBinding,
          controlsGroup, seekBar, binding_timersBinding, binding_controlsBinding, contentLayout,
          overlayView, videoLayout);
    }
    // id holds whichever lookup broke out. For example, it is R.id.seekBar if the seek bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
