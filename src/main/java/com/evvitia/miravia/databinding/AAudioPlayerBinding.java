/*
 * Binds an already inflated layout rooted in a ConstraintLayout. bind() looks up the required
 * child views by id, wraps the included audio player in its own VAudioPlayerBinding, and keeps the
 * root, which also serves as the container field. Any missing required view ends the lookup and
 * raises a NullPointerException naming that view's resource.
 */
package com.evvitia.miravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class AAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VAudioPlayerBinding audioPlayer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  private AAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VAudioPlayerBinding audioPlayer, @NonNull ConstraintLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAudioPlayerBinding bind(@NonNull View rootView) {
    // On an early break, id holds the required view that is missing.
    int id;
    missingId: {
      id = R.id.ilAudioPlayer;
      // findChildViewById searches below rootView, so the root itself never matches; the first
      // view missing in lookup order is the one reported.
      View audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }
      VAudioPlayerBinding binding_audioPlayer = VAudioPlayerBinding.bind(audioPlayer);

      // The container is the root, taken by cast rather than by lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AAudioPlayerBinding((ConstraintLayout) rootView, binding_audioPlayer, container,
          toolbar);
    }
    // This is reached only through a break, because the success path returns inside the block;
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
