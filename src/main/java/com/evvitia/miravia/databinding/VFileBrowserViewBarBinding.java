/*
 * Binds the file browser's bar layout: two ImageButtons, a container and a path TextView. bind
 * searches an inflated root for the buttons and the text by id and passes them, together with the
 * root, to the private constructor; getRoot returns that root, and a missing child makes bind
 * throw instead of returning.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VFileBrowserViewBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  /**
   * bind fills this with the root itself, so container and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView pathText;

  private VFileBrowserViewBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull ConstraintLayout container, @NonNull TextView pathText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.pathText = pathText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFileBrowserViewBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; if secondButton is missing, id is R.id.secondButton and
    // pathText is never searched.
    missingId: {
      id = R.id.firstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast sits between the button lookups and the pathText lookup, so a root of the wrong
      // class throws ClassCastException only after both buttons are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pathText;
      TextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      // firstButton and secondButton share a type, so their argument order is the only thing tying
      // each field to its id.
      return new VFileBrowserViewBarBinding((ConstraintLayout) rootView, firstButton, secondButton,
          container, pathText);
    }
    // Builds the exception text from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
