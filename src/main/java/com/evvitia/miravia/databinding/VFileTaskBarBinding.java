/*
 * Binds a task bar row made of an icon, a status image, a ProgressBar and two text views. bind
 * looks up the five children of an inflated root by id, in field order, and passes them to the
 * private constructor; getRoot returns that root. The first missing child makes bind throw, so a
 * returned binding always has every field set.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

public final class VFileTaskBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.taskIcon, not R.id.iconImage, so the id the file item rows use for their icon
   * does not satisfy this lookup.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  private VFileTaskBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView statusImage, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VFileTaskBarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id unchanged. Example: a root with taskIcon and
    // statusImage but no progressBar reports id/progressBar, and titleText and detailText are not
    // searched.
    missingId: {
      id = R.id.taskIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // iconImage and statusImage are both ImageView, and titleText and detailText both TextView;
      // the argument order here is what links each field to its id.
      return new VFileTaskBarBinding((ConstraintLayout) rootView, iconImage, statusImage,
          progressBar, titleText, detailText);
    }
    // Reports the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
