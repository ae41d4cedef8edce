/*
 * Binds a gallery page made of a zoomable TouchImageView from the com.ortiz.touchview library, two
 * LinearLayout containers, a ProgressBar, a TextView and a Button. bind searches an inflated root
 * for those six children by id and passes them with the root to the private constructor; getRoot
 * returns that root. If any child is missing, bind throws naming the first one not found.
 */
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

public final class VGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRetry;

  /**
   * Typed as TouchImageView, so whatever R.id.ivImage points to is cast to that class on
   * assignment; a plain ImageView under that id throws ClassCastException.
   */
  @NonNull
  public final TouchImageView ivImage;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFail;

  private VGalleryImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btRetry,
      @NonNull TouchImageView ivImage, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFail) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.ivImage = ivImage;
    this.llFail = llFail;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvFail = tvFail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break at the first null with id still set; with btRetry
    // present but no ivImage, the message ends in id/ivImage.
    missingId: {
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llFail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // progressBar is found by R.id.progressBar. VFileTaskBarBinding uses the same id, but each
      // lookup searches only below its own root.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new VGalleryImageBinding((ConstraintLayout) rootView, btRetry, ivImage,
          llFail, llProgress, progressBar, tvFail);
    }
    // Names the first missing child by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
