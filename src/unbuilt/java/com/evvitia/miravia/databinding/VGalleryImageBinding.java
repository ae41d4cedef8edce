package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.evvitia.miravia.R;

/**
 * Binds a gallery page: a zoomable image, top and bottom bars, a loading bar, a message and an
 * action button.
 */
public final class VGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TouchImageView imageView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  private VGalleryImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TouchImageView imageView, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ProgressBar loadingBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left, and the exception below reports that id.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      // TouchImageView comes from an external library. The view with this id must be that class or
      // a subclass, or the assignment throws ClassCastException.
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // loadingBar is found by R.id.progressBar. VFileTaskBarBinding uses the same id, but each
      // lookup searches only below its own root.
      id = R.id.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all children pass.
      return new VGalleryImageBinding((ConstraintLayout) rootView, actionButton, imageView,
          topLayout, bottomLayout, loadingBar, messageText);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
